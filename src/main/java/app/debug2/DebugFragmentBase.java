/*
 * Hilt base for the debug screen's data-binding fragment: it provides a wrapped context, a
 * fragment component built once on demand, a Hilt view model factory and an inflater tied to the
 * wrapper. Each onAttach overload first makes the context wrapper and then fetches the component,
 * with the injected flag keeping that fetch to a single run. getContext returns the wrapper rather
 * than the host context.
 */
package app.debug2;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import app.ui.compose.BaseViewModelFragment;
import app.viewmodel2.SortingViewModel;

import com.jalrezo.masterapp.debug.views.DebugFragment;

import androidx.databinding.ViewDataBinding;

import dagger.hilt.internal.Preconditions;

import compat.DeviceChecks;

import dagger.hilt.android.internal.managers.FragmentComponentManager;
import android.content.ContextWrapper;

import dagger.hilt.internal.GeneratedComponentManager;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

public abstract class DebugFragmentBase<V extends ViewDataBinding, VM extends SortingViewModel> extends BaseViewModelFragment<V, VM> implements GeneratedComponentManager {

    /**
     * Built from super.getContext() the first time it is needed while still null, then reused;
     * nothing here resets it.
     */
    public ContextWrapper contextWrapper;
    /**
     * Taken from DeviceChecks when the wrapper is built; if true, getContext still returns the
     * wrapper after the host context is gone.
     */
    public boolean contextWrapperNeeded;
    /**
     * Volatile so the unsynchronized first null check sees a fully built manager; componentLock
     * serializes the second check and creation.
     */
    public volatile FragmentComponentManager componentManager;
    public final Object componentLock = new Object();
    public boolean injected = false;

    public final void ensureContextWrapper() {
        if (contextWrapper == null) {
            contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            contextWrapperNeeded = DeviceChecks.isGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public final Object generatedComponent() {
        if (componentManager == null) {
            synchronized (componentLock) {
                if (componentManager == null) {
                    componentManager = new FragmentComponentManager( this);
                }
            }
        }
        return componentManager.generatedComponent();
    }

    @Override
    public final Context getContext() {
        // Null is returned only if the host context is null and the flag is false; otherwise the
        // wrapper is created on demand and returned.
        if (super.getContext() == null && !contextWrapperNeeded) {
            return null;
        }
        ensureContextWrapper();
        return contextWrapper;
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        ensureContextWrapper();
        // Both attach overloads reach this block; the flag makes only the first one fetch the
        // component.
        if (!injected) {
            injected = true;
            DebugFragmentComponent debugFragmentComponent = (DebugFragmentComponent) generatedComponent();
            DebugFragment fragment = (DebugFragment)this;
            debugFragmentComponent.getClass();
        }
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle bundle) {
        LayoutInflater onGetLayoutInflater = super.onGetLayoutInflater(bundle);
        // Cloning over a new wrapper makes inflated views see the fragment's wrapped context.
        return onGetLayoutInflater.cloneInContext(FragmentComponentManager.createContextWrapper(onGetLayoutInflater, this));
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper currentWrapper = this.contextWrapper;
        // Fails if a wrapper already exists and belongs to another activity, meaning the fragment
        // was attached again to a different host.
        Preconditions.checkState(currentWrapper == null || FragmentComponentManager.findActivity(currentWrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        ensureContextWrapper();
        if (!injected) {
            injected = true;
            DebugFragmentComponent debugFragmentComponent = (DebugFragmentComponent) generatedComponent();
            DebugFragment fragment = (DebugFragment)this;
            debugFragmentComponent.getClass();
        }
    }
}
