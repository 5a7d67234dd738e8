package app.viewmodel

/**
 * Mutable extras that start out with a copy of the entries of [initialExtras].
 */
class MutableCreationExtras(initialExtras: CreationExtras) : CreationExtras() {

    /**
     * The Int is ignored; the extras start out empty.
     */
    constructor(unused: Int) : this(EmptyCreationExtras.instance)

    init {
        // Copies the entries present when this object is built.
        map.putAll(initialExtras.map)
    }
}
