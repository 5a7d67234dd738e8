package app.launcher

import androidx.activity.compose.ManagedActivityResultLauncher

/**
 * Starts [launcher]'s activity (written from its caller, `ScreenLambda` kind 1: the empty list's placeholder is
 * tapped); the contract takes no input there.
 */
class LaunchAction(private val launcher: ManagedActivityResultLauncher<*, *>, private val kind: Int) : () -> Unit {
    override fun invoke() {
        @Suppress("UNCHECKED_CAST")
        (launcher as ManagedActivityResultLauncher<Any?, *>).launch(null)
    }
}
