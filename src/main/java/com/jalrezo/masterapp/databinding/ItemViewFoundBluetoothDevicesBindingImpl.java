/*
 * Keeps one row of the found-Bluetooth-devices list in step with a
 * FoundBluetoothDevicesItemViewModel. The name and description fill the two text views, the
 * disabled flag picks their text colours, and checked together with disabled decides which of the
 * two icons shows. setViewModel and the change callbacks only set bits in mDirtyFlags under the
 * object's lock and ask for a rebind. executeBindings later takes and clears those bits and
 * refreshes only the views whose inputs changed. Each observable it reads is registered in a fixed
 * slot (0 checked, 1 disabled, 2 description, 3 name, 4 the view model), and onFieldChange maps a
 * notification from a slot back to its dirty bit.
 */
package com.jalrezo.masterapp.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.jalrezo.masterapp.R;
import com.jalrezo.masterapp.bindingadapters.BindingAdaptersKt;

public class ItemViewFoundBluetoothDevicesBindingImpl extends ItemViewFoundBluetoothDevicesBinding  {

    /**
     * Both tables are null, so mapBindings finds views only through their layout tags, with no
     * included layouts and no id-only views.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final android.widget.ImageView firstIcon;
    @NonNull
    private final android.widget.ImageView secondIcon;
    /**
     * Bits 0x1 to 0x10 match slots 0 to 4 and 0x20 means rebind everything; the all-ones start
     * keeps hasPendingBindings true until the constructor's invalidateAll narrows it to 0x20.
     */
    private long mDirtyFlags = 0xffffffffffffffffL;

    public ItemViewFoundBluetoothDevicesBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The 5 is the size of the bindings array: index 0 is the root layout, 1 the title, 2 the
        // description, 3 and 4 the two icons.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private ItemViewFoundBluetoothDevicesBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Here 5 is the number of observable slots (0 to 4), which is separate from the array size
        // above even though both are 5.
        super(bindingComponent, root, 5
            , (android.widget.RelativeLayout) bindings[0]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[1]
            );
        // Clears the tags that mapBindings used to find each view, so the views carry no binding
        // markers once they are wired.
        this.itemViewFoundBluetoothDevices.setTag(null);
        this.itemViewFoundBluetoothDevicesDescription.setTag(null);
        this.itemViewFoundBluetoothDevicesTitle.setTag(null);
        this.firstIcon = (android.widget.ImageView) bindings[3];
        this.firstIcon.setTag(null);
        this.secondIcon = (android.widget.ImageView) bindings[4];
        this.secondIcon.setTag(null);
        setRootTag(root);
        // Forces the first executeBindings to refresh every view even when no view model has been
        // set yet.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x20 is inside every mask that executeBindings tests (0x33, 0x32, 0x34, 0x38),
                // so a full invalidation refreshes every view.
                mDirtyFlags = 0x20L;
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
        // 88 is the only id this binding accepts; any other id returns false, so the caller can
        // tell the variable was not applied.
        if (88 == variableId) {
            setViewModel((com.jalrezo.masterapp.bluetooth.ui.viewmodels.FoundBluetoothDevicesItemViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable com.jalrezo.masterapp.bluetooth.ui.viewmodels.FoundBluetoothDevicesItemViewModel ViewModel) {
        // Moves the slot-4 subscription to the new view model (or drops it on null) before storing
        // it, so its change notifications reach onChangeViewModel.
        updateRegistration(4, ViewModel);
        this.mViewModel = ViewModel;
        synchronized(this) {
            // 0x10 falls inside every mask in executeBindings, so a new view model re-reads all
            // four of its fields.
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(88);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Each slot number must match the updateRegistration index used for that observable in
        // executeBindings; an unknown slot reports no change.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelChecked((androidx.databinding.ObservableBoolean) object, fieldId);
            case 1 :
                return onChangeViewModelDisabled((androidx.databinding.ObservableBoolean) object, fieldId);
            case 2 :
                return onChangeViewModelDescription((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 3 :
                return onChangeViewModelName((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 4 :
                return onChangeViewModel((com.jalrezo.masterapp.bluetooth.ui.viewmodels.FoundBluetoothDevicesItemViewModel) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelChecked(androidx.databinding.ObservableBoolean ViewModelChecked, int fieldId) {
        // Only a notification with fieldId 0 sets the bit and returns true; any other fieldId is
        // ignored. The three callbacks below follow the same pattern.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelDisabled(androidx.databinding.ObservableBoolean ViewModelDisabled, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelDescription(androidx.databinding.ObservableField<java.lang.String> ViewModelDescription, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelName(androidx.databinding.ObservableField<java.lang.String> ViewModelName, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModel(com.jalrezo.masterapp.bluetooth.ui.viewmodels.FoundBluetoothDevicesItemViewModel ViewModel, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and zeroing the flags under the lock means a change that arrives while views
            // are being updated sets fresh bits and causes another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        boolean viewModelCheckedGet = false;
        androidx.databinding.ObservableBoolean viewModelDisabled = null;
        int viewModelDisabledViewModelTitleColorViewModelDisabledViewModelFontGhostSmallButtonDisabledViewModelFontBody = 0;
        int viewModelDisabledViewModelDescriptionColorViewModelDisabledViewModelFontGhostSmallButtonDisabledViewModelFontSecond = 0;
        boolean viewModelCheckedInverse = false;
        boolean viewModelDisabledInverse = false;
        com.jalrezo.masterapp.bluetooth.ui.viewmodels.FoundBluetoothDevicesItemViewModel viewModel = mViewModel;
        androidx.databinding.ObservableField<java.lang.String> viewModelDescription = null;
        java.lang.String viewModelDescriptionGet = null;
        androidx.databinding.ObservableBoolean viewModelChecked = null;
        androidx.databinding.ObservableField<java.lang.String> viewModelName = null;
        boolean firstIconVisible = false;
        boolean secondIconVisible = false;
        java.lang.String viewModelNameGet = null;
        boolean viewModelDisabledGet = false;

        // 0x3f covers all six input bits; when none is set, the reads below are skipped and their
        // locals keep their defaults.
        if ((dirtyFlags & 0x3fL) != 0) {


            // 0x33 = checked (0x1) + disabled (0x2) + view model (0x10) + all (0x20), the inputs
            // that feed icon visibility.
            if ((dirtyFlags & 0x33L) != 0) {
                    // read viewModel.checked
                    viewModelChecked = (viewModel != null) ? viewModel.getChecked() : null;

                    // Re-registering on every read follows the current checked object; a null view
                    // model yields null, which releases slot 0.
                    updateRegistration(0, viewModelChecked);

                    // read viewModel.checked.get()
                    viewModelCheckedGet = (viewModelChecked != null) ? viewModelChecked.get() : false;
                    // These branch bits live only in the local copy. Exactly one of 0x800 or 0x400
                    // and one of 0x2000 or 0x1000 is set, so after this block 0x2800 is always
                    // non-zero.
                    if((dirtyFlags & 0x33L) != 0) {
                        if(viewModelCheckedGet) {
                                dirtyFlags |= 0x800L;
                        }
                        else {
                                dirtyFlags |= 0x400L;
                        }
                    }
                    // read !viewModel.checked.get()
                    viewModelCheckedInverse = !viewModelCheckedGet;
                    if((dirtyFlags & 0x33L) != 0) {
                        if(viewModelCheckedInverse) {
                                dirtyFlags |= 0x2000L;
                        }
                        else {
                                dirtyFlags |= 0x1000L;
                        }
                    }
            }
            // 0x32 = disabled + view model + all; only these affect the text colours.
            if ((dirtyFlags & 0x32L) != 0) {


                    // read viewModel.disabled
                    viewModelDisabled = (viewModel != null) ? viewModel.getDisabled() : null;

                    updateRegistration(1, viewModelDisabled);

                    // read viewModel.disabled.get()
                    viewModelDisabledGet = (viewModelDisabled != null) ? viewModelDisabled.get() : false;
                    if((dirtyFlags & 0x32L) != 0) {
                        if(viewModelDisabledGet) {
                                dirtyFlags |= 0x80L;
                                dirtyFlags |= 0x200L;
                        }
                        else {
                                dirtyFlags |= 0x40L;
                                dirtyFlags |= 0x100L;
                        }
                    }

                    // For example, disabled true gives both texts fontGhostSmallButtonDisabled,
                    // while disabled false gives the title fontBody and the description
                    // fontSecond.
                    if(viewModelDisabledGet) {
                            viewModelDisabledViewModelTitleColorViewModelDisabledViewModelFontGhostSmallButtonDisabledViewModelFontBody = getColorFromResource(itemViewFoundBluetoothDevicesTitle, R.color.fontGhostSmallButtonDisabled);
                            viewModelDisabledViewModelDescriptionColorViewModelDisabledViewModelFontGhostSmallButtonDisabledViewModelFontSecond = getColorFromResource(itemViewFoundBluetoothDevicesDescription, R.color.fontGhostSmallButtonDisabled);
                    }
                    else {
                            viewModelDisabledViewModelTitleColorViewModelDisabledViewModelFontGhostSmallButtonDisabledViewModelFontBody = getColorFromResource(itemViewFoundBluetoothDevicesTitle, R.color.fontBody);
                            viewModelDisabledViewModelDescriptionColorViewModelDisabledViewModelFontGhostSmallButtonDisabledViewModelFontSecond = getColorFromResource(itemViewFoundBluetoothDevicesDescription, R.color.fontSecond);
                    }
            }
            // 0x34 = description + view model + all; a null view model or field leaves the text
            // null.
            if ((dirtyFlags & 0x34L) != 0) {


                    // read viewModel.description
                    viewModelDescription = (viewModel != null) ? viewModel.getDescription() : null;

                    updateRegistration(2, viewModelDescription);


                    // read viewModel.description.get()
                    viewModelDescriptionGet = (viewModelDescription != null) ? viewModelDescription.get() : null;
            }
            // 0x38 = name + view model + all, the same scheme applied to the title.
            if ((dirtyFlags & 0x38L) != 0) {


                    // read viewModel.name
                    viewModelName = (viewModel != null) ? viewModel.getName() : null;

                    updateRegistration(3, viewModelName);


                    // read viewModel.name.get()
                    viewModelNameGet = (viewModelName != null) ? viewModelName.get() : null;
            }
        }

        // read !viewModel.disabled.get(), needed only when an icon may be shown
        if ((dirtyFlags & 0x2800L) != 0) {
            // This block runs whenever the checked block ran (see 0x2800 above), so disabled is
            // read here even when the 0x32 block was skipped, for example on a change to checked
            // alone.
            if (viewModel != null) {
                viewModelDisabled = viewModel.getDisabled();
            }
            updateRegistration(1, viewModelDisabled);

            if (viewModelDisabled != null) {
                viewModelDisabledGet = viewModelDisabled.get();
            }
            // This repeats the branch-bit marking from the disabled block so that the local flags
            // agree however disabled was reached.
            if((dirtyFlags & 0x32L) != 0) {
                if(viewModelDisabledGet) {
                        dirtyFlags |= 0x80L;
                        dirtyFlags |= 0x200L;
                }
                else {
                        dirtyFlags |= 0x40L;
                        dirtyFlags |= 0x100L;
                }
            }
            viewModelDisabledInverse = !viewModelDisabledGet;
        }

        // For example, checked false and disabled false show only the first icon, checked true and
        // disabled false show only the second, and disabled true hides both. A null view model
        // reads as not checked and not disabled, so the first icon shows.
        if ((dirtyFlags & 0x33L) != 0) {
            // read !viewModel.checked.get() ? !viewModel.disabled.get() : false
            firstIconVisible = (viewModelCheckedInverse) ? viewModelDisabledInverse : false;
            // read viewModel.checked.get() ? !viewModel.disabled.get() : false
            secondIconVisible = (viewModelCheckedGet) ? viewModelDisabledInverse : false;
        }
        if ((dirtyFlags & 0x34L) != 0) {

            // Description text is written only when its own bits are set, so a change to checked
            // never resets the text.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.itemViewFoundBluetoothDevicesDescription, viewModelDescriptionGet);
        }
        if ((dirtyFlags & 0x32L) != 0) {

            // The colours were resolved in the 0x32 block above, so they apply only under the same
            // mask that computed them.
            this.itemViewFoundBluetoothDevicesDescription.setTextColor(viewModelDisabledViewModelDescriptionColorViewModelDisabledViewModelFontGhostSmallButtonDisabledViewModelFontSecond);
            this.itemViewFoundBluetoothDevicesTitle.setTextColor(viewModelDisabledViewModelTitleColorViewModelDisabledViewModelFontGhostSmallButtonDisabledViewModelFontBody);
        }
        if ((dirtyFlags & 0x38L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.itemViewFoundBluetoothDevicesTitle, viewModelNameGet);
        }
        if ((dirtyFlags & 0x33L) != 0) {

            // Both icons are updated together because each visibility depends on checked and
            // disabled at once.
            BindingAdaptersKt.setVisibility(this.firstIcon, firstIconVisible);
            BindingAdaptersKt.setVisibility(this.secondIcon, secondIconVisible);
        }
    }
}
