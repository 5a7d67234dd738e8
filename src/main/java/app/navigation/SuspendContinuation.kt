/*
 * Holds the suspended state of LifecycleCoroutines.runWithLifecycle; each resumption stores the
 * incoming result, marks the label and re-enters runWithLifecycle with this object.
 */
package app.navigation

import androidx.lifecycle.I_2
import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl
import kotlin.jvm.internal.F_2
import lifecycleutil.LifecycleCoroutines

// Continuation that carries the state of LifecycleCoroutines.runWithLifecycle between suspensions.
class SuspendContinuation(completion: Continuation<Any?>) : ContinuationImpl(completion) {

    @JvmField
    var result: Any? = null
    @JvmField
    var lifecycleOwner: I_2? = null

    @JvmField
    var ref: F_2? = null

    @JvmField
    var label: Int = 0

    override fun invokeSuspend(result: Any?): Any? {
        this.result = result
        // Setting the sign bit lets runWithLifecycle tell a resumption apart from a first call.
        this.label = label or Integer.MIN_VALUE
        return LifecycleCoroutines.runWithLifecycle(null, this)
    }
}
