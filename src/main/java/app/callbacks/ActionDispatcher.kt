package app.callbacks

import androidx.navigation.NavController
import animation.ConnectInstrument
import animation.InstrumentCompletion
import app.chooseproject.ChooseProjectActions
import com.jalrezo.masterapp.projects.chooseproject.ChooseProjectFragment

/**
 * R8-merged zero-argument callbacks, written from their calls: kind 19 (`SecondaryDestinationContent` kind 4,
 * `ActionDispatcher(19, controller, route)`) is the add-device flow's next step, from connecting the [state]'s
 * instrument on to its completion; kind 26 (`ScreenLambda` kind 5, `ActionDispatcher(26, onSelect, instrument)`) hands
 * the tapped instrument to the callback; kind 14 (`ChooseProjectContent` mode 0, `ActionDispatcher(14, fragment, selecting)`)
 * is the chooser header's add button: the add-batch dialog for the chooser's measure type.
 */
class ActionDispatcher(val kind: Int, val target: Any?, val state: Any?) : () -> Unit {
    override fun invoke() {
        when (kind) {
            14 -> ChooseProjectActions(target as ChooseProjectFragment, 1).invoke()
            26 -> (target as (Any?) -> Unit).invoke(state)
            else -> (target as NavController).navigate(InstrumentCompletion((state as ConnectInstrument).instrumentType))
        }
    }
}
