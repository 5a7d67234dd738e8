package settings.measureunit.ui

import android.view.View
import androidx.navigation.ActionOnlyNavDirections
import app.navigation.FragmentNavigator
import com.jalrezo.masterapp.R
import com.jalrezo.masterapp.constants.Constants
import com.jalrezo.masterapp.utils.IntentUtil

/**
 * The measure-unit screen's two buttons (written from `MeasureUnitFragment`): kind 0 the learn-more
 * button (the measuring units article), kind 1 the "more units" row (the apps that bring more units).
 */
class MeasureUnitSelectionListener(
    private val fragment: MeasureUnitFragment,
    private val kind: Int,
) : View.OnClickListener {

    override fun onClick(v: View?) {
        when (kind) {
            0 -> IntentUtil.openLinkExternal(Constants.URLs.EasyDens.MEASURE_UNITS_LEARN_MORE, fragment.activity)
            else -> FragmentNavigator.navigate(fragment, ActionOnlyNavDirections(R.id.action_measurementUnitFragment_to_appsPromotionFragment), null)
        }
    }
}
