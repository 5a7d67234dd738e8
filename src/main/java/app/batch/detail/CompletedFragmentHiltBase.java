/*
 * Gives BatchCompletedFragment its Hilt setup: a lazily created FragmentComponentManager, a
 * component context wrapper and a Hilt view-model factory. initContext builds the wrapper once
 * from the fragment's base context. Both onAttach overloads call initContext and then run the
 * injection block once per instance, guarded by injected. getContext hands out the wrapper instead
 * of the base context, and onGetLayoutInflater clones the inflater so inflated views see a wrapper
 * too.
 */
package app.batch.detail;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;
import app.ui.compose.BaseBottomSheetComposeFragment;
import app.viewmodel2.SortingViewModel;

import dagger.hilt.internal.Preconditions;

import com.jalrezo.masterapp.projects.detail.BatchCompletedFragment;

import dagger.hilt.internal.GeneratedComponentManager;
import compat.DeviceChecks;

import dagger.hilt.android.internal.managers.FragmentComponentManager;
import android.content.ContextWrapper;


public abstract class CompletedFragmentHiltBase<VM extends SortingViewModel> extends BaseBottomSheetComposeFragment<VM> implements GeneratedComponentManager {
    public ContextWrapper componentContext;
    /**
     * Holds the result of DeviceChecks.isDisabled on the base context, recorded when the wrapper
     * is built. getContext reads it to decide whether a missing base context means returning null.
     */
    public boolean contextReady;
    public volatile FragmentComponentManager componentManager;
    public final Object componentLock = new Object();
    public boolean injected = false;

    @Override
    public final Object generatedComponent() {
        // The volatile field and the lock together make sure only one FragmentComponentManager is ever
        // created, even with concurrent callers.
        if (this.componentManager == null) {
            synchronized (this.componentLock) {
                if (this.componentManager == null) {
                    this.componentManager = new FragmentComponentManager(this);
                }
            }
        }
        return this.componentManager.generatedComponent();
    }

    @Override
    public final Context getContext() {
        // Returns null only when there is no base context and contextReady is false. In every
        // other case it builds the wrapper if needed and returns it.
        if (super.getContext() == null && !this.contextReady) {
            return null;
        }
        initContext();
        return this.componentContext;
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    public final void initContext() {
        // Because of this null check, the wrapper and contextReady are set only on the first call,
        // and later attaches reuse them.
        if (this.componentContext == null) {
            this.componentContext = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            this.contextReady = compat.DeviceChecks.isDisabled(super.getContext());
        }
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper contextWrapper = this.componentContext;
        // A repeat attach is allowed only to the activity that the existing wrapper already
        // belongs to. Any other activity makes checkState throw with this message.
        Preconditions.checkState(contextWrapper == null || FragmentComponentManager.findActivity(contextWrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        initContext();
        // The injected flag is shared by both onAttach overloads, so this block runs only on
        // whichever overload comes first.
        if (!this.injected) {
            this.injected = true;
            BatchCompletedFragmentComponent component = (BatchCompletedFragmentComponent) generatedComponent();
            BatchCompletedFragment fragment = (BatchCompletedFragment) this;
            component.getClass();
        }
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle bundle) {
        LayoutInflater inflater = super.onGetLayoutInflater(bundle);
        // The clone is made with a context wrapper built around the inflater, so views inflated
        // through it get Hilt's wrapped context rather than the plain one.
        return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
    }

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        initContext();
        if (!this.injected) {
            this.injected = true;
            BatchCompletedFragmentComponent component = (BatchCompletedFragmentComponent) generatedComponent();
            BatchCompletedFragment fragment = (BatchCompletedFragment) this;
            component.getClass();
        }
    }
}
