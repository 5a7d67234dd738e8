@file:Suppress("INVISIBLE_REFERENCE", "INVISIBLE_MEMBER")

package app.viewmodel

import androidx.lifecycle.viewmodel.CreationExtras

/**
 * Mutable extras that start out with a copy of the entries of [initialExtras].
 */
class MutableCreationExtras(initialExtras: CreationExtras) : CreationExtras() {

    /**
     * The Int is ignored; the extras start out empty.
     */
    constructor(unused: Int) : this(CreationExtras.Empty)

    init {
        // Copies the entries present when this object is built.
        (this as CreationExtras).extras.putAll(initialExtras.extras)
    }

    @Suppress("UNCHECKED_CAST")
    override fun <T> get(key: Key<T>): T? = (this as CreationExtras).extras[key] as T?
}
