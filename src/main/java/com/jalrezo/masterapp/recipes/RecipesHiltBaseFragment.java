/*
 * Wires Hilt dependency injection into a sort-dialog host fragment for the recipes screen. Each
 * onAttach overload first calls ensureComponentContext, which wraps the host context once. It then
 * calls inject, which takes the component from the lazily built component manager and passes this
 * fragment to it as a RecipesFragment. getContext and the layout inflater both hand out the
 * Hilt-wrapped context. The default view model factory is routed through Hilt's fragment factory.
 * Subclasses must be RecipesFragment, because inject casts this to that type.
 */
package com.jalrezo.masterapp.recipes;

import dagger.hilt.internal.Preconditions;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import app.ui.compose.SortDialogHost;
import app.viewmodel2.SortingViewModel;

import validation.MeasurementValidity;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import android.content.ContextWrapper;
import dagger.hilt.internal.GeneratedComponentManager;
import compat.DeviceChecks;

public abstract class RecipesHiltBaseFragment<VM extends SortingViewModel>
        extends SortDialogHost<VM>
        implements GeneratedComponentManager {

    /**
     * Built on the first attach and reused after that; the Activity overload of onAttach checks
     * later attaches against the activity found in this wrapper.
     */
    private ContextWrapper componentContext;
    private volatile FragmentComponentManager componentManager;
    /**
     * When true, getContext keeps returning the wrapped context even after the base context has
     * become null.
     */
    private boolean disableGetContextFix;
    private final Object componentManagerLock = new Object();
    /**
     * Keeps injection to a single run, even when both onAttach overloads run for one attach.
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
     * Throws IllegalStateException through checkState when an existing wrapper belongs to a
     * different activity. A fragment re-attached to a new activity is therefore rejected before
     * the wrapper is reused or injection runs.
     */
    @Override
    public void onAttach(Activity activity) { super.onAttach(activity); ContextWrapper contextWrapper = this.componentContext; boolean sameActivity = true; if (contextWrapper != null && FragmentComponentManager.findActivity(contextWrapper) != activity) { sameActivity = false; } Preconditions.checkState(sameActivity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained."); ensureComponentContext(); inject(); }

    /**
     * The wrapper and the device flag are computed together, and only while the wrapper is null.
     * Later calls reuse both, so the device check reflects the context present at the first call.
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
     * While detached, the base context is null and this returns null, unless the device flag is
     * set. Otherwise it returns the wrapped context, building it first if needed.
     */
    @Override
    public Context getContext() { if (super.getContext() != null || this.disableGetContextFix) { ensureComponentContext(); return this.componentContext; } else { return null; } }

    /**
     * Setting the flag before the injector call means a repeated call skips injection. The
     * component is cast to RecipesFragmentInjector and this to RecipesFragment; either cast throws
     * ClassCastException if the types don't match.
     */
    public void inject() {
        if (!this.injected) {
            this.injected = true;
            RecipesFragmentInjector recipesFragmentInjector = ((RecipesFragmentInjector) this.generatedComponent());
            RecipesFragment recipesFragment = ((RecipesFragment) this);
            recipesFragmentInjector.injectRecipesFragment(recipesFragment);
        }
    }

    @Override
    public LayoutInflater onGetLayoutInflater(Bundle bundle) {
        LayoutInflater inflater = super.onGetLayoutInflater(bundle);
        // Clones the inflater around a Hilt context wrapper, so views inflated by this fragment
        // get the wrapped context instead of the plain host context.
        LayoutInflater cloneInContext = inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));

        return cloneInContext;
    }

    /**
     * Hands the superclass factory to Hilt's fragment factory as its delegate, so view model
     * creation for this fragment goes through Hilt.
     */
    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() { return dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory()); }
}
