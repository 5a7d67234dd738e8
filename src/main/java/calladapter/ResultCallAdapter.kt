package calladapter

import app.network2.ResultCall
import app.network2.ResultCallAdapterFactory
import java.lang.reflect.ParameterizedType
import java.lang.reflect.Type
import retrofit2.Call
import retrofit2.CallAdapter

/**
 * Adapts Call<T> to Call<Result<T>> for the service methods that return Result<T>. [resultType] is
 * Result<T>; Retrofit converts the body to T.
 */
class ResultCallAdapter(
    private val resultType: ParameterizedType,
    private val factory: ResultCallAdapterFactory,
) : CallAdapter<Any, Call<Result<Any>>> {
    override fun responseType(): Type = resultType.actualTypeArguments[0]

    override fun adapt(call: Call<Any>): Call<Result<Any>> = ResultCall(call, factory.logRepository)
}
