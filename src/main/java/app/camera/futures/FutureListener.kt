package app.camera.futures

/** Told how a future ended: its result, or the error it failed with. */
interface FutureListener<T> {
    fun onSuccess(result: T)
    fun onFailure(error: Throwable)
}
