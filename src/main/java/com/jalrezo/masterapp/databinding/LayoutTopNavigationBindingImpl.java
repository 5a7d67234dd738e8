/*
 * Styles the top navigation bar's two device-selector entries from MainActivityViewModel.
 * setViewModel registers the view model as observable field 0, so its change notifications come
 * back through onFieldChange and onChangeViewModel as dirty bits; setVariable routes id 88 to the
 * same setter. executeBindings reads the selected measure type once and styles both entries from
 * it. The matching entry gets the active font color and the active background drawable; the other
 * gets the inactive color and a null background. The views listed in sViewsWithIds are only looked
 * up and handed to the base class; nothing here updates them.
 */
package com.jalrezo.masterapp.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.jalrezo.masterapp.R;

public class LayoutTopNavigationBindingImpl extends LayoutTopNavigationBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // Maps each listed view id to its slot in the array that mapBindings fills. The 11 passed
        // there covers slots 0 through 10, with slot 0 being the root.
        sViewsWithIds.put(R.id.relativeLayout2, 5);
        sViewsWithIds.put(R.id.layout_top_navigation_back_button_iv, 6);
        sViewsWithIds.put(R.id.layout_top_navigation_primary_button_iv, 7);
        sViewsWithIds.put(R.id.layout_top_navigation_title, 8);
        sViewsWithIds.put(R.id.layout_top_navigation_button_container, 9);
        sViewsWithIds.put(R.id.layout_top_navigation_device_selector_container, 10);
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout mboundView0;

    public LayoutTopNavigationBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    private LayoutTopNavigationBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the count of observable local fields, which is the single slot the view model
        // takes through updateRegistration(0, ...).
        super(bindingComponent, root, 1
            , (android.widget.ImageButton) bindings[6]
            , (android.widget.LinearLayout) bindings[9]
            , (android.widget.LinearLayout) bindings[10]
            , (android.widget.LinearLayout) bindings[1]
            , (android.widget.TextView) bindings[2]
            , (android.widget.LinearLayout) bindings[3]
            , (android.widget.TextView) bindings[4]
            , (android.widget.ImageButton) bindings[7]
            , (android.widget.TextView) bindings[8]
            , (android.widget.RelativeLayout) bindings[5]
            );
        this.mDirtyFlags = -1;
        // These four selector views are the only ones executeBindings writes to; their tags are
        // cleared once they are mapped.
        this.layoutTopNavigationDeviceSelectorEasydensContainer.setTag(null);
        this.layoutTopNavigationDeviceSelectorEasydensTv.setTag(null);
        this.layoutTopNavigationDeviceSelectorSmartrefContainer.setTag(null);
        this.layoutTopNavigationDeviceSelectorSmartrefTv.setTag(null);
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Sets the flags to 0x4, the full-refresh bit. It lies inside the 0x7 mask, so the first
        // pass styles both entries even when no view model is set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x4L;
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
        if (88 == variableId) {
            setViewModel((com.jalrezo.masterapp.MainActivityViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable com.jalrezo.masterapp.MainActivityViewModel ViewModel) {
        // Registering under local field 0 routes this object's change notifications to
        // onFieldChange, which then marks the bindings dirty.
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
                // Only slot 0 is ever registered, so every notification lands in
                // onChangeViewModel.
                return onChangeViewModel((com.jalrezo.masterapp.MainActivityViewModel) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModel(com.jalrezo.masterapp.MainActivityViewModel ViewModel, int fieldId) {
        // Field id 0 sets bit 0x1, the same bit setViewModel uses, and id 59 sets 0x2. Any other
        // id returns false and schedules no rebind.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == 59) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The snapshot is taken and the flags cleared under one lock, so a notification that
            // arrives during the update sets bits for the following pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.jalrezo.masterapp.MainActivityViewModel viewModel = mViewModel;
        com.jalrezo.masterapp.enums.MeasureType selectedDeviceMeasureType = null;
        boolean isDensitymeterSelected = false;
        boolean isRefractometerSelected = false;
        int easydensTextColor = 0;
        android.graphics.drawable.Drawable easydensBackground = null;
        int smartrefTextColor = 0;
        android.graphics.drawable.Drawable smartrefBackground = null;

        if ((dirtyFlags & 0x7L) != 0) {



                // A null view model leaves the type null. Neither comparison below then matches,
                // and both entries get inactive styling.
                if (viewModel != null) {
                    // read viewModel.selectedDeviceMeasureType
                    selectedDeviceMeasureType = viewModel.getSelectedDeviceMeasureType();
                }


                // read viewModel.selectedDeviceMeasureType == MeasureType.densitymeter
                isDensitymeterSelected = (selectedDeviceMeasureType) == (com.jalrezo.masterapp.enums.MeasureType.densitymeter);
                // read viewModel.selectedDeviceMeasureType == MeasureType.refractometer
                isRefractometerSelected = (selectedDeviceMeasureType) == (com.jalrezo.masterapp.enums.MeasureType.refractometer);
            if((dirtyFlags & 0x7L) != 0) {
                if(isDensitymeterSelected) {
                        dirtyFlags |= 0x40L;
                        dirtyFlags |= 0x400L;
                }
                else {
                        dirtyFlags |= 0x20L;
                        dirtyFlags |= 0x200L;
                }
            }
            if((dirtyFlags & 0x7L) != 0) {
                if(isRefractometerSelected) {
                        dirtyFlags |= 0x10L;
                        dirtyFlags |= 0x100L;
                }
                else {
                        dirtyFlags |= 0x8L;
                        dirtyFlags |= 0x80L;
                }
            }

                // read viewModel.selectedDeviceMeasureType == MeasureType.densitymeter ? @color/topNavigationDeviceSelectorActiveFont : @color/topNavigationDeviceSelectorInactiveFont
                easydensTextColor = ((isDensitymeterSelected) ? (getColorFromResource(layoutTopNavigationDeviceSelectorEasydensTv, R.color.topNavigationDeviceSelectorActiveFont)) : (getColorFromResource(layoutTopNavigationDeviceSelectorEasydensTv, R.color.topNavigationDeviceSelectorInactiveFont)));
                // read viewModel.selectedDeviceMeasureType == MeasureType.densitymeter ? @drawable/background_top_nav_bar_device_selector_active : null
                easydensBackground = ((isDensitymeterSelected) ? (androidx.appcompat.content.res.AppCompatResources.getDrawable(layoutTopNavigationDeviceSelectorEasydensContainer.getContext(), R.drawable.background_top_nav_bar_device_selector_active)) : (null));
                // read viewModel.selectedDeviceMeasureType == MeasureType.refractometer ? @color/topNavigationDeviceSelectorActiveFont : @color/topNavigationDeviceSelectorInactiveFont
                smartrefTextColor = ((isRefractometerSelected) ? (getColorFromResource(layoutTopNavigationDeviceSelectorSmartrefTv, R.color.topNavigationDeviceSelectorActiveFont)) : (getColorFromResource(layoutTopNavigationDeviceSelectorSmartrefTv, R.color.topNavigationDeviceSelectorInactiveFont)));
                // read viewModel.selectedDeviceMeasureType == MeasureType.refractometer ? @drawable/background_top_nav_bar_device_selector_active : null
                smartrefBackground = ((isRefractometerSelected) ? (androidx.appcompat.content.res.AppCompatResources.getDrawable(layoutTopNavigationDeviceSelectorSmartrefContainer.getContext(), R.drawable.background_top_nav_bar_device_selector_active)) : (null));
        }
        // Both entries are recomputed and written together, so switching the type also clears the
        // previous entry. Example: with refractometer selected, the smartref label gets the active
        // color and its container the active drawable. The easydens label gets the inactive color,
        // and its container's background is set to null, which removes any active drawable left
        // from an earlier pass. Colors are resolved through each label's own context.
        if ((dirtyFlags & 0x7L) != 0) {

            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.layoutTopNavigationDeviceSelectorEasydensContainer, easydensBackground);
            this.layoutTopNavigationDeviceSelectorEasydensTv.setTextColor(easydensTextColor);
            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.layoutTopNavigationDeviceSelectorSmartrefContainer, smartrefBackground);
            this.layoutTopNavigationDeviceSelectorSmartrefTv.setTextColor(smartrefTextColor);
        }
    }
    // dirty flag
    private  long mDirtyFlags = -1L;
}
