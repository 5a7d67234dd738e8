package app.dispatch

/**
 * Own helpers that R8 merged into one class; each is keyed per member in docs/names.md.
 */
object BundleArgsValidator {
    /** Key of a queued Bluetooth command: the characteristic UUID followed by the operation. */
    fun commandKey(uuid: String, operation: String): String = uuid + operation

    /** Navigation args: sets the args class's loader on the bundle, then tells whether it holds key. */
    fun containsArgument(bundle: android.os.Bundle, name: String, argsClass: Class<*>, key: String): Boolean {
        bundle.setClassLoader(argsClass.classLoader)
        return bundle.containsKey(key)
    }

    /** Same as containsArgument (a second merged copy of the generated check). */
    fun hasArgument(bundle: android.os.Bundle, name: String, argsClass: Class<*>, key: String): Boolean =
        containsArgument(bundle, name, argsClass, key)
}
