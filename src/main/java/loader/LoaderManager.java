package loader;

import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.ViewModelStoreOwner;

public abstract class LoaderManager {

    /**
     * Creates a loader manager for the owner, backed by the owner's view model store.
     */
    public static LoaderManagerImpl getInstance(LifecycleOwner owner) {
        // The owner must also implement ViewModelStoreOwner, or this cast throws
        // ClassCastException.
        ViewModelStoreOwner hvmOwner = (ViewModelStoreOwner) owner;
        return new LoaderManagerImpl(owner, hvmOwner.getViewModelStore());
    }

    public abstract N2.e_2 initLoader(int id, LoaderCallbacks callback);
}
