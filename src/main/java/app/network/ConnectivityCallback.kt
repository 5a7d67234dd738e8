/*
 * Forwards system network callbacks to one target, whose kind is fixed by the integer type: 0
 * posts connection states to a ConnectivityLiveData, 1 asks a NetworkRetryController's retrier to
 * retry, and 2 stores a connected flag through ConnectionPreferenceDao. Each branch casts target
 * unchecked, so a mismatched pair throws ClassCastException when the callback fires.
 */
package app.network

import android.net.ConnectivityManager
import android.net.Network
import app.network3.NetworkRetryController
import com.jalrezo.masterapp.data.db.dao.ConnectionPreferenceDao

internal class ConnectivityCallback(
    val target: Any,
    private val type: Int,
) : ConnectivityManager.NetworkCallback() {

    override fun onAvailable(network: Network) {
        when (type) {
            0 -> (target as ConnectivityLiveData).postValue(ConnectionState.CONNECTED)
            1 -> (target as NetworkRetryController).retrier.retry()
            else -> (target as ConnectionPreferenceDao).setConnected(true)
        }
    }

    override fun onLost(network: Network) {
        when (type) {
            0 -> (target as ConnectivityLiveData).postValue(ConnectionState.DISCONNECTED)
            2 -> (target as ConnectionPreferenceDao).setConnected(false)
            else -> super.onLost(network)
        }
    }

    /**
     * Type 1 also retries when a network stops being blocked.
     */
    override fun onBlockedStatusChanged(network: Network, blocked: Boolean) {
        when (type) {
            1 -> if (!blocked) (target as NetworkRetryController).retrier.retry()
            else -> super.onBlockedStatusChanged(network, blocked)
        }
    }
}
