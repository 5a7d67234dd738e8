// Stand-in for core's activity recreator's posted runnables (package-private there), as
// app/dispatch/DispatchRunnable kind 21 posts them: tag 18 hands the token to the callbacks, 19 unregisters them.
package posting

import android.app.Application
import recreation.RecreateLifecycleCallbacks

class TaggedRunnable(private val tag: Int, private val first: Any, private val second: Any) : Runnable {
    override fun run() {
        if (tag == 18) {
            (first as RecreateLifecycleCallbacks).currentlyRecreatingToken = second
        } else {
            (first as Application).unregisterActivityLifecycleCallbacks(second as Application.ActivityLifecycleCallbacks)
        }
    }
}
