package app.navigation.destinations

import androidx.navigation.NavController

/**
 * The Compose destinations' way back (written from `MainDestinationContent`/`SecondaryDestinationContent`, which
 * hand it to each screen's back, close and done callbacks): every [kind] leaves the destination for the one below
 * it on the back stack.
 */
class DialogDismissListener(val navController: NavController, val kind: Int) : () -> Unit {
    override fun invoke() {
        navController.popBackStack()
    }
}
