/*
 * Forwards each change to the callbacks' onLoadFinished and records that a delivery happened,
 * which LoaderInfo.destroy checks before reporting a reset.
 */
package loader;

import androidx.lifecycle.Observer;

public final class LoaderObserver implements Observer {

    public final N2.e_2 loader;
    public final LoaderCallbacks callbacks;
    public boolean hasDelivered = false;

    public LoaderObserver(N2.e_2 loader, LoaderCallbacks callbacks) {
        this.loader = loader;
        this.callbacks = callbacks;
    }

    @Override
    public final void onChanged(Object data) {
        // The flag is set before the callback, so it stays true even if onLoadFinished throws.
        hasDelivered = true;
        callbacks.onLoadFinished(loader, data);
    }

    @Override
    public final String toString() {
        return callbacks.toString();
    }
}
