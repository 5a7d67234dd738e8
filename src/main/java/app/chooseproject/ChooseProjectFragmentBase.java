/*
 * Hilt base for the project chooser bottom sheet: it supplies a wrapped context, a lazily built
 * fragment component, a Hilt view model factory and an inflater bound to the wrapper. Both
 * onAttach overloads create the context wrapper first and then fetch the component, once, guarded
 * by the injected flag. getContext hands out the wrapper instead of the raw host context.
 */
package app.chooseproject;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;
import app.ui.compose.BaseBottomSheetComposeFragment;
import app.viewmodel2.SortingViewModel;

import com.jalrezo.masterapp.projects.chooseproject.ChooseProjectFragment;

import dagger.hilt.internal.Preconditions;


import dagger.hilt.android.internal.managers.FragmentComponentManager;
import android.content.ContextWrapper;

import dagger.hilt.internal.GeneratedComponentManager;

public abstract class ChooseProjectFragmentBase<VM extends SortingViewModel> extends BaseBottomSheetComposeFragment<VM> implements GeneratedComponentManager {

    /**
     * Wraps the host context returned by super.getContext(); built once when still null and not
     * cleared here.
     */
    public ContextWrapper contextWrapper;
    /**
     * Set from the device check when the wrapper is built; when true, getContext keeps returning
     * the wrapper even after the host context becomes null.
     */
    public boolean contextWrapperNeeded;
    /**
     * Volatile together with componentLock for double-checked locking, so concurrent callers of
     * generatedComponent build only one manager.
     */
    public volatile FragmentComponentManager componentManager;
    public final Object componentLock = new Object();
    public boolean injected = false;

    public final void ensureContextWrapper() {
        if (contextWrapper == null) {
            contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            contextWrapperNeeded = compat.DeviceChecks.isDisabled(super.getContext());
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
        // Returns null only when the host context is gone and the flag is false; in every other
        // case the wrapper is built if needed and returned.
        if (super.getContext() == null && !contextWrapperNeeded) {
            return null;
        }
        ensureContextWrapper();
        return contextWrapper;
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        ensureContextWrapper();
        // The flag limits the component fetch to the first attach, since both attach overloads run
        // this same step.
        if (!injected) {
            injected = true;
            ChooseProjectFragmentComponent chooseProjectFragmentComponent = (ChooseProjectFragmentComponent) generatedComponent();
            ChooseProjectFragment fragment = (ChooseProjectFragment)this;
            chooseProjectFragmentComponent.getClass();
        }
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle bundle) {
        LayoutInflater onGetLayoutInflater = super.onGetLayoutInflater(bundle);
        // The inflater is cloned over a fresh wrapper so views it inflates get the fragment's
        // wrapped context rather than the plain one.
        return onGetLayoutInflater.cloneInContext(FragmentComponentManager.createContextWrapper(onGetLayoutInflater, this));
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper currentWrapper = this.contextWrapper;
        // Throws when a wrapper already exists for a different activity, that is, when the same
        // fragment instance is attached to a second host.
        Preconditions.checkState(currentWrapper == null || FragmentComponentManager.findActivity(currentWrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        ensureContextWrapper();
        if (!injected) {
            injected = true;
            ChooseProjectFragmentComponent chooseProjectFragmentComponent = (ChooseProjectFragmentComponent) generatedComponent();
            ChooseProjectFragment fragment = (ChooseProjectFragment)this;
            chooseProjectFragmentComponent.getClass();
        }
    }
}
