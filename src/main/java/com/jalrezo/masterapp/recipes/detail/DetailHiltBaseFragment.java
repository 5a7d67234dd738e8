/*
 * Gives the recipe detail screen's sort-dialog host fragment its Hilt wiring. Attaching builds a
 * Hilt context wrapper once, then injects dependencies once through the component that the lazily
 * created, double-checked component manager holds. The same wrapper serves getContext, and a
 * wrapper around the inflater's context is used for layout inflation. View models come from Hilt's
 * fragment factory. The concrete subclass must be RecipeDetailFragment, because inject casts this
 * to that type.
 */
package com.jalrezo.masterapp.recipes.detail;

import dagger.hilt.internal.Preconditions;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import app.ui.compose.SortDialogHost;
import app.viewmodel2.SortingViewModel;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import android.content.ContextWrapper;
import dagger.hilt.internal.GeneratedComponentManager;
import compat.DeviceChecks;

public abstract class DetailHiltBaseFragment<VM extends SortingViewModel>
        extends SortDialogHost<VM>
        implements GeneratedComponentManager {

    /**
     * Created on first attach and kept for the fragment's life; the Activity-based onAttach checks
     * its activity against each later attach.
     */
    private ContextWrapper componentContext;
    private volatile FragmentComponentManager componentManager;
    /**
     * Set from the device check when the wrapper is created. While true, getContext returns the
     * wrapper even if the base context is null.
     */
    private boolean disableGetContextFix;
    private final Object componentManagerLock = new Object();
    /**
     * Makes inject run once even though both attach paths call it.
     */
    private boolean injected = false;

    @Override
    public final Object generatedComponent() {
        return getComponentManager().generatedComponent();
    }

    // Creates the component manager once, with double-checked locking.
    public final FragmentComponentManager getComponentManager() { if (this.componentManager == null) { Object obj = this.componentManagerLock; synchronized (obj) { if (this.componentManager == null) { this.componentManager = createComponentManager(); } } } return this.componentManager; }

    public GeneratedComponentManager componentManager() {
        return getComponentManager();
    }

    public FragmentComponentManager createComponentManager() {
        return new FragmentComponentManager(this);
    }

    /**
     * When a wrapper already exists and its activity differs from the new one, checkState throws
     * IllegalStateException, so a retained fragment cannot be re-attached to another activity.
     */
    @Override
    public void onAttach(Activity activity) { super.onAttach(activity); ContextWrapper contextWrapper = this.componentContext; boolean sameActivity = true; if (contextWrapper != null && FragmentComponentManager.findActivity(contextWrapper) != activity) { sameActivity = false; } Preconditions.checkState(sameActivity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained."); ensureComponentContext(); inject(); }

    /**
     * A guarded lazy init: the first call creates the wrapper from the current base context and
     * reads the device flag. Every later call returns without change.
     */
    public final void ensureComponentContext() {
        if (this.componentContext == null) {
            this.componentContext = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            this.disableGetContextFix = DeviceChecks.isGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public void onAttach(Context context) { super.onAttach(context);  ensureComponentContext(); inject(); }

    /**
     * Returns null only when the base context is null and the device flag is false. In all other
     * cases it returns the Hilt wrapper, creating it on demand.
     */
    @Override
    public Context getContext() { if (super.getContext() != null || this.disableGetContextFix) { ensureComponentContext(); return this.componentContext; } else { return null; } }

    /**
     * The flag is set before the component call, so a second attach does not inject again. Both
     * casts, to RecipeDetailFragmentInjector and to RecipeDetailFragment, throw ClassCastException
     * on a mismatch.
     */
    public void inject() {
        if (!this.injected) {
            this.injected = true;
            RecipeDetailFragmentInjector recipeDetailFragmentInjector = ((RecipeDetailFragmentInjector) this.generatedComponent());
            RecipeDetailFragment recipeDetailFragment = ((RecipeDetailFragment) this);
            recipeDetailFragmentInjector.injectRecipeDetailFragment(recipeDetailFragment);
        }
    }

    @Override
    public LayoutInflater onGetLayoutInflater(Bundle bundle) {
        LayoutInflater inflater = super.onGetLayoutInflater(bundle);
        // Wraps the inflater in a Hilt context and clones the inflater with it. Views inflated for
        // this fragment then see the Hilt-aware context.
        LayoutInflater cloneInContext = inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));

        return cloneInContext;
    }

    /**
     * Routes view model creation through Hilt's fragment factory and passes the superclass factory
     * as its delegate.
     */
    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() { return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory()); }
}
