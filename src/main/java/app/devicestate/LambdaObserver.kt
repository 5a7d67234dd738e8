package app.devicestate

import androidx.lifecycle.Observer

import kotlin.jvm.internal.FunctionAdapter

/**
 * Equality ignores tag: any Observer adapter wrapping the same handler is equal, and hashCode
 * below agrees.
 */
class LambdaObserver<T>(
    private val handler: (T) -> Unit,
    private val tag: Int  // Mã phân loại, không ảnh hưởng đến xử lý
) : Observer<T>, FunctionAdapter {
    override fun onChanged(value: T) {
        handler(value)
    }

    override fun getFunctionDelegate(): Function<*> = handler

    override fun equals(other: Any?): Boolean {
        // So sánh theo function được bọc bên trong
        return other is Observer<*> && other is FunctionAdapter && handler == other.getFunctionDelegate()
    }

    override fun hashCode(): Int {
        // Dùng hashCode của handler
        return handler.hashCode()
    }
}
