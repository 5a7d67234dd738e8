package app.callbacks;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import androidx.databinding.ViewDataBinding;
import com.jalrezo.masterapp.settings.devicesettings.views.EasyDens1SettingsFragment;
import compat.DeviceChecks;
import dagger.hilt.internal.GeneratedComponentManager;
import app.ui.compose.BaseDeviceFragment;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import android.content.ContextWrapper;
import dagger.hilt.internal.Preconditions;
import app.viewmodel2.SortingViewModel;

/**
 * Builds its component lazily and wraps both context and inflater in ContextWrapper, so lookups
 * from this fragment and its views go through the wrapper.
 */
public abstract class HiltEasyDens1Fragment<V extends ViewDataBinding, VM extends SortingViewModel> extends BaseDeviceFragment<V, VM> implements GeneratedComponentManager {
    // Generated Component
    public volatile FragmentComponentManager componentManager;

    public final Object componentLock = new Object();

    // Used to keep track of the first FragmentContextWrapper for error checking
    public ContextWrapper componentContext;

    public boolean contextInjected;

    // Keeps track of whether injection has occurred, only to ensure that it only happens once
    public boolean injected = false;

    // Generated Component Retrieval
    @Override
    public final Object generatedComponent() {
        // Double-checked locking: the volatile field lets later callers skip the lock, and the
        // second null check stops two threads from each building a manager.
        if (componentManager == null) {
            synchronized (componentLock) {
                if (componentManager == null) {
                    componentManager = new FragmentComponentManager(this);
                }
            }
        }
        return componentManager.generatedComponent();
    }

    // Context Injection
    @Override
    public final Context getContext() {
        // Before attach super.getContext() is null; this returns null then rather than wrapping a
        // null context, unless contextInjected was already set.
        if (super.getContext() == null && !contextInjected) {
            return null;
        }
        injectContextIfNeeded();
        return componentContext;
    }

    public final void injectContextIfNeeded() {
        if (componentContext == null) {
            Context superContext = super.getContext();
            componentContext = FragmentComponentManager.createContextWrapper(superContext, this);
            // Evaluated once, when the wrapper is first built; it decides whether getContext keeps
            // returning the wrapper after the super context goes null.
            contextInjected = DeviceChecks.isContextFixDisabled(super.getContext());
        }
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    // View Creation
    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater _superInflater = super.onGetLayoutInflater(savedInstanceState);
        // Views inflated here see a ContextWrapper around the framework inflater's context
        // instead of the plain one.
        LayoutInflater _injectedInflater = _superInflater.cloneInContext(FragmentComponentManager.createContextWrapper(_superInflater, this));
        return _injectedInflater;
    }

    // Lifecycle Events
    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        // Runs before injectContextIfNeeded so it compares against the wrapper from an earlier
        // attach; a reattach to another activity fails here.
        Preconditions.checkState(
                componentContext == null
                        || FragmentComponentManager.findActivity(componentContext) == activity,
                "onAttach called multiple times with different Context! Hilt Fragments"
                        + " should not be retained.");
        injectContextIfNeeded();
        // The flag flips before the casts, so across both onAttach overloads this block runs at
        // most once per instance.
        if (!injected) {
            injected = true;
            // Casts check the component and fragment types; there is nothing to inject
            DeviceSettingsComponent injector = (DeviceSettingsComponent) generatedComponent();
            EasyDens1SettingsFragment fragment = (EasyDens1SettingsFragment) this;
        }
    }

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        injectContextIfNeeded();
        if (!injected) {
            injected = true;
            // Casts check the component and fragment types; there is nothing to inject
            DeviceSettingsComponent injector = (DeviceSettingsComponent) generatedComponent();
            EasyDens1SettingsFragment fragment = (EasyDens1SettingsFragment) this;
        }
    }
}
