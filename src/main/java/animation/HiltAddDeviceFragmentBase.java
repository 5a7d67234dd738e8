package animation;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.D0_2;

import app.ui.compose.BaseBottomSheetComposeFragment;
import app.viewmodel2.BaseViewModel;

import com.jalrezo.masterapp.devices.ui.add.AddDeviceFragment;

/**
 * Two onAttach overloads and getContext all call ensureContext. The injected flag keeps the
 * injection step to a single run per fragment instance.
 */
public abstract class HiltAddDeviceFragmentBase<VM extends BaseViewModel> extends BaseBottomSheetComposeFragment<VM>
        implements Xa.b_2 {
    public boolean attached;
    public Ua.i_2 componentContext;
    public volatile Ua.h_2 componentManager;
    public final Object componentLock = new Object();
    public boolean injected = false;

    /**
     * Double-checked locking. componentManager is volatile so a reader outside the lock sees a
     * fully built manager. The second null check stops two racing threads from each creating one.
     */
    @Override
    public final Object generatedComponent() {
        if (this.componentManager == null) {
            Object lock = this.componentLock;
            synchronized (lock) {
                if (this.componentManager == null) {
                    this.componentManager = new Ua.h_2(this);
                }
            }
        }

        return this.componentManager.generatedComponent();
    }

    @Override
    public final Context getContext() {
        // Returns null only while neither the base fragment has a context nor attached is set.
        // Otherwise callers get the wrapped context, not the raw one.
        if (super.getContext() == null && !this.attached) {
            return null;
        } else {
            this.ensureContext();
            return this.componentContext;
        }
    }

    @Override
    public final D0_2 getDefaultViewModelProviderFactory() {
        return D.i_2.y(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        this.ensureContext();
        // This flag is set before the component is fetched, so a second attach never repeats the
        // step.
        if (!this.injected) {
            this.injected = true;
            // only the casts remain; the component has nothing to inject
            AddDeviceComponent component = (AddDeviceComponent) this.generatedComponent();
            AddDeviceFragment fragment = (AddDeviceFragment) this;
            component.getClass();
        }
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle bundle) {
        LayoutInflater inflater = super.onGetLayoutInflater(bundle);
        // Views inflated for this fragment see the Ua.i_2 wrapper, not the bare inflater context.
        Context wrapped = new Ua.i_2(inflater, this);
        return inflater.cloneInContext(wrapped);
    }

    /**
     * The wrapper is created only once. attached is computed only at that moment and is not
     * refreshed on later calls.
     */
    public final void ensureContext() {
        if (this.componentContext == null) {
            Context context = super.getContext();
            this.componentContext = new Ua.i_2(context, this);
            this.attached = z.c_2.m(super.getContext());
        }
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        Ua.i_2 context = this.componentContext;
        boolean sameContext;
        // sameContext stays true when no wrapper exists yet. A later attach with a different
        // activity makes it false, and that result goes to the check below with its message.
        if (context != null && Ua.h_2.b(context) != activity) {
            sameContext = false;
        } else {
            sameContext = true;
        }

        B9.y_2.h(sameContext, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        this.ensureContext();
        if (!this.injected) {
            this.injected = true;
            AddDeviceComponent component = (AddDeviceComponent) this.generatedComponent();
            AddDeviceFragment fragment = (AddDeviceFragment) this;
            component.getClass();
        }
    }
}
