package app.ui.fragments;

import B9.y_2;

import Ua.i_2;

import app.ui.compose.BaseBottomSheetComposeFragment;
import app.viewmodel2.SortingViewModel;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.D0_2;

import com.jalrezo.masterapp.devices.InstrumentMeasurementsFragment;

public abstract class HiltBaseFragment<VM extends SortingViewModel> extends BaseBottomSheetComposeFragment<VM> implements Xa.b_2 {

    public volatile Ua.h_2 componentManager;
    public i_2 contextWrapper;
    public final Object componentLock = new Object();
    public boolean injected;
    public boolean injectionDone = false;

    @Override
    public final Object generatedComponent() {
        // Double-checked locking: volatile plus the lock builds at most one component manager,
        // even under concurrent calls.
        if (componentManager == null) {
            synchronized (componentLock) {
                if (componentManager == null) {
                    componentManager = new Ua.h_2(this);
                }
            }
        }
        return componentManager.generatedComponent();
    }

    @Override
    public final Context getContext() {
        // Returns null until a base context exists, unless injected was already set.
        if (super.getContext() == null && !injected) {
            return null;
        }
        ensureContextWrapper();
        return contextWrapper;
    }

    @Override
    public final D0_2 getDefaultViewModelProviderFactory() {
        return D.i_2.y(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        ensureContextWrapper();

        // Shared with the Activity overload, so injection happens only once per instance.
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
        // Views inflated through this inflater get an i_2 context built from the inflater and this
        // fragment.
        return inflater.cloneInContext(new i_2(inflater, this));
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);

        // Fails when an existing wrapper unwraps to a different activity than the one now
        // attaching.
        boolean condition = contextWrapper == null || Ua.h_2.b(contextWrapper) == activity;
        y_2.h(condition, "onAttach called multiple times with different Context! "
                + "Hilt Fragments should not be retained.");

        ensureContextWrapper();

        if (!injectionDone) {
            injectionDone = true;
            ((HiltInjector) generatedComponent()).getClass();
            // Only InstrumentMeasurementsFragment may extend this class
            InstrumentMeasurementsFragment fragment = (InstrumentMeasurementsFragment) this;
        }
    }

    public final void ensureContextWrapper() {
        // The wrapper is built once; later calls keep the first context and injected value.
        if (contextWrapper == null) {
            Context baseContext = super.getContext();
            contextWrapper = new i_2(baseContext, this);
            injected = z.c_2.m(super.getContext());
        }
    }
}
