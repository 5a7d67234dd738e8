/*
 * Binds one unit-picker row, a LinearLayout container holding a TextView, to a measure type, a
 * click listener and the main activity view model. Setters and observable callbacks only record
 * dirty bits in mDirtyFlags under the object lock and then request a rebind. executeBindings later
 * takes and clears those bits and updates just the views whose inputs changed. The row counts as
 * selected when the view model's selected device measure type is the same reference as this row's
 * measure type, and that choice switches the container background and the text colour.
 */
package com.jalrezo.masterapp.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.jalrezo.masterapp.R;

public class ItemUnitPickerBindingImpl extends ItemUnitPickerBinding  {

    /**
     * Both tables stay null, so mapBindings fills the two-slot array from the layout's tagged
     * views alone.
     */
    @Nullable
    private static final IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }

    public ItemUnitPickerBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The 2 sizes the bindings array: slot 0 is the container and slot 1 the text view,
        // matching the casts in the private constructor.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    private ItemUnitPickerBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 reserves a single observable slot, which setViewModel uses for the view model.
        super(bindingComponent, root, 1
            , (android.widget.LinearLayout) bindings[0]
            , (android.widget.TextView) bindings[1]
            );
        this.layoutTopNavigationDeviceSelectorItemContainer.setTag(null);
        this.layoutTopNavigationDeviceSelectorItemTv.setTag(null);
        setRootTag(root);
        // Starting from the all-changed bit makes the first executeBindings pass set the
        // background, the colour and the click listener together.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x10 falls inside both masks tested by executeBindings (0x1b and 0x14), so the
                // next pass rewrites every bound view property.
                mDirtyFlags = 0x10L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit counts as pending, so a pass that has not yet run after a setter or
            // invalidateAll reports true.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Each id matches the one the corresponding setter passes to notifyPropertyChanged; an
        // unknown id returns false and leaves state untouched, and a value of the wrong type fails
        // the cast.
        if (35 == variableId) {
            setMeasureType((com.jalrezo.masterapp.enums.MeasureType) variable);
        }
        else if (41 == variableId) {
            setOnClick((android.view.View.OnClickListener) variable);
        }
        else if (88 == variableId) {
            setViewModel((com.jalrezo.masterapp.MainActivityViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setMeasureType(@Nullable com.jalrezo.masterapp.enums.MeasureType MeasureType) {
        this.mMeasureType = MeasureType;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(35);
        super.requestRebind();
    }
    @Override
    public void setOnClick(@Nullable android.view.View.OnClickListener OnClick) {
        this.mOnClick = OnClick;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(41);
        super.requestRebind();
    }
    @Override
    public void setViewModel(@Nullable com.jalrezo.masterapp.MainActivityViewModel ViewModel) {
        // Registering in slot 0 routes later change notifications from this view model into
        // onFieldChange with localFieldId 0.
        updateRegistration(0, ViewModel);
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(88);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModel((com.jalrezo.masterapp.MainActivityViewModel) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModel(com.jalrezo.masterapp.MainActivityViewModel ViewModel, int fieldId) {
        // Field id 0 dirties the whole view model (0x1), while 59 dirties only the selected-type
        // bit 0x8; both lie inside the 0x1b mask, so either one recomputes the selection state,
        // and any other id returns false with no rebind.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == 59) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copying and zeroing under the lock means a change that arrives while views are being
        // updated sets fresh bits and leads to another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.jalrezo.masterapp.enums.MeasureType measureType = mMeasureType;
        android.view.View.OnClickListener onClick = mOnClick;
        int selectorTextColor = 0;
        com.jalrezo.masterapp.MainActivityViewModel viewModel = mViewModel;
        com.jalrezo.masterapp.enums.MeasureType selectedDeviceMeasureTypeViewModel = null;
        boolean measureTypeSelected = false;
        android.graphics.drawable.Drawable selectorBackground = null;

        // 0x1b covers viewModel, measureType, selectedDeviceMeasureType and the all bit, so a
        // change to onClick alone (0x4) skips this work.
        if ((dirtyFlags & 0x1bL) != 0) {


            // With a null view model the selected type stays null, so a row whose measure type is
            // also null compares equal and is drawn as selected.
            if (viewModel != null) {
                // read viewModel.selectedDeviceMeasureType
                selectedDeviceMeasureTypeViewModel = viewModel.getSelectedDeviceMeasureType();
            }


            // compare measureType with viewModel.selectedDeviceMeasureType
            measureTypeSelected = (selectedDeviceMeasureTypeViewModel) == (measureType);
            if((dirtyFlags & 0x1bL) != 0) {
                if(measureTypeSelected) {
                        dirtyFlags |= 0x40L;
                        dirtyFlags |= 0x100L;
                }
                else {
                        dirtyFlags |= 0x20L;
                        dirtyFlags |= 0x80L;
                }
            }
            if (measureTypeSelected) {
                // Passing a null background when the row is unselected removes the active drawable
                // instead of leaving the previous one on the container.
                selectorBackground = androidx.appcompat.content.res.AppCompatResources.getDrawable(layoutTopNavigationDeviceSelectorItemContainer.getContext(), R.drawable.background_top_nav_bar_device_selector_active);
            }
            else {
                selectorBackground = null;
            }

            selectorTextColor = getColorFromResource(layoutTopNavigationDeviceSelectorItemTv, measureTypeSelected ? R.color.topNavigationDeviceSelectorActiveFont : R.color.topNavigationDeviceSelectorInactiveFont);
        }
        if ((dirtyFlags & 0x1bL) != 0) {

            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.layoutTopNavigationDeviceSelectorItemContainer, selectorBackground);
            this.layoutTopNavigationDeviceSelectorItemTv.setTextColor(selectorTextColor);
        }
        // 0x14 is the onClick bit or the all bit, so the listener is reattached only when it
        // changes or when everything is invalidated.
        if ((dirtyFlags & 0x14L) != 0) {

            this.layoutTopNavigationDeviceSelectorItemContainer.setOnClickListener(onClick);
        }
    }
    // bits: 0x1 viewModel, 0x2 measureType, 0x4 onClick, 0x8 viewModel.selectedDeviceMeasureType, 0x10 all
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
