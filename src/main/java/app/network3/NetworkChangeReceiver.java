/*
 * Responds to connectivity broadcasts by comparing the active network's connected state with the
 * state seen on the previous broadcast, and acts only when that state changes. The mode picks both
 * the action and the type that target is cast to.
 */
package app.network3;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import com.jalrezo.masterapp.data.db.dao.ConnectionPreferenceDao;

public final class NetworkChangeReceiver extends BroadcastReceiver {

    /**
     * Last observed state. It starts false, so a first broadcast that arrives while connected
     * counts as a reconnect.
     */
    public boolean wasConnected;

    public final int mode;

    public final Object target;

    public NetworkChangeReceiver(Object merged, int mode) {
        super();

        this.mode = mode;

        this.target = merged;

        this.wasConnected = false;
    }

    @Override
    public final void onReceive(Context ctx, Intent intent) {

        // Mode 0 expects a NetworkRetryController target; any other mode expects a
        // ConnectionPreferenceDao.
        switch (mode) {
            case 0: {
                ConnectivityManager cm =
                        (ConnectivityManager)
                                ctx.getSystemService(
                                        "connectivity");

                NetworkInfo active =
                        cm.getActiveNetworkInfo();

                boolean oldState =
                        this.wasConnected;

                // No active network counts as disconnected.
                boolean newState =
                        active != null &&
                                active.isConnected();

                this.wasConnected = newState;

                // Only the change from disconnected to connected triggers a retry; losing the
                // network just records the new state.
                if (newState && !oldState) {

                    ((NetworkRetryController)
                            target).retrier.retry();
                }
                break;

            }

            default: {
                ConnectionPreferenceDao dao =
                        (ConnectionPreferenceDao) target;

                ConnectivityManager cm =
                        (ConnectivityManager)
                                ctx.getSystemService(
                                        "connectivity");

                NetworkInfo active =
                        cm.getActiveNetworkInfo();

                boolean newState =
                        active != null &&
                                active.isConnected();

                // Both changes are written to the DAO, and repeated broadcasts with an unchanged
                // state write nothing. Here the state is stored after the DAO call, while mode 0
                // stores it before the retry.
                if (newState && !wasConnected) {
                    dao.setConnected(true);
                } else if (!newState && wasConnected) {
                    dao.setConnected(false);
                }

                wasConnected = newState;

                break;
            }
        }
    }
}
