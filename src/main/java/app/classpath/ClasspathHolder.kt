package app.classpath

/** A class loader and the roots of its class path (written from `SettingsNavigationLambda`'s last kind). */
interface ClasspathHolder {
    val classLoader: ClassLoader

    fun toClasspathRoots(classLoader: ClassLoader): Any?
}
