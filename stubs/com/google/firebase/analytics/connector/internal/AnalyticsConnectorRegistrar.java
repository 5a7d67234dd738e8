// Stand-in for Firebase Analytics' connector registrar (firebase-analytics is not served): the one member the app
// calls, the factory of its component. The connector keeps the events it is given on this device and sends nowhere.
package com.google.firebase.analytics.connector.internal;

import android.os.Bundle;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class AnalyticsConnectorRegistrar {
    private AnalyticsConnectorRegistrar() {
    }

    /** The analytics connector: events logged through it, with their origin and parameters. */
    public static final class AnalyticsConnector {
        public final List<Object[]> loggedEvents = Collections.synchronizedList(new ArrayList<>());

        public void logEvent(String origin, String name, Bundle params) {
            loggedEvents.add(new Object[] {origin, name, params});
        }
    }

    private static final AnalyticsConnector connector = new AnalyticsConnector();

    /** The component's factory: the one connector of the app, whatever the container. */
    public static AnalyticsConnector _lambda$getComponents$0(Object container) {
        return connector;
    }
}
