/*
 * Keeps the update screen in step with UpdateDeviceViewModel. setViewModel watches the view model
 * in slot 8 and schedules a pass. executeBindings re-reads the view model's eight observables,
 * registers each in its own slot and writes them into five visibility toggles and three texts.
 * Notifications from any watched observable arrive in onFieldChange, which sets the single dirty
 * bit. The constructor clears the lookup tags and calls invalidateAll, so the first pass already
 * reflects the view model, or shows hidden panels and empty text if none has been set by then.
 */
package com.jalrezo.masterapp.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;

import com.jalrezo.masterapp.R;
import com.jalrezo.masterapp.bindingadapters.BindingAdaptersKt;
import com.jalrezo.masterapp.settings.device_settings.update.viewmodels.UpdateDeviceViewModel;

/**
 * Shows the state of the release check: the progress while loading, the failure, "up to date",
 * "update the app first", or the new release's description, date and version with the install button.
 * Slots 0 to 7 observe the view model's fields; any change rebinds every view.
 */
public class FragmentUpdateDeviceBindingImpl extends FragmentUpdateDeviceBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // The install button is found by its id rather than by a binding tag, so mapBindings puts
        // it at index 8 and the tag-clearing loop below skips it.
        sViewsWithIds.put(R.id.install_button, 8);
    }
    // views
    @NonNull
    private final View loadingView;
    @NonNull
    private final View couldNotLoadView;
    @NonNull
    private final View newestVersionView;
    @NonNull
    private final View needToUpdateAppView;
    @NonNull
    private final View newFirmwareView;
    @NonNull
    private final TextView descriptionView;
    @NonNull
    private final TextView dateView;
    private final TextView softwareView;
    private long mDirtyFlags = 0xffffffffffffffffL;

    public FragmentUpdateDeviceBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The bindings array has 10 entries: index 0 is the root, 1 to 7 and 9 are tagged views,
        // and 8 is the button located by id.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private FragmentUpdateDeviceBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Nine observed slots: the eight fields of the view model and the view model itself.
        super(bindingComponent, root, 9
            , (android.widget.Button) bindings[8]
            );
        ((View) bindings[0]).setTag(null);
        this.loadingView = (View) bindings[1];
        this.couldNotLoadView = (View) bindings[2];
        this.newestVersionView = (View) bindings[3];
        this.needToUpdateAppView = (View) bindings[4];
        this.newFirmwareView = (View) bindings[5];
        this.descriptionView = (TextView) bindings[6];
        this.dateView = (TextView) bindings[7];
        this.softwareView = (TextView) bindings[9];
        // Removes the binding tags that mapBindings used for lookup from the tagged views; index 8
        // is left out because that view was matched by id, not by tag.
        for (int i = 1; i < 10; i++) {
            if (i != 8) ((View) bindings[i]).setTag(null);
        }
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Any non-zero value is enough, because executeBindings never tests individual
                // bits and always rewrites every view.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 88 is the only variable id this binding accepts; any other id returns false so the
        // caller knows nothing was applied.
        if (88 == variableId) {
            setViewModel((UpdateDeviceViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable UpdateDeviceViewModel ViewModel) {
        // Slot 8 watches the view model object itself; passing another view model or null drops
        // the previous registration.
        updateRegistration(8, ViewModel);
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(88);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Field id 0 is what an ObservableBoolean or ObservableField reports when its value is
        // set, so those changes mark the binding dirty; any other id returns false and schedules
        // nothing.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // The flag is cleared before the values are read, so a change that arrives during this
            // pass sets it again and triggers another pass instead of being lost.
            mDirtyFlags = 0;
        }
        UpdateDeviceViewModel viewModel = mViewModel;
        // With no view model all eight locals are null: the registrations below are dropped, every
        // panel receives false and every text receives null.
        ObservableBoolean loading = viewModel != null ? viewModel.getLoading() : null;
        ObservableBoolean couldNotLoad = viewModel != null ? viewModel.getCouldNotLoad() : null;
        ObservableBoolean newFirmwareAvailable = viewModel != null ? viewModel.getNewFirmwareAvailable() : null;
        ObservableBoolean needToUpdateApp = viewModel != null ? viewModel.getNeedToUpdateApp() : null;
        ObservableBoolean easyDensHasNewestVersion = viewModel != null ? viewModel.getEasyDensHasNewestVersion() : null;
        ObservableField<String> descriptionText = viewModel != null ? viewModel.getDescriptionText() : null;
        ObservableField<String> dateText = viewModel != null ? viewModel.getDateText() : null;
        ObservableField<String> softwareText = viewModel != null ? viewModel.getSoftwareText() : null;
        // Registering on every pass moves each slot to the current view model's observable; after
        // the view model is replaced, the slots would otherwise keep watching the old one's
        // fields.
        updateRegistration(0, loading);
        updateRegistration(1, couldNotLoad);
        updateRegistration(2, newFirmwareAvailable);
        updateRegistration(3, needToUpdateApp);
        updateRegistration(4, easyDensHasNewestVersion);
        updateRegistration(5, descriptionText);
        updateRegistration(6, dateText);
        updateRegistration(7, softwareText);

        // Each panel gets true only when its flag exists and is set. For example, loading true and
        // couldNotLoad false shows the progress view and hides the failure view. The five flags
        // are passed independently, so several panels can show at once if several flags are set.
        BindingAdaptersKt.setVisibility(this.loadingView, loading != null && loading.get());
        BindingAdaptersKt.setVisibility(this.couldNotLoadView, couldNotLoad != null && couldNotLoad.get());
        BindingAdaptersKt.setVisibility(this.newestVersionView, easyDensHasNewestVersion != null && easyDensHasNewestVersion.get());
        BindingAdaptersKt.setVisibility(this.needToUpdateAppView, needToUpdateApp != null && needToUpdateApp.get());
        BindingAdaptersKt.setVisibility(this.newFirmwareView, newFirmwareAvailable != null && newFirmwareAvailable.get());
        // A null ObservableField or a null value inside it both reach the adapter as null.
        androidx.databinding.adapters.TextViewBindingAdapter.setText(this.descriptionView, descriptionText != null ? descriptionText.get() : null);
        androidx.databinding.adapters.TextViewBindingAdapter.setText(this.dateView, dateText != null ? dateText.get() : null);
        androidx.databinding.adapters.TextViewBindingAdapter.setText(this.softwareView, softwareText != null ? softwareText.get() : null);
    }
}
