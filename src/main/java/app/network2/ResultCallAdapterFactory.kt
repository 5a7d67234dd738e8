package app.network2

import calladapter.ResultCallAdapter
import kotlin.coroutines.Continuation
import logging.LogRepository
import retrofit2.Call
import retrofit2.CallAdapter
import retrofit2.Retrofit
import java.lang.reflect.InvocationTargetException
import java.lang.reflect.ParameterizedType
import java.lang.reflect.Proxy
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

/**
 * The Retrofit [service] with its suspend functions that return kotlin.Result answering as Kotlin's callers read
 * them. Retrofit answers with the boxed Result both when the call suspends and when its answer is there before the
 * caller suspends; a Kotlin caller takes the second for the unboxed value ("kotlin.Result cannot be cast to
 * java.util.List"), so that answer is unboxed here.
 */
@Suppress("UNCHECKED_CAST")
fun <S : Any> unboxedResults(service: S, type: Class<S>): S =
    Proxy.newProxyInstance(type.classLoader, arrayOf(type)) { _, method, args ->
        val answer = try {
            method.invoke(service, *(args ?: emptyArray()))
        } catch (e: InvocationTargetException) {
            throw e.targetException
        }
        if (answer is Result<*> && method.parameterTypes.lastOrNull() == Continuation::class.java) {
            Result::class.java.getMethod("unbox-impl").invoke(answer)
        } else {
            answer
        }
    } as S
