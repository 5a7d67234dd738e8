/*
 * Adapts Retrofit's raw callback so the outer callback always receives a successful Response whose
 * body is a Result, passing the wrapping ResultCall rather than the raw call. Non-2xx responses
 * become a failed Result holding HttpException. Transport and other failures are logged through
 * the ResultCall's LogRepository, then become a failed Result holding a RuntimeException caused by
 * the original throwable.
 */
package app.network2

import android.util.Log
import com.jalrezo.masterapp.enums.LogLevel
import logging.Logger
import retrofit2.Callback
import retrofit2.HttpException
import retrofit2.Call
import retrofit2.Response
import java.io.IOException

internal class CallResultCallback<T>(
    private val delegate: Callback<Result<T>>,
    private val call: ResultCall<T>,
) : Callback<T> {

    override fun onResponse(call: Call<T>, response: Response<T>) {
        Log.d("API", "onResponse: $response")
        if (response.isSuccessful) {
            response.body()?.let {
                delegate.onResponse(this.call, Response.success(response.code(), Result.success(it)))
            } ?: delegate.onResponse(this.call, Response.success(Result.success(Unit) as Result<T>))
        } else {
            delegate.onResponse(this.call, Response.success(Result.failure(HttpException(response))))
        }
    }

    override fun onFailure(call: Call<T>, t: Throwable) {
        val url = call.request().method + " " + call.request().url
        Logger.log(this.call.callback, "CallResult onFailure calling request: $url with error: $t", LogLevel.info, "API")
        val msg = when (t) {
            is IOException -> "Internet borked when calling $url"
            is HttpException -> "Status code borked when calling $url"
            else -> "API error: ${t.localizedMessage} when calling $url"
        }
        val result = Result.failure<T>(RuntimeException(msg, t))
        val response: Response<Result<T>> = Response.success(result)
        delegate.onResponse(this.call, response)
    }
}
