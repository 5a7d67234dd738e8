/*
 * Links a fragment to Hilt: it wraps the host context in a component-aware ContextWrapper and
 * creates the fragment's component manager lazily. getContext and onGetLayoutInflater hand out
 * that wrapper, and the default view-model factory is taken from Hilt's fragment factories. Both
 * onAttach overloads build the wrapper, then do a one-time component lookup guarded by the shared
 * injected flag. The Activity overload also checks that a fragment attached again goes back to the
 * same activity.
 */
package app.batches;

import dagger.hilt.android.internal.managers.FragmentComponentManager;
import android.content.ContextWrapper;
import dagger.hilt.internal.Preconditions;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import com.jalrezo.masterapp.projects.BatchesFragment;

public abstract class HiltFragmentBase<VM extends app.viewmodel2.SortingViewModel> extends app.ui.compose.SortDialogHost<VM> implements dagger.hilt.internal.GeneratedComponentManager {
    /**
     * Built once by ensureContext and returned by getContext from then on.
     */
    public ContextWrapper componentContext;
    public boolean contextAvailable;
    public volatile FragmentComponentManager componentManager;
    public final Object componentLock = new Object();
    public boolean injected = false;

    /**
     * Does work only while componentContext is null, so the first call sets both the wrapper and
     * contextAvailable and later calls change nothing.
     */
    public final void ensureContext() {
        if (componentContext == null) {
            Context context = super.getContext();
            componentContext = FragmentComponentManager.createContextWrapper(context, this);
            contextAvailable = compat.DeviceChecks.isDisabled(super.getContext());
        }
    }

    @Override
    public final Object generatedComponent() {
        // Uses double-checked locking: the volatile field is read without the lock and checked
        // again under componentLock, so threads that race still create only one
        // FragmentComponentManager.
        if (componentManager == null) {
            Object lock = this.componentLock;
            synchronized (lock) {
                if (componentManager == null) {
                    componentManager = new FragmentComponentManager(this);
                }
            }
        }

        return componentManager.generatedComponent();
    }

    @Override
    public final Context getContext() {
        // Returns null only when there is no base context and contextAvailable is false; otherwise
        // it builds the wrapper if needed and returns it.
        if (super.getContext() == null && !contextAvailable) {
            return null;
        } else {
            this.ensureContext();
            return componentContext;
        }
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        this.ensureContext();
        // Because injected is shared by both onAttach overloads, the lookup runs on the first
        // attach only.
        if (!injected) {
            injected = true;
            BaseViewModelFragment component = (BaseViewModelFragment) this.generatedComponent();
            // The casts need the component to be a BaseViewModelFragment and this fragment to be a
            // BatchesFragment; otherwise attach throws ClassCastException.
            BatchesFragment fragment = (BatchesFragment) this;
            component.getClass();
        }

    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        // The cloned inflater uses the component wrapper as its context, so views inflated for
        // this fragment see that wrapper.
        return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper wrapper = componentContext;
        // An existing wrapper must belong to the activity now being attached; a different activity
        // fails this state check.
        Preconditions.checkState(wrapper == null || FragmentComponentManager.findActivity(wrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        this.ensureContext();
        if (!injected) {
            injected = true;
            BaseViewModelFragment component = (BaseViewModelFragment) this.generatedComponent();
            BatchesFragment fragment = (BatchesFragment) this;
            component.getClass();
        }

    }
}
