/*
 * Base bottom-sheet fragment wired into Hilt. It lazily creates one FragmentComponentManager,
 * wraps the fragment's context and layout inflater in Hilt context wrappers, and routes view-model
 * creation through Hilt's fragment factory. Both onAttach overloads build the context wrapper,
 * then run a one-time step guarded by injectionDone.
 */
package app.ui.fragments;

import dagger.hilt.internal.Preconditions;
import app.ui.compose.BaseBottomSheetComposeFragment;
import app.viewmodel2.SortingViewModel;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;
import com.jalrezo.masterapp.devices.InstrumentMeasurementsFragment;

public abstract class HiltBaseFragment<VM extends SortingViewModel> extends BaseBottomSheetComposeFragment<VM> implements dagger.hilt.internal.GeneratedComponentManager {

    /**
     * Volatile so the double-checked creation in generatedComponent publishes a fully built
     * manager to other threads.
     */
    public volatile dagger.hilt.android.internal.managers.FragmentComponentManager componentManager;
    public android.content.ContextWrapper contextWrapper;
    public final Object componentLock = new Object();
    public boolean injected;
    public boolean injectionDone = false;

    @Override
    public final Object generatedComponent() {
        // Double-checked locking: the unlocked test avoids taking componentLock after creation,
        // and the second test inside stops two threads from each creating a manager.
        if (componentManager == null) {
            synchronized (componentLock) {
                if (componentManager == null) {
                    componentManager = new dagger.hilt.android.internal.managers.FragmentComponentManager(this);
                }
            }
        }
        return componentManager.generatedComponent();
    }

    @Override
    public final Context getContext() {
        // With no base context and the injected flag false, null is returned and no wrapper is
        // created.
        if (super.getContext() == null && !injected) {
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

        if (!injectionDone) {
            injectionDone = true;
            ((HiltInjector) generatedComponent()).getClass();
            // Only InstrumentMeasurementsFragment may extend this class
            InstrumentMeasurementsFragment fragment = (InstrumentMeasurementsFragment) this;
        }
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        // Views inflated through this inflater get an android.content.ContextWrapper context built from the inflater and this
        // fragment.
        return inflater.cloneInContext(dagger.hilt.android.internal.managers.FragmentComponentManager.createContextWrapper(inflater, this));
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);

        // Passes when no wrapper exists yet or the wrapper's activity is this activity; a
        // different activity makes checkState throw IllegalStateException.
        boolean condition = contextWrapper == null || dagger.hilt.android.internal.managers.FragmentComponentManager.findActivity(contextWrapper) == activity;
        Preconditions.checkState(condition, "onAttach called multiple times with different Context! "
                + "Hilt Fragments should not be retained.");

        ensureContextWrapper();

        if (!injectionDone) {
            injectionDone = true;
            ((HiltInjector) generatedComponent()).getClass();
            // Only InstrumentMeasurementsFragment may extend this class
            InstrumentMeasurementsFragment fragment = (InstrumentMeasurementsFragment) this;
        }
    }

    /**
     * Builds the wrapper only once, from the base context at that moment; later calls keep it, so
     * the wrapper stays tied to the first attached context.
     */
    public final void ensureContextWrapper() {
        if (contextWrapper == null) {
            Context baseContext = super.getContext();
            contextWrapper = dagger.hilt.android.internal.managers.FragmentComponentManager.createContextWrapper(baseContext, this);
            injected = compat.DeviceChecks.isDisabled(super.getContext());
        }
    }
}
