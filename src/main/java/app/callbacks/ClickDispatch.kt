package app.callbacks

import androidx.fragment.app.Fragment
import com.jalrezo.masterapp.utils.IntentUtil

/** A popup's action, written from its caller: kind 8 opens the link [argument] in the browser. */
class ClickDispatch(private val kind: Int, private val fragment: Fragment, private val argument: Any?) : () -> Unit {
    override fun invoke() {
        when (kind) {
            8 -> IntentUtil.openLinkExternal(argument as String, fragment.activity)
        }
    }
}
