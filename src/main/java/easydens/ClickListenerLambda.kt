package easydens

import android.view.View
import com.jalrezo.masterapp.settings.calculations.easydens.views.TemperatureCoefficientFragment

/**
 * The temperature coefficient screen's buttons (written from its calls): kind 0 resets the coefficient to the
 * standard value, kind 1 checks the typed one and saves it (premium only).
 */
class ClickListenerLambda(private val fragment: TemperatureCoefficientFragment, private val kind: Int) : View.OnClickListener {
    override fun onClick(view: View) {
        when (kind) {
            0 -> fragment.viewModel.resetCustomParameterValue()
            else -> {
                fragment.validateCustomParameterValue()
                fragment.observePremiumState()
            }
        }
    }
}
