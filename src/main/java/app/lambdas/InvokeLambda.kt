package app.lambdas

/**
 * A click callback that runs [action] (written from its caller, the add-batch form's image, kind 20); the kind only
 * tells the call sites apart.
 */
class InvokeLambda(private val action: () -> Unit, private val kind: Int) : () -> Unit {
    override fun invoke() = action()
}
