package account

/**
 * An observer callback that runs [callback] on each value (promotion/ActionLambda kinds 8, 11 and the default,
 * through ObserverFunctionAdapter: the work is done, the screen goes on). [kind] is the merged class's branch.
 * Written from its callers.
 */
class CallbackAdapter(private val callback: () -> Any?, private val kind: Int) : (Any?) -> Any? {
    override fun invoke(value: Any?): Any? = callback()
}
