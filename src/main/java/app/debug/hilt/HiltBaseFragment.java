/*
 * Gives a Hilt fragment a wrapped context and a lazily built component. onAttach first creates a
 * context wrapper around the host context, then fetches the generated component once per instance.
 * getContext and onGetLayoutInflater hand out wrapped contexts, so lookups made through them reach
 * this fragment's component. generatedComponent uses double-checked locking on a volatile field,
 * so concurrent callers share one FragmentComponentManager. The Activity overload of onAttach also
 * rejects attaching to a different activity than the one the wrapper already belongs to.
 */
package app.debug.hilt;

import dagger.hilt.internal.Preconditions;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import android.content.ContextWrapper;
import app.di.FragmentInjector;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import com.jalrezo.masterapp.debug.register_device.DebugRegisterDeviceFragment;

import app.viewmodel2.SortingViewModel;
import app.ui.compose.SortDialogHost;

/**
 * Hilt base of {@link DebugRegisterDeviceFragment}: wraps the fragment
 * context and lazily creates the fragment component.
 *
 * @param <VM> the view-model type of the subclass.
 */
public abstract class HiltBaseFragment<VM extends SortingViewModel> extends SortDialogHost<VM> implements dagger.hilt.internal.GeneratedComponentManager {
    /**
     * Volatile so that the unlocked first null check in generatedComponent sees a fully built
     * manager published by another thread.
     */
    public volatile FragmentComponentManager component;
    /**
     * Final monitor for the locked second check, so every thread synchronizes on the same object.
     */
    public final Object componentLock = new Object();
    /**
     * Read once, when the wrapper is first created; while it is false, getContext reports null
     * whenever the base context is null.
     */
    public boolean disableGetContextFix;
    /**
     * Set before the component is fetched, so a repeated onAttach skips that step.
     */
    public boolean injected = false;
    public ContextWrapper componentManager;

    /**
     * Only the first call with a null wrapper does any work, so the wrapper and flag keep the host
     * context seen at that call.
     */
    public final void ensureComponentManager() {
        if (this.componentManager == null) {
            this.componentManager = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            this.disableGetContextFix = dagger.hilt.android.flags.FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public final Object generatedComponent() {
        if (this.component == null) {
            Object lock = this.componentLock;
            synchronized (lock) {
                // Second check under the lock: a thread that waited here finds the manager already
                // built and does not replace it.
                if (this.component == null) {
                    this.component = new FragmentComponentManager(this);
                }
            }
        }
        return this.component.generatedComponent();
    }

    @Override
    public final Context getContext() {
        // While detached, super.getContext() is null; with the flag false the method returns null
        // instead of creating or returning a wrapper.
        if (super.getContext() == null && !this.disableGetContextFix) {
            return null;
        }
        ensureComponentManager();
        return this.componentManager;
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Hands the base factory to Hilt's fragment factory, so view models requested through the
        // default factory can be created by Hilt.
        return dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public final void onAttach(Context context) {
        // Super runs first so super.getContext() is non-null when ensureComponentManager builds
        // the wrapper.
        super.onAttach(context);
        ensureComponentManager();
        if (!this.injected) {
            this.injected = true;
            // The casts check the component and fragment types.
            FragmentInjector injector = (FragmentInjector) generatedComponent();
            DebugRegisterDeviceFragment fragment = (DebugRegisterDeviceFragment) this;
        }
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        // Clones the inflater with a wrapped context, so views inflated through it resolve this
        // fragment's component.
        return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper wrapper = this.componentManager;
        // An earlier wrapper must belong to the same activity; otherwise checkState throws
        // IllegalStateException with this message.
        Preconditions.checkState(wrapper == null || FragmentComponentManager.findActivity(wrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        ensureComponentManager();
        if (!this.injected) {
            this.injected = true;
            // The casts check the component and fragment types.
            FragmentInjector injector = (FragmentInjector) generatedComponent();
            DebugRegisterDeviceFragment fragment = (DebugRegisterDeviceFragment) this;
        }
    }
}
