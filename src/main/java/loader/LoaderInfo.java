/*
 * Pairs one loader with a single LoaderObserver. retarget re-attaches the observer and
 * removeObserver detaches it, while destroy cancels, abandons, unregisters and resets the loader
 * in that order. retarget treats the data field as the lifecycle owner to observe with.
 */
package loader;

import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.Observer;
import androidx.lifecycle.e0_2;

/**
 * Live data bound to one loader; starts and stops the loader as it becomes active or inactive.
 */
public final class LoaderInfo extends e0_2 implements N2.d_2 {

    public final int id;
    public Object data;
    public LoaderObserver observer;

    public final N2.e_2 loader;

    public LoaderInfo(int id, N2.e_2 loader) {
        this.id = id;
        this.loader = loader;
        // The loader is registered with its id at construction and unregistered only in destroy.
        loader.registerListener(id, this);
    }

    @Override
    public final void onActive() {
        loader.startLoading();
    }

    @Override
    public final void onInactive() {
        loader.stopLoading();
    }

    @Override
    public final void removeObserver(final Observer observer) {
        super.removeObserver(observer);
        // Clearing both fields makes a later retarget do nothing until they are set again.
        data = null;
        this.observer = null;
    }

    public final void retarget() {
        if (data != null && observer != null) {
            // The superclass method is called directly because this class's override would null
            // data and observer, leaving observe with nothing to use.
            super.removeObserver(observer);
            observe((LifecycleOwner) data, observer);
        }
    }

    public final void destroy() {
        // Stop and abandon the loader before detaching the observer and resetting the loader.
        N2.e_2 loader = this.loader;
        loader.cancelLoad();
        loader.abandon();
        LoaderObserver observer = this.observer;
        if (observer != null) {
            // This is the overriding removeObserver, so the fields are cleared; the local copy
            // keeps the observer reachable for the reset callback.
            removeObserver(observer);
            // Report the reset only if data was delivered.
            boolean delivered = observer.hasDelivered;
            if (delivered) {
                observer.callbacks.onLoaderReset(observer.loader);
            }
        }
        loader.unregisterListener(this);
        if (observer != null) {
            boolean calledOnLoaderReset = observer.hasDelivered;
        }
        loader.reset();
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder(64);
        sb.append("LoaderInfo{");
        // Produces text such as LoaderInfo{1a2b3c #0 : SomeLoader{4d5e6f}}, with identity hashes
        // in hex.
        sb.append(Integer.toHexString(System.identityHashCode(this)));
        sb.append(" #");
        sb.append(id);
        sb.append(" : ");
        Class<? extends N2.e_2> klass = loader.getClass();
        sb.append(klass.getSimpleName());
        sb.append("{");
        sb.append(Integer.toHexString(System.identityHashCode(loader)));
        sb.append("}}");
        return sb.toString();
    }
}
