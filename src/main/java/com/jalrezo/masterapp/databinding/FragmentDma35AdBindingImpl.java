/*
 * Drives an ad layout from a Dma35AdViewModel: one text view shows one of two title strings, and a
 * linear layout is shown or gone, both chosen from two booleans on the view model. Only
 * setViewModel, a whole-object change on the view model and invalidateAll mark the binding dirty.
 * executeBindings then reads both booleans, picks the string and the visibility, and applies them
 * together.
 */
package com.jalrezo.masterapp.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.jalrezo.masterapp.R;

public class FragmentDma35AdBindingImpl extends FragmentDma35AdBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // No included layouts. Four views with ids take binding slots 3 to 6, after the root, the
        // title text view and the discount layout in slots 0 to 2.
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.fragment_dma_35_ad_iv, 3);
        sViewsWithIds.put(R.id.linearLayout2, 4);
        sViewsWithIds.put(R.id.primaryRoundButton, 5);
        sViewsWithIds.put(R.id.dmaAdCloseButton, 6);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    @NonNull
    private final android.widget.TextView mboundView1;
    @NonNull
    private final android.widget.LinearLayout mboundView2;

    public FragmentDma35AdBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private FragmentDma35AdBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One local observable slot, for the view model; the id views are passed in the parent
        // constructor's order, so slot 6 (close button) goes first.
        super(bindingComponent, root, 1
            , (android.widget.ImageView) bindings[6]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.LinearLayout) bindings[4]
            , (android.widget.TextView) bindings[5]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Clearing the tags removes the binding markers that mapBindings read.
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.LinearLayout) bindings[2];
        this.mboundView2.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 is the invalidate bit; it and the view model bit 0x1 both fall in mask 0x3,
                // so either one forces a full update.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // There are no included bindings, so only this binding's own bits count.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Returns false for any id other than 88.
        boolean variableSet = true;
        // 88: viewModel variable id
        if (88 == variableId) {
            setViewModel((com.jalrezo.masterapp.product_ads.viewmodels.Dma35AdViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable com.jalrezo.masterapp.product_ads.viewmodels.Dma35AdViewModel ViewModel) {
        // Slot 0 listens on the new view model and drops any previous one.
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
                return onChangeViewModel((com.jalrezo.masterapp.product_ads.viewmodels.Dma35AdViewModel) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModel(com.jalrezo.masterapp.product_ads.viewmodels.Dma35AdViewModel ViewModel, int fieldId) {
        // Only a whole-object change (id 0) causes a rebind; a notice for a single property id
        // returns false and leaves the views unchanged.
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
        long dirtyFlags = 0;
        // Flags are copied and cleared under the lock, so changes that arrive during the pass
        // schedule another one.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String viewModelShowRandomTitleViewModelDma35AdTitle20ViewModelDma35AdTitle1 = null;
        boolean viewModelShowDiscount = false;
        int viewModelShowDiscountViewVISIBLEViewGONE = 0;
        boolean viewModelShowRandomTitle = false;
        com.jalrezo.masterapp.product_ads.viewmodels.Dma35AdViewModel ViewModel = mViewModel;

        if ((dirtyFlags & 0x3L) != 0) {



                // With a null view model both booleans stay false, giving dma_35_ad_title_2 and
                // View.GONE.
                if (ViewModel != null) {
                    // read ViewModel.showRandomTitle
                    viewModelShowRandomTitle = ViewModel.getShowRandomTitle();
                    // read ViewModel.showDiscount
                    viewModelShowDiscount = ViewModel.getShowDiscount();
                }
            if((dirtyFlags & 0x3L) != 0) {
                if(viewModelShowRandomTitle) {
                        dirtyFlags |= 0x20L;
                }
                else {
                        dirtyFlags |= 0x10L;
                }
            }
            if((dirtyFlags & 0x3L) != 0) {
                if(viewModelShowDiscount) {
                        dirtyFlags |= 0x8L;
                }
                else {
                        dirtyFlags |= 0x4L;
                }
            }


                // read ViewModel.showRandomTitle ? @string/dma_35_ad_title_1 : @string/dma_35_ad_title_2
                viewModelShowRandomTitleViewModelDma35AdTitle20ViewModelDma35AdTitle1 = ((viewModelShowRandomTitle) ? (mboundView1.getResources().getString(R.string.dma_35_ad_title_1)) : (mboundView1.getResources().getString(R.string.dma_35_ad_title_2)));
                // read ViewModel.showDiscount ? View.VISIBLE : View.GONE
                viewModelShowDiscountViewVISIBLEViewGONE = ((viewModelShowDiscount) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }
        // Example: showRandomTitle true and showDiscount false set the title to dma_35_ad_title_1
        // and set the discount layout to GONE, which also frees its space.
        if ((dirtyFlags & 0x3L) != 0) {

            // TextViewBindingAdapter.setText skips the update when the new text equals the current
            // text.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, viewModelShowRandomTitleViewModelDma35AdTitle20ViewModelDma35AdTitle1);
            this.mboundView2.setVisibility(viewModelShowDiscountViewVISIBLEViewGONE);
        }
    }
    /**
     * Starts as all ones; invalidateAll in the constructor narrows it to 0x2.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel
        flag 1 (0x2L): null
        flag 2 (0x4L): viewModel.showDiscount ? View.VISIBLE : View.GONE
        flag 3 (0x8L): viewModel.showDiscount ? View.VISIBLE : View.GONE
        flag 4 (0x10L): viewModel.showRandomTitle ? @string/dma_35_ad_title_1 : @string/dma_35_ad_title_2
        flag 5 (0x20L): viewModel.showRandomTitle ? @string/dma_35_ad_title_1 : @string/dma_35_ad_title_2
    flag mapping end*/
}
