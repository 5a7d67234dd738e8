/*
 * Presents the recording screen in a full-height, non-draggable bottom sheet, either for a new
 * reading or for editing the recording passed in the navigation arguments. setupToolbar builds the
 * toolbar, hands the entity and recording to ProjectMeasureViewModel, and may prefill a room
 * temperature. The view model's input, result, validity and busy LiveData each trigger
 * updateAddMenuItem, which keeps the add action in step with the current state.
 */
package com.jalrezo.masterapp.projects.add_value

import android.content.res.Resources
import android.view.Menu
import android.view.View
import android.view.ViewGroup
import androidx.compose.runtime.Composable
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import app.ui.binding.ComposeBindingBase
import com.jalrezo.masterapp.R
import com.jalrezo.masterapp.enums.TemperatureUnit
import com.google.android.material.bottomsheet.BottomSheetBehavior
import java.text.DecimalFormatSymbols
import recording.BaseMeasureFragment
import app.measure4.ProjectMeasureViewModel
import recording.RecordArgs
import recording.RecordingMenuItemListener
import app.ui.recording.RecordingScreen

class AddValueFragment : BaseMeasureFragment<ProjectMeasureViewModel>() {

    /**
     * This is held so updateAddMenuItem can reach the add item. It is null until setupToolbar
     * runs, and until then updates do nothing.
     */
    private var optionsMenu: Menu? = null
    override val viewModel: ProjectMeasureViewModel by viewModels()
    override val layoutId: Int = R.layout.fragment_bottomsheet_compose_view

    private val recordArgs: RecordArgs by navArgs()

    @Composable
    override fun ComposeView() {
        RecordingScreen(viewModel)
    }

    override fun setFullHeight(view: View) {
        val layoutParams = view.layoutParams
        layoutParams.height = ViewGroup.LayoutParams.MATCH_PARENT
        view.layoutParams = layoutParams
    }

    override fun configureBehavior(behavior: BottomSheetBehavior<*>) {
        super.configureBehavior(behavior)
        // Sized to the full screen height
        behavior.peekHeight = Resources.getSystem().displayMetrics.heightPixels
        // With dragging off, the sheet is closed through the toolbar's close icon, which navigates
        // up.
        behavior.isDraggable = false
    }

    override fun setupToolbar() {
        val composeBinding = binding!! as ComposeBindingBase
        val toolbar = composeBinding.appBar.toolbar
        toolbar.title = getString(
            if (recordArgs.recording == null) {
                R.string.add_reading
            } else {
                R.string.edit_reading
            }
        )
        toolbar.setNavigationIcon(R.drawable.ic_baseline_close)

        toolbar.setNavigationOnClickListener {
            findNavController().navigateUp()
        }
        toolbar.inflateMenu(R.menu.add_text)
        toolbar.setOnMenuItemClickListener(RecordingMenuItemListener(this))

        // The menu is stored before the observers below are registered, because LiveData hands an
        // already-set value to a new observer right away, and updateAddMenuItem needs the menu at
        // that point.
        optionsMenu = toolbar.menu

        viewModel.inputState.observe(viewLifecycleOwner) { updateAddMenuItem() }
        viewModel.resultState.observe(viewLifecycleOwner) { updateAddMenuItem() }
        viewModel.isValid.observe(viewLifecycleOwner) { updateAddMenuItem() }
        viewModel.isBusy.observe(viewLifecycleOwner) { updateAddMenuItem() }

        // postValue applies these on the main thread later, so the view model does not yet hold
        // them when this method returns.
        viewModel.entity.postValue(recordArgs.entity)
        viewModel.recording.postValue(recordArgs.recording)

        // Prefill room temperature in the selected unit
        if (viewModel.settings.units.first().isPrefillTemperature) {
            if (viewModel.settings.temperatureUnits.first() == TemperatureUnit.fahrenheit) {
                // 68 °F is the Fahrenheit form of the 20 °C used below. Where the locale's decimal
                // separator is a comma, the text becomes "68,0".
                viewModel.temperatureText.value = "68" + DecimalFormatSymbols.getInstance().decimalSeparator + "0"
            } else {
                viewModel.temperatureText.value = "20" + DecimalFormatSymbols.getInstance().decimalSeparator + "0"
            }
        }
    }

    /** Enables the add action only while the input is valid and nothing is in progress. */
    fun updateAddMenuItem() {
        val menu = optionsMenu
        if (menu != null) {
            // isBusy must be exactly false, so a busy value that was never set keeps the item
            // disabled. A menu without an add item is skipped.
            menu.findItem(R.id.add)?.isEnabled =
                viewModel.isValid.value == true && viewModel.isBusy.value == false
        }
    }
}
