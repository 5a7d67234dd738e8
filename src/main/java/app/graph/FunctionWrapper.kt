package app.graph

/**
 * A save's observer callback (promotion/ActionLambda kinds 3 and 10, through ObserverFunctionAdapter): a stored
 * value goes to [callback]; a save that stored nothing emits null and calls nothing. [kind] is the merged class's
 * branch. Written from its callers.
 */
class FunctionWrapper(private val callback: (Any?) -> Any?, private val kind: Int) : (Any?) -> Any? {
    override fun invoke(value: Any?): Any? = if (value != null) callback(value) else Unit
}
