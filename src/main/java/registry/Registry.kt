package registry

/** A registry of components, under its key. */
class Registry {
    companion object {
        const val KEY = "registry"
    }
}
