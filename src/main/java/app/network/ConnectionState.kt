package app.network

/**
 * Whether a network (Wi-Fi or cellular) is available, as ConnectivityLiveData reports it.
 */
enum class ConnectionState {
    CONNECTED,
    DISCONNECTED,
}
