package easydens

import android.view.KeyEvent
import android.widget.TextView
import com.jalrezo.masterapp.settings.calculations.easydens.views.TemperatureCoefficientFragment

/** The coefficient field's keyboard action (written from its call): the typed value is checked and the field left. */
class EditorActionListener(private val fragment: TemperatureCoefficientFragment) : TextView.OnEditorActionListener {
    override fun onEditorAction(view: TextView, actionId: Int, event: KeyEvent?): Boolean {
        fragment.validateCustomParameterValue()
        view.clearFocus()
        return false
    }
}
