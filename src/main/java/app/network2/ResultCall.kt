/*
 * Wraps a Retrofit Call<T> as a Call<Result<T>>, forwarding cancel, state, request and timeout to
 * the inner call. enqueue hands the inner call a CallResultCallback that reports to the given
 * callback with this wrapper and logs through callback.
 */
package app.network2

import logging.LogRepository
import okhttp3.Request
import okio.Timeout
import retrofit2.Call
import retrofit2.Callback
import retrofit2.HttpException
import retrofit2.Response

internal class ResultCall<T>(
    private val delegate: Call<T>,
    val callback: LogRepository,
) : Call<Result<T>> {
    override  fun cancel() = delegate.cancel()
    /**
     * Maps 2xx and non-2xx responses as the async path does, but exceptions thrown by
     * delegate.execute propagate instead of becoming a failed Result.
     */
    override fun execute(): Response<Result<T>> =
        delegate.execute().let { response ->
            if (response.isSuccessful) Response.success(response.code(), Result.success(response.body() ?: Unit as T))
            else Response.success(Result.failure(HttpException(response)))
        }

    override fun isCanceled() = delegate.isCanceled
    override fun isExecuted() = delegate.isExecuted
    override fun request(): Request = delegate.request()
    override fun timeout(): Timeout = delegate.timeout()

    override fun enqueue(callback: Callback<Result<T>>) =
        delegate.enqueue(CallResultCallback(callback, this))

    /**
     * The inner call is cloned while the LogRepository is shared.
     */
    override fun clone(): Call<Result<T>> =
        ResultCall(delegate.clone(), callback)
}
