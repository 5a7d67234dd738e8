// Stand-ins for core's activity recreator internals (package-private there), as app/dispatch/DispatchRunnable
// kind 21 (recreating an activity below API 28) reads them: the same reflective look-ups, called members only.
package recreation

import android.app.Activity
import android.app.Application
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import java.lang.reflect.Field
import java.lang.reflect.Method

/** The framework members an activity is relaunched through; a look-up that fails leaves a member null (or throws). */
object ActivityRecreateHelper {
    private val activityThread: Class<*>? = runCatching { Class.forName("android.app.ActivityThread") }.getOrNull()

    @JvmField val mainHandler = Handler(Looper.getMainLooper())

    val mainThreadField: Field get() = Activity::class.java.getDeclaredField("mMainThread").apply { isAccessible = true }

    val tokenField: Field get() = Activity::class.java.getDeclaredField("mToken").apply { isAccessible = true }

    @JvmField val performStopMethod: Method? = runCatching {
        activityThread!!.getDeclaredMethod("performStopActivity", android.os.IBinder::class.java, Boolean::class.java).apply { isAccessible = true }
    }.getOrNull()

    @JvmField val performStopWithReasonMethod: Method? = runCatching {
        activityThread!!.getDeclaredMethod("performStopActivity", android.os.IBinder::class.java, Boolean::class.java, String::class.java).apply { isAccessible = true }
    }.getOrNull()

    @JvmField val relaunchMethod: Method? = runCatching {
        activityThread!!.getDeclaredMethod(
            "requestRelaunchActivity", android.os.IBinder::class.java, List::class.java, List::class.java,
            Int::class.java, Boolean::class.java, android.content.res.Configuration::class.java,
            android.content.res.Configuration::class.java, Boolean::class.java, Boolean::class.java,
        ).apply { isAccessible = true }
    }.getOrNull()
}

/** Watches the activity being recreated while the relaunch runs: the token it is recreated under. */
class RecreateLifecycleCallbacks(activity: Activity) : Application.ActivityLifecycleCallbacks {
    private var activity: Activity? = activity
    @JvmField var currentlyRecreatingToken: Any? = null

    override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {}
    override fun onActivityStarted(activity: Activity) {}
    override fun onActivityResumed(activity: Activity) {}
    override fun onActivityPaused(activity: Activity) {}
    override fun onActivityStopped(activity: Activity) {}
    override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {}
    override fun onActivityDestroyed(activity: Activity) {
        if (this.activity === activity) this.activity = null
    }
}
