package app.di;

import dagger.hilt.android.internal.lifecycle.RetainedLifecycleImpl;

import dagger.internal.Provider;

public final class ViewModelProviderFactory implements Provider {
    @Override
    public final Object get() {
        // Returns a new RetainedLifecycleImpl on every call. This class caches nothing.
        return new RetainedLifecycleImpl();
    }
}
