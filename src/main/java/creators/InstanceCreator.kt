package creators

/** Creates a fresh instance (a map, a list) for its caller to fill. */
interface InstanceCreator {
    fun construct(): Any
}
