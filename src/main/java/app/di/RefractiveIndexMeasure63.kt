package app.di

import account.state.AccountAction
import android.content.DialogInterface
import android.content.Intent
import android.provider.Settings
import androidx.lifecycle.lifecycleScope
import com.jalrezo.masterapp.MainActivity
import com.jalrezo.masterapp.MasterApp
import kotlinx.coroutines.launch

/**
 * The buttons of MainActivityObserver's alerts: [kind] 3 (location is off) opens the location settings, 0 (an
 * instrument in bootloader mode) the Bluetooth settings. Kinds 1 and 2 answer the alert of another account's
 * sign-in (index 1): 1 keeps the device's data and signs that account out, 2 discards the data (the projects, as
 * LoginUseCaseBase.handleLogin deletes them) and goes on signed in, its uid stored as the device's user.
 * Written from its callers.
 */
class RefractiveIndexMeasure63(private val activity: MainActivity, private val kind: Int) : DialogInterface.OnClickListener {
    override fun onClick(dialog: DialogInterface?, which: Int) {
        when (kind) {
            0 -> activity.startActivity(Intent(Settings.ACTION_BLUETOOTH_SETTINGS))
            1, 2 -> {
                val viewModel = activity.signInViewModel
                viewModel.differentUserData.value = false
                activity.lifecycleScope.launch {
                    val accounts = viewModel.signInUseCase
                    if (kind == 1) {
                        accounts.runAction(AccountAction.SignOut)
                    } else {
                        (activity.application as MasterApp).appContainer.pageDao.deleteAllProjects()
                        accounts.currentUser()?.let { viewModel.dataStoreRepository.saveSecondString(it.uid) }
                    }
                }
            }
            3 -> activity.startActivity(Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS))
        }
    }
}
