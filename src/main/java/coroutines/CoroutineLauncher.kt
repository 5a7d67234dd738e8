package coroutines

import app.debug2.SetFeatureFlagCoroutine
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.launch

/** Starts the debug menu's flag edit (written from its caller, `app/state/DelegatingHelper.onToggled`). */
object CoroutineLauncher {

    @JvmStatic
    fun launch(task: SetFeatureFlagCoroutine) {
        MainScope().launch { task.setFeatureFlag() }
    }
}
