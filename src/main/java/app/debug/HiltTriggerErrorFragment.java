/*
 * Generic fragment base, whose concrete subclass must be a TriggerErrorFragment, that ties the
 * fragment to a Hilt FragmentComponentManager. ensureComponentContext creates the wrapped context
 * once, and generatedComponent creates the manager lazily and at most once. injectionDone lets
 * only the first of the two onAttach overloads perform injection. getContext, onGetLayoutInflater
 * and getDefaultViewModelProviderFactory route through the Hilt wrappers, so both attach paths
 * call ensureComponentContext immediately after super.onAttach.
 */
package app.debug;

import dagger.hilt.internal.Preconditions;

import dagger.hilt.android.internal.managers.FragmentComponentManager;
import android.content.ContextWrapper;

import app.viewmodel2.SortingViewModel;

import app.ui.compose.BaseViewModelFragment;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import com.jalrezo.masterapp.debug_menu.trigger_error.views.TriggerErrorFragment;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

import androidx.databinding.ViewDataBinding;

import dagger.hilt.internal.GeneratedComponentManager;

import compat.DeviceChecks;

public abstract class HiltTriggerErrorFragment<V extends ViewDataBinding, VM extends SortingViewModel> extends BaseViewModelFragment<V, VM> implements GeneratedComponentManager {
    public ContextWrapper componentContext;
    public boolean contextInjected;
    public volatile FragmentComponentManager componentManager;
    public final Object componentLock = new Object();
    public boolean injectionDone = false;

    @Override
    public final Context getContext() {
        // Null is returned only when the host has no context and contextInjected is still false.
        // If a wrapper was built and contextInjected came back true, that wrapper is returned even
        // after the host context is gone.
        if (super.getContext() == null && !this.contextInjected) {
            return null;
        }
        ensureComponentContext();
        return this.componentContext;
    }

    @Override // Xa.GeneratedComponentManager
    public final Object generatedComponent() {
        // The unsynchronized check avoids locking after creation. The second check inside
        // componentLock, with the volatile field, keeps two threads from each building a manager.
        if (this.componentManager == null) {
            synchronized (this.componentLock) {
                if (this.componentManager == null) {
                    this.componentManager = new FragmentComponentManager(this);
                }
            }
        }
        return this.componentManager.generatedComponent();
    }

    public final void ensureComponentContext() {
        // Only the first call builds the wrapper, from super.getContext(), and records
        // DeviceChecks.check on that same context. It should therefore run after super.onAttach.
        if (this.componentContext == null) {
            this.componentContext = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            this.contextInjected = DeviceChecks.check(super.getContext());
        }
    }

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        ensureComponentContext();
        if (!this.injectionDone) {
            this.injectionDone = true;
            // the component has nothing to inject; the casts only check the types
            TriggerErrorFragmentComponent fragmentComponent = (TriggerErrorFragmentComponent) generatedComponent();
            // Casting through Object means the type check happens only at run time, when a
            // non-TriggerErrorFragment subclass would throw ClassCastException.
            TriggerErrorFragment triggerErrorFragment = (TriggerErrorFragment) (Object) this;
            fragmentComponent.getClass();
        }
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle bundle) {
        LayoutInflater onGetLayoutInflater = super.onGetLayoutInflater(bundle);
        // The cloned inflater uses a Hilt-wrapped context, so views inflated for this fragment get
        // the wrapper rather than the host's context.
        return onGetLayoutInflater.cloneInContext(FragmentComponentManager.createContextWrapper(onGetLayoutInflater, this));
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // The superclass factory is passed to Hilt as the delegate for the returned factory.
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper contextWrapper = this.componentContext;
        // Passes on first attach, when no wrapper exists. A later attach to a different activity
        // throws IllegalStateException with this message.
        Preconditions.checkState(contextWrapper == null || FragmentComponentManager.findActivity(contextWrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        ensureComponentContext();
        if (!this.injectionDone) {
            this.injectionDone = true;
            // Mirrors onAttach(Context); whichever overload runs first sets injectionDone, so the
            // block never runs twice.
            TriggerErrorFragmentComponent fragmentComponent = (TriggerErrorFragmentComponent) generatedComponent();
            TriggerErrorFragment triggerErrorFragment = (TriggerErrorFragment) (Object) this;
            fragmentComponent.getClass();
        }
    }
}
