/*
 * Forwards native crash-session queries to a delegate bridge held in delegateRef. While no
 * delegate is set, it answers false or returns a shared no-op NativeComponent. Opening a session
 * goes through the deferred provider instead, which runs an OpenSessionTask once its value is
 * available.
 */
package app.crashlytics;

import app.dispatch.SettingsMenuCallback;

import tasks.OpenSessionTask;

import deferred.DeferredProxy;

import model.SessionAppData;

import android.util.Log;

import java.util.concurrent.atomic.AtomicReference;

import provider.DeferredValue;

import strings.StringFormat;

public final class DeferredNativeBridge {
    public static final NativeComponent noOp = new NativeComponent();
    public final AtomicReference<DeferredNativeBridge> delegateRef = new AtomicReference<>(null);
    public final DeferredValue deferredDelegate;

    /**
     * At construction, queues a SettingsMenuCallback carrying this bridge on the deferred
     * provider. The provider must be a DeferredProxy or the cast fails.
     */
    public DeferredNativeBridge(DeferredValue deferredProvider) {
        this.deferredDelegate = deferredProvider;
        ((DeferredProxy) deferredProvider).whenAvailable(new SettingsMenuCallback(this, 3));
    }

    public final boolean isDelegateReady() {
        // The reference is read once into a local, so a concurrent set cannot make the null check
        // and the call use different delegates.
        DeferredNativeBridge currentDelegate = (DeferredNativeBridge) this.delegateRef.get();
        return currentDelegate != null && currentDelegate.isDelegateReady();
    }

    public final boolean hasNativeSession(String sessionId) {
        DeferredNativeBridge currentDelegate = (DeferredNativeBridge) this.delegateRef.get();
        return currentDelegate != null && currentDelegate.hasNativeSession(sessionId);
    }

    public final NativeComponent getNativeComponent(String sessionId) {
        DeferredNativeBridge currentDelegate = (DeferredNativeBridge) this.delegateRef.get();
        return currentDelegate == null ? noOp : currentDelegate.getNativeComponent(sessionId);
    }

    public final void openSession(String sessionId, long sessionStartTimestampMillis, SessionAppData appData) {
        // The message is built even when verbose logging is off for the FirebaseCrashlytics tag.
        String stringBuilder = StringFormat.concat("Deferring native open session: ", sessionId);
        if (Log.isLoggable("FirebaseCrashlytics", 2)) {
            Log.v("FirebaseCrashlytics", stringBuilder, null);
        }
        ((DeferredProxy) this.deferredDelegate).whenAvailable(new OpenSessionTask(sessionId, sessionStartTimestampMillis, appData));
    }
}
