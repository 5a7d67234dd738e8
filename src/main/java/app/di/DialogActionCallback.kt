package app.di

import com.jalrezo.masterapp.MainActivity
import com.jalrezo.masterapp.R

/**
 * The buttons of MainActivityObserver's global popups: [kind] 0 "sign in" opens the account dialog, 1 "tap to
 * connect" scans for instruments again. Written from its callers.
 */
class DialogActionCallback(private val activity: MainActivity, private val kind: Int) : () -> Unit {
    override fun invoke() {
        when (kind) {
            0 -> activity.navController.navigate(R.id.action_global_accountDialog)
            else -> activity.bluetoothViewModel.repository.startScan(true, null)
        }
    }
}
