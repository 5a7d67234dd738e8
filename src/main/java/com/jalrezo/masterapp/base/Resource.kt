package com.jalrezo.masterapp.base

/** The outcome of a view model's job as its observers read it: a status, the data on success, the throwable on error. */
data class Resource<out T>(val status: Status, val data: T?, val throwable: Throwable?) {
    enum class Status { SUCCESS, ERROR, LOADING }

    fun isSuccess(): Boolean = status == Status.SUCCESS

    fun isLoading(): Boolean = status == Status.LOADING

    companion object {
        fun <T> success(data: T): Resource<T> = Resource(Status.SUCCESS, data, null)
        fun <T> error(throwable: Throwable, data: T? = null): Resource<T> = Resource(Status.ERROR, data, throwable)
        fun <T> loading(data: T? = null): Resource<T> = Resource(Status.LOADING, data, null)
    }
}
