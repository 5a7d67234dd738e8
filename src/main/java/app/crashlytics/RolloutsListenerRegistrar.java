/*
 * Registers a RolloutsListener for the given user metadata once the remote-config interop provider
 * is available. Null metadata only logs a warning and registers nothing.
 */
package app.crashlytics;

import app.dispatch.SettingsMenuCallback;

import deferred.DeferredProxy;

import android.util.Log;

import com.google.firebase.crashlytics.internal.metadata.p_2;

import provider.DeferredValue;
import provider.ValueProvider;

public class RolloutsListenerRegistrar {
    private final DeferredValue remoteConfigInteropDeferred;

    /**
     * The deferred value must be a DeferredProxy, since setupListener casts it before queuing.
     */
    public RolloutsListenerRegistrar(DeferredValue remoteConfigInteropDeferred) {
        this.remoteConfigInteropDeferred = remoteConfigInteropDeferred;
    }

    public static void onRemoteConfigAvailable(RolloutsListener rolloutsListener, ValueProvider remoteConfigInteropProvider) {
        // getClass() throws NullPointerException when the provider yields null, before the
        // ClassCastException below is reached.
        remoteConfigInteropProvider.get().getClass();
        // The provided component never has the expected type, so registration always fails here.
        throw new ClassCastException();
    }

    public void setupListener(p_2 userMetadata) {
        if (userMetadata == null) {
            Log.w("FirebaseCrashlytics", "Didn't successfully register with UserMetadata for rollouts listener", null);
        } else {
            ((DeferredProxy) this.remoteConfigInteropDeferred).whenAvailable(new SettingsMenuCallback(new RolloutsListener(userMetadata), 4));
        }
    }
}
