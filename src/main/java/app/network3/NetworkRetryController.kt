package app.network3

/**
 * Retries what waited for the network once it is back: ConnectivityCallback (kind 1, a network available or
 * unblocked) and NetworkChangeReceiver (mode 0, a switch to connected) call its [retrier]. Written from those callers.
 */
class NetworkRetryController(@JvmField val retrier: Retrier) {
    fun interface Retrier {
        fun retry()
    }
}
