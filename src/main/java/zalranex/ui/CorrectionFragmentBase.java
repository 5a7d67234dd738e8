/*
 * Hilt support for a bottom-sheet Compose fragment. It builds a fragment component manager lazily
 * and wraps the host context and layout inflater so lookups go through Hilt. It sends default
 * view-model creation through Hilt's fragment factory and runs a one-time injection step on
 * attach. Both onAttach overloads set up the context wrapper before the injection check. The class
 * casts itself to ProjectZalraNexFragment, so it must only be used as that fragment's base.
 */
package zalranex.ui;

import dagger.hilt.internal.Preconditions;
import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;
import app.ui.compose.BaseBottomSheetComposeFragment;
import app.viewmodel2.SortingViewModel;

import com.jalrezo.masterapp.projects.wort_correction.ProjectZalraNexFragment;

public abstract class CorrectionFragmentBase<VM extends SortingViewModel> extends BaseBottomSheetComposeFragment<VM> implements dagger.hilt.internal.GeneratedComponentManager {
    /**
     * Volatile so that the double-checked creation in generatedComponent hands a fully built
     * manager to other threads.
     */
    public volatile dagger.hilt.android.internal.managers.FragmentComponentManager componentManager;
    public final Object componentLock = new Object();
    public boolean injected = false;

    @Override
    public final Object generatedComponent() {
        if (this.componentManager == null) {
            Object object = this.componentLock;
            synchronized (object) {
                // Checked again inside the lock, because another thread may have created the
                // manager while this one was waiting.
                if (this.componentManager == null) {
                    this.componentManager = new dagger.hilt.android.internal.managers.FragmentComponentManager(this);
                }
            }
        }
        return this.componentManager.generatedComponent();
    }

    public android.content.ContextWrapper contextWrapper;
    public boolean tablet;

    @Override
    public final Context getContext() {
        // Gives null while the host has no context, unless an earlier initializeContext set
        // tablet.
        if (super.getContext() == null && !tablet) {
            return null;
        }
        initializeContext();
        return contextWrapper;
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Hilt's fragment factory wraps the superclass default factory.
        return dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        initializeContext();
        // Injection runs only on the first attach.
        if (!injected) {
            injected = true;
            CorrectionComponent component = (CorrectionComponent) this.generatedComponent();
            ProjectZalraNexFragment fragment = (ProjectZalraNexFragment) this;
            component.getClass();
        }
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater layoutInflater = super.onGetLayoutInflater(savedInstanceState);
        // The inflater is cloned with a Hilt context wrapper, so views it inflates see the
        // fragment's component.
        return layoutInflater.cloneInContext(dagger.hilt.android.internal.managers.FragmentComponentManager.createContextWrapper(layoutInflater, this));
    }

    public final void initializeContext() {
        // Runs once: later calls keep the first wrapper and the tablet flag, both taken from the
        // context present at that time.
        if (contextWrapper == null) {
            contextWrapper = dagger.hilt.android.internal.managers.FragmentComponentManager.createContextWrapper(super.getContext(), this);
            tablet = compat.DeviceChecks.isDisabled(super.getContext());
        }
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        var contextWrapper = this.contextWrapper;
        // Throws if the fragment is attached to an activity other than the one its existing
        // wrapper was built for.
        Preconditions.checkState(contextWrapper == null || dagger.hilt.android.internal.managers.FragmentComponentManager.findActivity(contextWrapper) == activity,
                "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        initializeContext();
        // Injection runs only on the first attach.
        if (!injected) {
            injected = true;
            CorrectionComponent component = (CorrectionComponent) this.generatedComponent();
            ProjectZalraNexFragment fragment = (ProjectZalraNexFragment) this;
            component.getClass();
        }
    }
}
