/*
 * Serves as a one-argument result callback for navigation. Most kinds cast the result, write it
 * into the shared state and pop the back stack; kind 4 reads that state as a Boolean to choose
 * between two destinations. The cast in each branch must match the result type, or the call throws
 * ClassCastException.
 */
package addbatch.navigation

import androidx.compose.runtime.MutableState
import androidx.navigation.NavController
import animation.ConnectInstrument
import animation.SignUp
import app.brewing.project.Device2
import app.brewing.project.Recipe
import com.jalrezo.masterapp.enums.InstrumentType

/**
 * Stores a picked value in [state] and goes back; kind 4 instead opens the
 * instrument connection or the sign-up route depending on [state].
 */
class ValueSetter(
    private val navController: NavController,
    private val state: MutableState<Any?>,
    private val kind: Int
) : (Any?) -> Any? {

    override fun invoke(result: Any?): Any? {
        when (kind) {
            0 -> {
                // Kinds 0 and 2, and any kind not listed, take a String; the state is set before
                // the pop.
                state.value = result as String
                navController.popBackStack()
            }

            1 -> {
                state.value = result as Recipe
                navController.popBackStack()
            }

            2 -> {
                state.value = result as String
                navController.popBackStack()
            }

            3 -> {
                state.value = result as Device2
                navController.popBackStack()
            }

            4 -> {
                val type = result as InstrumentType
                // Here state must already hold a Boolean. The result is not stored and nothing is
                // popped, so the current screen stays beneath the new destination.
                if (state.value as Boolean) {
                    navController.navigate(ConnectInstrument(type))
                } else {
                    navController.navigate(SignUp.INSTANCE)
                }
            }

            else -> {
                state.value = result as String
                navController.popBackStack()
            }
        }
        // Unit is returned whatever the kind.
        return Unit
    }
}
