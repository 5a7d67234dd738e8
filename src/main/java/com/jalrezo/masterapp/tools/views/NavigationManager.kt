package com.jalrezo.masterapp.tools.views

import androidx.fragment.app.Fragment
import androidx.navigation.NavDirections
import androidx.navigation.NavOptions
import androidx.navigation.fragment.NavHostFragment

/** Navigation of the result screen (written from its caller, ToolsResultFragment). */
object NavigationManager {
    /**
     * Goes to [directions]' destination fading in, unless the screen already left the current destination
     * (a second swipe while the first navigates does nothing).
     */
    fun safeNavigateSlide(fragment: Fragment, directions: NavDirections) {
        val navController = NavHostFragment.findNavController(fragment)
        if (navController.currentDestination?.getAction(directions.actionId) == null) return
        val options = NavOptions.Builder().setEnterAnim(android.R.anim.fade_in).setExitAnim(android.R.anim.fade_out).build()
        navController.navigate(directions, options)
    }
}
