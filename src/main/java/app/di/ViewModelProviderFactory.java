package app.di;

import lifecycle.DispatchOnCleared;

import providers.ValueProvider;

public final class ViewModelProviderFactory implements ValueProvider {
    @Override
    public final Object get() {
        // Returns a new DispatchOnCleared on every call. This class caches nothing.
        return new DispatchOnCleared();
    }
}
