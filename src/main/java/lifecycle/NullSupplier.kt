/*
 * A no-argument function object that always returns null; INSTANCE is a shared zero-arity
 * instance.
 */
package lifecycle

import kotlin.jvm.internal.Lambda

class NullSupplier(arity: Int) : Lambda<Any?>(arity), Function0<Any?> {
    override fun invoke(): Any? {
        return null
    }

    companion object {
        @JvmField
        val INSTANCE = NullSupplier(0)
    }
}
