/*
 * Holds a lock object, either one passed in or a new one; the no-argument constructor also builds
 * a main-looper Handler whose callback is a BaseEntity wrapping this holder.
 */
package app.core.threading;

import android.os.Handler;
import android.os.Looper;

import handlers.BaseEntity;

public final class MainThreadHolder implements ThreadCallback {
    public final Object lock;

    public static MainThreadHolder instance;

    public MainThreadHolder(Object lock) {
        this.lock = lock;
    }

    public MainThreadHolder() {
        this.lock = new Object();
        new Handler(
                Looper.getMainLooper(),
                new BaseEntity(this)
        );
    }
}
