package app.zenmevan

import androidx.fragment.app.Fragment
import androidx.navigation.fragment.findNavController

/** What the ABV recording screen does with a result (written from its caller, SettingsDialogClickListener kind 2): kind 1, the recording deleted, leaves the screen. */
class ZenmeVanResultHandler(private val fragment: Fragment, private val kind: Int) : (Boolean) -> Unit {
    override fun invoke(done: Boolean) {
        if (kind == 1 && done) fragment.findNavController().navigateUp()
    }
}
