package app.di

import android.content.Context
import androidx.activity.contextaware.OnContextAvailableListener
import com.jalrezo.masterapp.MainActivity

/**
 * Injects the activity once its context is available, before onCreate: builds its Hilt activity
 * component over MasterApp's graph (the activity has no injected fields of its own). [kind] is the
 * activity's number in the merged listener; 0 is MainActivity.
 */
class InjectionListener(private val activity: MainActivity, private val kind: Int) : OnContextAvailableListener {
    override fun onContextAvailable(context: Context) {
        activity.generatedComponent()
    }
}
