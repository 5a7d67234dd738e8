package app.callbacks

import androidx.navigation.NavController

/**
 * A destination's pick (written from `SecondaryDestinationContent` kind 0, `RouteArgumentCallback(3, controller,
 * route)`): the picked value goes back to the destination below, in its saved state under the key "selection"
 * beside the [route] it was picked on, and this destination closes.
 */
class RouteArgumentCallback(val kind: Int, val navController: NavController, val route: Any) : (Any?) -> Unit {
    override fun invoke(selection: Any?) {
        navController.previousBackStackEntry?.savedStateHandle?.let {
            it["selection"] = selection
            it["selectionRoute"] = route.toString()
        }
        navController.popBackStack()
    }
}
