/*
 * Gives a bottom-sheet Compose fragment its Hilt wiring: a lazily built FragmentComponentManager,
 * a context wrapper tied to that manager, and a one-time injection step. Whichever onAttach
 * overload runs first creates the wrapper through ensureContext. getContext and
 * onGetLayoutInflater then hand that wrapper out in place of the plain host context. The injected
 * flag keeps injection to a single run even when both overloads fire, and the view model factory
 * goes through Hilt's fragment factory.
 */
package animation;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import android.content.ContextWrapper;
import androidx.lifecycle.ViewModelProvider;

import app.ui.compose.BaseBottomSheetComposeFragment;
import app.viewmodel2.SortingViewModel;

import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.Preconditions;

import com.jalrezo.masterapp.devices.ui.add.AddDeviceFragment;

public abstract class HiltAddDeviceFragmentBase<VM extends SortingViewModel> extends BaseBottomSheetComposeFragment<VM>
        implements GeneratedComponentManager {
    public boolean attached;
    public ContextWrapper componentContext;
    /**
     * Volatile, so a thread that sees it non-null in generatedComponent also sees a fully built
     * manager; componentLock guards its creation.
     */
    public volatile FragmentComponentManager componentManager;
    public final Object componentLock = new Object();
    public boolean injected = false;

    @Override
    public final Object generatedComponent() {
        // Double-checked creation: the unlocked check avoids taking the lock once the manager
        // exists, and the second check under the lock stops two threads from each building one.
        if (this.componentManager == null) {
            Object lock = this.componentLock;
            synchronized (lock) {
                if (this.componentManager == null) {
                    this.componentManager = new FragmentComponentManager(this);
                }
            }
        }

        return this.componentManager.generatedComponent();
    }

    @Override
    public final Context getContext() {
        // Returns null only before attachment, when the superclass has no context and attached is
        // false; otherwise the wrapper is created on demand.
        if (super.getContext() == null && !this.attached) {
            return null;
        } else {
            this.ensureContext();
            return this.componentContext;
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
        // The flag is set before the component is fetched, so a later onAttach never repeats this
        // step.
        if (!this.injected) {
            this.injected = true;
            // only the casts remain; the component has nothing to inject
            AddDeviceComponent component = (AddDeviceComponent) this.generatedComponent();
            // This cast throws ClassCastException unless the concrete fragment is an
            // AddDeviceFragment.
            AddDeviceFragment fragment = (AddDeviceFragment) this;
            component.getClass();
        }
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle bundle) {
        LayoutInflater inflater = super.onGetLayoutInflater(bundle);
        // Views inflated for this fragment see the Hilt context wrapper, not the bare inflater context.
        Context wrapped = FragmentComponentManager.createContextWrapper(inflater, this);
        return inflater.cloneInContext(wrapped);
    }

    public final void ensureContext() {
        // Built once; later calls keep the first wrapper.
        if (this.componentContext == null) {
            Context context = super.getContext();
            this.componentContext = FragmentComponentManager.createContextWrapper(context, this);
            this.attached = compat.DeviceChecks.isDisabled(super.getContext());
        }
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper context = this.componentContext;
        boolean sameContext;
        // Only an existing wrapper whose activity differs from the attaching one counts as a
        // mismatch; with no wrapper yet, the check passes.
        if (context != null && FragmentComponentManager.findActivity(context) != activity) {
            sameContext = false;
        } else {
            sameContext = true;
        }

        Preconditions.checkState(sameContext, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        this.ensureContext();
        if (!this.injected) {
            this.injected = true;
            AddDeviceComponent component = (AddDeviceComponent) this.generatedComponent();
            AddDeviceFragment fragment = (AddDeviceFragment) this;
            component.getClass();
        }
    }
}
