package app.inject

/** Provides its value when asked, creating it the first time. */
class LazyProvider(private val create: () -> Any?) {
    private val value by lazy(create)
    fun get(): Any? = value
}
