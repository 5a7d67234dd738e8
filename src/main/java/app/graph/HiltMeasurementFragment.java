/*
 * Hilt base fragment that gives the fragment and its layout inflater a context wrapped by
 * FragmentComponentManager. It also builds the fragment's component lazily. inject creates the
 * wrapper once, on first need, and records a flag from compat.DeviceChecks. getContext,
 * onGetLayoutInflater and both onAttach overloads all route through that wrapper. The first attach
 * marks the fragment as injected, so the component lookup happens only once.
 */
package app.graph;

import dagger.hilt.android.internal.managers.FragmentComponentManager;
import android.content.ContextWrapper;
import dagger.hilt.internal.Preconditions;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import app.ui.compose.SortDialogHost;
import app.viewmodel2.SortingViewModel;

import com.jalrezo.masterapp.graph.MeisterGraphFragment;

public abstract class HiltMeasurementFragment<VM extends SortingViewModel> extends SortDialogHost<VM> implements dagger.hilt.internal.GeneratedComponentManager {
    /**
     * Set by the first inject and kept afterwards; null until then.
     */
    public ContextWrapper componentManager;
    public boolean deviceCheck;
    /**
     * Volatile together with componentManagerLock lets generatedComponent create exactly one
     * FragmentComponentManager, even when several threads race.
     */
    public volatile FragmentComponentManager componentManagerCache;
    public final Object componentManagerLock = new Object();
    /**
     * Shared by both onAttach overloads, so only the first attach performs the component lookup.
     */
    public boolean injected = false;

    public final void inject() {
        // Later calls keep the wrapper and flag from the first call, even if the host context has
        // changed since.
        if (this.componentManager == null) {
            Context context = super.getContext();
            this.componentManager = FragmentComponentManager.createContextWrapper(context, this);
            this.deviceCheck = compat.DeviceChecks.isDisabled(super.getContext());
        }
    }

    @Override
    public final Object generatedComponent() {
        if (this.componentManagerCache == null) {
            synchronized (this.componentManagerLock) {
                if (this.componentManagerCache == null) {
                    this.componentManagerCache = new FragmentComponentManager(this);
                }
            }
        }
        return this.componentManagerCache.generatedComponent();
    }

    @Override
    public final Context getContext() {
        // With no host context and the flag false, null is returned; otherwise the wrapper is
        // created if needed and returned.
        if (super.getContext() == null && !this.deviceCheck) {
            return null;
        }
        inject();
        return this.componentManager;
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Wraps the superclass factory with Hilt's fragment factory, so view models requested
        // through this fragment resolve via Hilt.
        return dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        inject();
        if (!this.injected) {
            this.injected = true;
            // The cast to MeisterGraphFragment throws ClassCastException for any other subclass.
            FragmentComponent component = (FragmentComponent) generatedComponent();
            MeisterGraphFragment fragment = (MeisterGraphFragment) this;
            component.getClass();
        }
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater layoutInflater = super.onGetLayoutInflater(savedInstanceState);
        // The clone carries the wrapped context, so views inflated here see the same context as
        // getContext.
        return layoutInflater.cloneInContext(FragmentComponentManager.createContextWrapper(layoutInflater, this));
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper contextWrapper = this.componentManager;
        // Throws IllegalStateException when a wrapper already exists for a different activity than
        // the one now attaching.
        Preconditions.checkState(contextWrapper == null || FragmentComponentManager.findActivity(contextWrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        inject();
        if (!this.injected) {
            this.injected = true;
            FragmentComponent component = (FragmentComponent) generatedComponent();
            MeisterGraphFragment fragment = (MeisterGraphFragment) this;
            component.getClass();
        }
    }
}
