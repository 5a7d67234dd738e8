package app.dispatchers

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers

/** The dispatcher the object graph gives its background work (the sync, the sign-out). */
object WorkerParamsFactory {
    @JvmStatic
    fun create(): CoroutineDispatcher = Dispatchers.IO
}
