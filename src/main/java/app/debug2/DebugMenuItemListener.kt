/*
 * Handles a popup-menu choice on the debug screen by switching either the cloud or the Firebase
 * environment on the fragment's view model, picked by the constructor's kind value. When the
 * chosen item differs from the current setting, the listener stores it, saves or applies it,
 * signals a bound-property change and starts a new log observation in the view model's scope.
 */
package app.debug2

import android.view.MenuItem
import androidx.lifecycle.viewModelScope
import app.viewmodel.settings.ObserveLogEntriesAction
import app.viewmodel.settings.ObserveLogErrorsAction
import app.viewmodel.settings.SaveCloudEnvironmentAction
import com.jalrezo.masterapp.data.network.CloudEnvironment
import com.jalrezo.masterapp.debug.views.DebugFragment
import com.jalrezo.masterapp.firebase.FirebaseEnvironment
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import androidx.appcompat.widget.PopupMenu

class DebugMenuItemListener(private val fragment: DebugFragment, private val kind : Int) : PopupMenu.OnMenuItemClickListener{
    override fun onMenuItemClick(menuItem: MenuItem): Boolean {
        when(kind){
            0 ->{

                val viewModel = fragment.viewModel
                // valueOf throws IllegalArgumentException unless the item title is exactly a
                // CloudEnvironment constant name.
                val envInt = CloudEnvironment.valueOf(menuItem.title.toString())

                // Picking the environment that is already active does nothing: no save, no
                // notification and no new observer.
                if (viewModel.cloudEnvironment != envInt) {
                    viewModel.cloudEnvironment = envInt

                    // runBlocking blocks the calling thread until the save finishes, so the value
                    // is stored before the property change is signalled.
                    runBlocking { SaveCloudEnvironmentAction(viewModel, envInt).invoke() }

                    viewModel.notifyPropertyChanged(13)

                    // Each change launches a fresh observer, and earlier ones are not cancelled
                    // here.
                    viewModel.viewModelScope.launch {
                        ObserveLogEntriesAction(viewModel).invoke()
                    }
                }
            }

            else ->{
                val viewModel = fragment.viewModel
                val envInt = FirebaseEnvironment.valueOf(menuItem.title.toString())
                if (viewModel.firebaseEnvironment != envInt) {
                    viewModel.firebaseEnvironment = envInt

                    FirebaseEnvironment.switchFirebase(
                        viewModel.dataStoreRepository,
                        envInt
                    )

                    viewModel.notifyPropertyChanged(29)

                    viewModel.viewModelScope.launch {
                        ObserveLogErrorsAction(viewModel).invoke()
                    }

                }
            }
        }
        // True marks the click as handled for every kind and item.
        return true
    }
}
