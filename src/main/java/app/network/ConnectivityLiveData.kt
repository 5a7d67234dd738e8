/*
 * Exposes connection state as LiveData that listens to the system only while it has active
 * observers. onActive registers a type-0 ConnectivityCallback for networks with Wi-Fi or cellular
 * transport, and onInactive unregisters that same callback instance.
 */
package app.network

import android.content.Context
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.net.NetworkRequest
import androidx.lifecycle.MutableLiveData

class ConnectivityLiveData(context: Context) : MutableLiveData<ConnectionState>() {
    private val connectivityManager =
        context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager

    private val networkCallback =
        ConnectivityCallback(this, 0)
    /**
     * The request is built on first activation and reused for every later registration.
     */
    private val networkRequest = lazy {
        NetworkRequest.Builder()
            .addTransportType(NetworkCapabilities.TRANSPORT_WIFI)
            .addTransportType(NetworkCapabilities.TRANSPORT_CELLULAR)
            .build()
    }

    override fun onActive() {
        connectivityManager.registerNetworkCallback(networkRequest.value, networkCallback)
    }

    override fun onInactive() {
        connectivityManager.unregisterNetworkCallback(networkCallback)
    }
}
