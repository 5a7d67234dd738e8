/*
 * Base activity that inflates a data-bound layout, binds the subclass's view model to it, and
 * turns HapticEvent posts on the default EventBus into a key-press vibration on the window. It is
 * registered only between onStart and onStop, so events posted while it is stopped do not reach
 * it.
 */
package app.ui.compose

import android.os.Bundle
import android.view.HapticFeedbackConstants
import androidx.appcompat.app.AppCompatActivity
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import com.jalrezo.masterapp.events.HapticEvent
import app.viewmodel2.SortingViewModel
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe

abstract class BaseComposeActivity : AppCompatActivity() {
    var binding: ViewDataBinding? = null
    abstract fun getLayoutResId(): Int

    abstract fun getViewModel(): SortingViewModel

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        var layoutId=  getLayoutResId()
        binding = DataBindingUtil.setContentView(this, layoutId)
        var binder = binding!!
        // With a lifecycle owner set, LiveData expressions in the layout update while the activity
        // is active.
        binder.lifecycleOwner = this
        var vm = getViewModel()
        // 118 is the binding variable id of the layout's view model
        binder.setVariable(118, vm)
    }

    @Subscribe
    fun onHapticEvent(event: HapticEvent)
    {
        try{
            // Any Throwable from the haptic call is caught and dropped, so it never propagates
            // back to the poster of the event.
            window.decorView.performHapticFeedback(HapticFeedbackConstants.VIRTUAL_KEY)
        }
        catch (e:Throwable){

        }
    }

    final override fun onStart() {
        super.onStart()
        EventBus.getDefault().register(this)
    }


     override fun onStop() {
        super.onStop()
        EventBus.getDefault().unregister(this)
    }
}
