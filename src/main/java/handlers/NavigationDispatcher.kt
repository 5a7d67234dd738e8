package handlers

import androidx.navigation.NavController

/**
 * A destination's answer (written from `MainDestinationContent`: kind 0 the e-mail typed on the e-mail page, kind 3
 * the picked news): it goes to the destination below, in its saved state under "result", and this one closes.
 */
class NavigationDispatcher(val navController: NavController, val kind: Int) : (Any?) -> Unit {
    override fun invoke(value: Any?) {
        navController.previousBackStackEntry?.savedStateHandle?.set("result", value)
        navController.popBackStack()
    }
}
