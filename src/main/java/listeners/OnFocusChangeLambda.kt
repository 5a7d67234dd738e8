package listeners

import android.view.View
import com.jalrezo.masterapp.settings.calculations.easydens.views.TemperatureCoefficientFragment

/** Focus listener of the temperature coefficient field (written from its call, kind 2): leaving the field checks the value. */
class OnFocusChangeLambda(private val fragment: TemperatureCoefficientFragment, private val kind: Int) : View.OnFocusChangeListener {
    override fun onFocusChange(view: View, hasFocus: Boolean) {
        if (!hasFocus) fragment.validateCustomParameterValue()
    }
}
