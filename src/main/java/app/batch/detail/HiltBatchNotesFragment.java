/*
 * Base for BatchNotesFragment that wires Hilt injection into a bottom-sheet Compose fragment. A
 * FragmentComponentManager is created lazily under a lock and supplies the component. Either
 * onAttach overload wraps the host context once and then injects, at most once per instance.
 * getContext, the layout inflater and the default view model factory all go through Hilt's
 * wrappers, so what they produce is tied to this fragment's component.
 */
package app.batch.detail;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;
import app.ui.compose.BaseBottomSheetComposeFragment;
import app.viewmodel2.SortingViewModel;

import com.jalrezo.masterapp.projects.detail.BatchNotesFragment;

public abstract class HiltBatchNotesFragment<VM extends SortingViewModel> extends BaseBottomSheetComposeFragment<VM> implements dagger.hilt.internal.GeneratedComponentManager {
    /**
     * Volatile, so the unlocked null check in generatedComponent sees a fully built manager
     * published by another thread.
     */
    public volatile dagger.hilt.android.internal.managers.FragmentComponentManager componentManager;
    /**
     * Lock for the double-checked creation of componentManager.
     */
    public final Object componentLock = new Object();
    /**
     * Host context wrapped by Hilt. It stays null until the first ensureContext call after attach.
     */
    public android.content.ContextWrapper componentContext;
    /**
     * Set from DeviceChecks.isDisabled on the first wrap. When true, getContext keeps returning
     * the wrapper even after the base context is null.
     */
    public boolean contextInitialized;
    /**
     * Guards inject, so when both onAttach overloads run, injection still happens only once.
     */
    public boolean injected = false;

    @Override
    public final Object generatedComponent() {
        // The second null check inside the lock stops two threads from each creating a manager.
        if (componentManager == null) {
            synchronized (componentLock) {
                if (componentManager == null) {
                    componentManager = new dagger.hilt.android.internal.managers.FragmentComponentManager(this);
                }
            }
        }
        return componentManager.generatedComponent();
    }

    public final void ensureContext() {
        // Wraps only once, so later attaches reuse the first wrapper. onAttach(Activity) checks
        // that this wrapper belongs to the same activity.
        if (componentContext == null) {
            componentContext = dagger.hilt.android.internal.managers.FragmentComponentManager.createContextWrapper(super.getContext(), this);
            contextInitialized = compat.DeviceChecks.isDisabled(super.getContext());
        }
    }

    @Override
    public final Context getContext() {
        // Without a base context, and unless the flag was set, it returns null rather than
        // wrapping a null context.
        if (super.getContext() == null && !contextInitialized) {
            return null;
        }
        ensureContext();
        return componentContext;
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Wraps the superclass factory in Hilt's fragment factory, so view models requested
        // without an explicit factory go through Hilt.
        return dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public final void onAttach(final Context context) {
        super.onAttach(context);
        ensureContext();
        inject();
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        android.content.ContextWrapper wrapper = componentContext;
        // A second attach to a different activity fails this check, because the kept wrapper still
        // points to the first activity.
        dagger.hilt.internal.Preconditions.checkState(wrapper == null || dagger.hilt.android.internal.managers.FragmentComponentManager.findActivity(wrapper) == activity,
                "onAttach called multiple times with different Context! Hilt Fragments "
                        + "should not be retained.");
        ensureContext();
        inject();
    }

    private void inject() {
        if (!injected) {
            injected = true;
            HiltBatchNotesFragmentComponent component = (HiltBatchNotesFragmentComponent) generatedComponent();
            BatchNotesFragment fragment = (BatchNotesFragment) this;
            component.getClass();
        }
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater layoutInflater = super.onGetLayoutInflater(savedInstanceState);
        // Clones the inflater with a Hilt wrapper, so views inflated by this fragment use the
        // component's context.
        return layoutInflater.cloneInContext(dagger.hilt.android.internal.managers.FragmentComponentManager.createContextWrapper(layoutInflater, this));
    }
}
