package app.callbacks

import androidx.navigation.NavController
import animation.ConnectInstrument
import animation.InstrumentCompletion

/**
 * The add-device flow's next step (written from `SecondaryDestinationContent` kind 4, `ActionDispatcher(19,
 * controller, route)`): from connecting the [route]'s instrument on to its completion.
 */
class ActionDispatcher(val kind: Int, val navController: NavController, val route: ConnectInstrument) : () -> Unit {
    override fun invoke() {
        navController.navigate(InstrumentCompletion(route.instrumentType))
    }
}
