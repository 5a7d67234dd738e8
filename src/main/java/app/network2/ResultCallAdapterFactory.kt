package app.network2

import calladapter.ResultCallAdapter
import logging.LogRepository
import retrofit2.Call
import retrofit2.CallAdapter
import retrofit2.Retrofit
import java.lang.reflect.ParameterizedType
import java.lang.reflect.Type

class ResultCallAdapterFactory(val logRepository: LogRepository) : CallAdapter.Factory() {
    override fun get(
        returnType: Type,
        annotations: Array<out Annotation>,
        retrofit: Retrofit
    ): CallAdapter<*, *>? {
        // Anything but a parameterized Call returns null so Retrofit tries the next registered
        // factory.
        val rawType: Class<*> = getRawType(returnType)
        if (rawType != Call::class.java || returnType !is ParameterizedType) {
            return null
        }
        // This is the type argument of Call; for example, for Call<Result<User>> it is
        // Result<User>.
        val responseType: Type = getParameterUpperBound(0, returnType)
        // Only Call<Result<...>> return types are handled here
        return if (responseType is ParameterizedType && responseType.rawType == Result::class.java) {
            ResultCallAdapter(responseType, this)
        } else {
            null
        }
    }
}
