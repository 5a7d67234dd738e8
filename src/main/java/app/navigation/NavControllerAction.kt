package app.navigation

import addbatch.navigation.BarcodeDialog
import androidx.navigation.NavController

/**
 * An R8-merged navigation callback (written from its caller, addbatch's BatchDetailContent kind 0): kind 13 opens
 * the add-batch form's barcode scanner, which hands the scanned code to the form.
 */
class NavControllerAction(private val navController: NavController, private val kind: Int) : () -> Unit {
    override fun invoke() {
        when (kind) {
            13 -> navController.navigate(BarcodeDialog(false))
        }
    }
}
