package app.result

/**
 * The outcome of a newer screen's job as its observers read it (written from its callers): a status, the data on
 * success (or while loading), the throwable on error.
 */
data class ResultState<out T>(val status: Status, val data: T?, val throwable: Throwable?) {
    enum class Status { SUCCESS, ERROR, LOADING }

    fun isSuccess(): Boolean = status == Status.SUCCESS

    fun isLoading(): Boolean = status == Status.LOADING

    companion object {
        fun <T> success(data: T?): ResultState<T> = ResultState(Status.SUCCESS, data, null)
        fun <T> error(throwable: Throwable, data: T? = null): ResultState<T> = ResultState(Status.ERROR, data, throwable)
        fun <T> loading(data: T? = null): ResultState<T> = ResultState(Status.LOADING, data, null)
    }
}
