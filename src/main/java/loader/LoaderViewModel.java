/*
 * View model that owns the loader entries. When it is cleared, it destroys each entry and then
 * empties the container.
 */
package loader;

import U.I_2;

import androidx.lifecycle.ViewModel;

public class LoaderViewModel extends ViewModel {
    /**
     * FACTORY uses kind 0, which creates this class.
     */
    public static final ViewModelFactory FACTORY = new ViewModelFactory(0);

    public final I_2 loaders = new I_2(0);
    public boolean creatingLoader = false;

    @Override
    public final void onCleared() {
        super.onCleared();
        // Destroying runs before the slots are nulled, since the entries are read from them.
        for (int index = 0, size = loaders.f(); index < size; index++) {
            ((LoaderInfo) loaders.g(index)).destroy();
        }
        // Empty the loader array in place.
        int count = loaders.d;
        Object[] values = loaders.c;
        for (int index = 0; index < count; index++) {
            values[index] = null;
        }
        loaders.d = 0;
        loaders.a = false;
    }
}
