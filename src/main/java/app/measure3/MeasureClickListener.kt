package app.measure3

import android.os.Bundle
import android.view.View
import androidx.navigation.fragment.findNavController
import com.jalrezo.masterapp.R
import com.jalrezo.masterapp.enums.MeasurementMode
import com.jalrezo.masterapp.utils.IntentUtil

/**
 * The measuring screen's buttons, written from their callers: 0 the measure button (starts a measurement;
 * stops a running continuous one), 1 reset (the menu's reset), 2 the reading and 3 the temperature line (the
 * unit picker, 3 with the temperature row), 4 back, 5 info (the instrument's help page), 6 settings (the
 * settings tab), 7 the feed.
 */
class MeasureClickListener(private val fragment: MeasureFragment, private val kind: Int) : View.OnClickListener {
    override fun onClick(view: View) {
        when (kind) {
            0 -> if (fragment.viewModel.isLoading.value &&
                fragment.viewModel.dataStoreRepository.measurementMode.first() == MeasurementMode.continuous
            ) fragment.restartMeasurement() else fragment.startMeasurement()
            1 -> fragment.optionsMenu?.performIdentifierAction(R.id.reset, 0)
            2, 3 -> fragment.findNavController().navigate(R.id.unitPickerDialog, Bundle().apply {
                putSerializable("measureType", fragment.deviceGroup.measureType)
                putBoolean("includeTemperature", kind == 3)
            })
            4 -> fragment.requireActivity().onBackPressedDispatcher.onBackPressed()
            5 -> fragment.deviceType.valuesOutOfRangeUrlString?.let { IntentUtil.openLinkExternal(it, fragment.activity) }
            6 -> fragment.findNavController().navigate(R.id.settings)
            7 -> fragment.findNavController().navigate(R.id.action_global_feedListDialog)
        }
    }
}
