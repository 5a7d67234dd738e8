package app.deviceupdate

import com.jalrezo.masterapp.measurement.abv.views.ABVCalculationMethodDialogFragment

/**
 * The result callback of a saved choice (written from its caller, `DispatchAdapter` kind 16): kind 10
 * closes the ABV calculation-method dialog once the chosen method is stored.
 */
class CallbackDispatcher(private val target: Any, private val kind: Int) : (Any?) -> Any? {

    override fun invoke(result: Any?): Any? {
        when (kind) {
            else -> (target as ABVCalculationMethodDialogFragment).dismiss()
        }
        return Unit
    }
}
