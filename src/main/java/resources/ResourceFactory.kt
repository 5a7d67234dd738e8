package resources

/** Creates a shared resource (an executor) and shuts it down when it is released. */
interface ResourceFactory {
    fun createExecutor(): Any
    fun shutdown2(executor: Any)
}
