/*
 * Generic fragment base, whose concrete subclass must be a Dma35AdFragment, that connects the
 * fragment to Hilt. ensureComponentContext builds one wrapped context, and generatedComponent
 * builds one FragmentComponentManager on first use. Whichever onAttach overload runs first does
 * the one-time injection guarded by injectionDone. getContext, the layout inflater and the default
 * view-model factory all go through Hilt wrappers, so each overload of onAttach calls
 * ensureComponentContext right after super.onAttach.
 */
package app.ads;

import dagger.hilt.internal.Preconditions;

import dagger.hilt.android.internal.managers.FragmentComponentManager;
import android.content.ContextWrapper;

import app.viewmodel2.SortingViewModel;

import app.ui.compose.PremiumProPresenter;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import com.jalrezo.masterapp.ads.Dma35AdFragment;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

import androidx.databinding.ViewDataBinding;

import dagger.hilt.internal.GeneratedComponentManager;

import compat.DeviceChecks;

public abstract class HiltAdFragment<V extends ViewDataBinding, VM extends SortingViewModel> extends PremiumProPresenter<V, VM> implements GeneratedComponentManager {
    public ContextWrapper componentContext;
    public boolean contextInjected;
    public volatile FragmentComponentManager componentManager;
    public final Object componentLock = new Object();
    public boolean injectionDone = false;

    @Override
    public final Context getContext() {
        // Returns null only while the host has no context and no wrapper has been built. Once
        // ensureComponentContext has set contextInjected to true, the stored wrapper is returned
        // even with no host context.
        if (super.getContext() == null && !this.contextInjected) {
            return null;
        }
        ensureComponentContext();
        return this.componentContext;
    }

    @Override // Xa.GeneratedComponentManager
    public final Object generatedComponent() {
        // Double-checked locking: the volatile field and componentLock make racing first callers
        // share one manager.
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
        // Runs once; later calls keep the first wrapper. It reads super.getContext(), so it
        // belongs after super.onAttach.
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
            Dma35AdFragmentComponent fragmentComponent = (Dma35AdFragmentComponent) generatedComponent();
            Dma35AdFragment dma35AdFragment = (Dma35AdFragment) this;
            fragmentComponent.getClass();
        }
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle bundle) {
        LayoutInflater onGetLayoutInflater = super.onGetLayoutInflater(bundle);
        // Cloning into a wrapped context means views inflated for this fragment see the Hilt
        // context rather than the plain host one.
        return onGetLayoutInflater.cloneInContext(FragmentComponentManager.createContextWrapper(onGetLayoutInflater, this));
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Hilt's factory is layered over the superclass factory, which it receives as its
        // delegate.
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper contextWrapper = this.componentContext;
        // A second attach to a different activity throws IllegalStateException; the first attach
        // passes because no wrapper exists yet.
        Preconditions.checkState(contextWrapper == null || FragmentComponentManager.findActivity(contextWrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        ensureComponentContext();
        if (!this.injectionDone) {
            this.injectionDone = true;
            // Same one-time block as in onAttach(Context); injectionDone makes whichever overload
            // runs first do it.
            Dma35AdFragmentComponent fragmentComponent = (Dma35AdFragmentComponent) generatedComponent();
            Dma35AdFragment dma35AdFragment = (Dma35AdFragment) this;
            fragmentComponent.getClass();
        }
    }
}
