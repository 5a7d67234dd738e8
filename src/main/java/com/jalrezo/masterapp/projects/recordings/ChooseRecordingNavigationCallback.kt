package com.jalrezo.masterapp.projects.recordings

import androidx.navigation.NavController

/**
 * The choose-recording toolbar's back (written from its caller, `app.callbacks.LambdaDispatcher` kind 20, which sets it
 * after opening an instrument's measurements): goes back up from the opened screen. [kind] is the caller's.
 */
class ChooseRecordingNavigationCallback(
    val navController: NavController,
    val fragment: ChooseRecordingDialogFragment,
    val kind: Int,
) : () -> Unit {
    override fun invoke() {
        navController.navigateUp()
    }
}
