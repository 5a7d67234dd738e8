/*
 * Keeps one discount layout in step with a NewEasyDensDiscountViewModel. setViewModel, or a change
 * event from a watched value, sets bits in mDirtyFlags and asks for a rebind. executeBindings
 * later reads those bits, re-reads only the values behind them and writes them to two views. The
 * view model, its showDiscountText flag and its discountText field each sit in one of three
 * listener slots, so replacing any of them moves the listener. Every read and write of the dirty
 * bits is done under synchronized(this), so setters and change callbacks can mark work while a
 * pass takes its snapshot.
 */
package com.jalrezo.masterapp.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.jalrezo.masterapp.R;

public class FragmentNewEasyDensDiscountBindingImpl extends FragmentNewEasyDensDiscountBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps each view id to its index in the array that mapBindings fills. Indices 0 to 2 are
        // not listed because they hold the root and the two views this class writes to.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.fragment_new_easy_dens_discount_iv, 3);
        sViewsWithIds.put(R.id.linearLayout2, 4);
        sViewsWithIds.put(R.id.primaryRoundButton, 5);
        sViewsWithIds.put(R.id.closeButton, 6);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    @NonNull
    private final android.widget.LinearLayout mboundView1;
    @NonNull
    private final android.widget.TextView mboundView2;

    public FragmentNewEasyDensDiscountBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The array size 7 must cover the highest index used, 6, or mapBindings would have no slot
        // for the close button.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private FragmentNewEasyDensDiscountBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 3 is the number of listener slots and matches the ids 0, 1 and 2 used by
        // updateRegistration and onFieldChange. Each cast must match the view type stored at that
        // index.
        super(bindingComponent, root, 3
            , (android.widget.ImageView) bindings[6]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.LinearLayout) bindings[4]
            , (android.widget.TextView) bindings[5]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Clears the tag each bound view carried for mapping, now that the view is held in a
        // field.
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.LinearLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        // Stores this binding on the root view so it can be looked up from that view later.
        setRootTag(root);
        // Runs after the field initializer, so the all-ones start value is replaced by the single
        // full-rebind bit before the first pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, because 0x8 alone matches both masks 0xb and 0xe in
                // executeBindings, so the per-source bits would add nothing.
                mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Returns true while any bit is set, including the full-rebind bit left by the
            // constructor until the first pass has run.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only variable id 88 is accepted, and it goes to setViewModel. Any other id returns
        // false, which tells the caller the variable does not belong to this layout.
        if (88 == variableId) {
            setViewModel((com.jalrezo.masterapp.product_ads.viewmodels.NewEasyDensDiscountViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable com.jalrezo.masterapp.product_ads.viewmodels.NewEasyDensDiscountViewModel ViewModel) {
        // Moves the listener in slot 1 from the old view model to the new one. With a null
        // argument the slot is left empty, and the next pass shows no text and hides the
        // container.
        updateRegistration(1, ViewModel);
        this.mViewModel = ViewModel;
        synchronized(this) {
            // 0x2 is part of both masks 0xb and 0xe, so the next pass refreshes both the
            // visibility and the text.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(88);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot the changed object was registered in. Returning true tells the
        // base class that the change needs a rebind.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelShowDiscountText((androidx.databinding.ObservableBoolean) object, fieldId);
            case 1 :
                return onChangeViewModel((com.jalrezo.masterapp.product_ads.viewmodels.NewEasyDensDiscountViewModel) object, fieldId);
            case 2 :
                return onChangeViewModelDiscountText((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelShowDiscountText(androidx.databinding.ObservableBoolean ViewModelShowDiscountText, int fieldId) {
        // Only field id 0, a change of the whole object, marks work. A notice with any other field
        // id returns false and leaves the views as they are.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModel(com.jalrezo.masterapp.product_ads.viewmodels.NewEasyDensDiscountViewModel ViewModel, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelDiscountText(androidx.databinding.ObservableField<java.lang.String> ViewModelDiscountText, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Takes and clears the flags in one locked step. A change that arrives while views are
        // being written then sets a fresh bit and schedules another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        androidx.databinding.ObservableBoolean viewModelShowDiscountText = null;
        java.lang.String viewModelDiscountText = null;
        int viewModelShowDiscountTextViewVISIBLEViewGONE = 0;
        com.jalrezo.masterapp.product_ads.viewmodels.NewEasyDensDiscountViewModel viewModel = mViewModel;
        androidx.databinding.ObservableField<java.lang.String> viewModelDiscountText1 = null;
        boolean viewModelShowDiscountTextGet = false;

        // 0xf covers all four source bits, so a pass with none of them set reads nothing.
        if ((dirtyFlags & 0xfL) != 0) {


            // Mask 0xb joins the full-rebind bit, the view model bit and the flag bit. For
            // example, a pass with only 0x4 set (a new discount text) skips this block and leaves
            // the container's visibility unchanged.
            if ((dirtyFlags & 0xbL) != 0) {

                if (viewModel != null) {
                    // read viewModel.showDiscountText
                    viewModelShowDiscountText = viewModel.getShowDiscountText();
                }
                // Re-registers slot 0 on every pass through this block, so a replaced flag object
                // is watched and the old one released. With a null view model this registers null
                // and the flag reads as false.
                updateRegistration(0, viewModelShowDiscountText);


                if (viewModelShowDiscountText != null) {
                    // read viewModel.showDiscountText.get()
                    viewModelShowDiscountTextGet = viewModelShowDiscountText.get();
                }
            if((dirtyFlags & 0xbL) != 0) {
                if(viewModelShowDiscountTextGet) {
                        dirtyFlags |= 0x20L;
                }
                else {
                        dirtyFlags |= 0x10L;
                }
            }


                // read (viewModel.showDiscountText.get()) ? View.VISIBLE : View.GONE
                viewModelShowDiscountTextViewVISIBLEViewGONE = ((viewModelShowDiscountTextGet) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
            // Mask 0xe joins the full-rebind bit, the view model bit and the text bit, so a change
            // to the flag alone (0x1) does not re-read the text.
            if ((dirtyFlags & 0xeL) != 0) {

                if (viewModel != null) {
                    // read viewModel.discountText
                    viewModelDiscountText1 = viewModel.getDiscountText();
                }
                // Re-registers slot 2 with the field just read, or with null when the view model
                // is missing.
                updateRegistration(2, viewModelDiscountText1);


                if (viewModelDiscountText1 != null) {
                    // read viewModel.discountText.get()
                    viewModelDiscountText = viewModelDiscountText1.get();
                }
            }
        }
        // Views are written only after every value has been read, and only for the groups whose
        // bits were set in this pass.
        if ((dirtyFlags & 0xbL) != 0) {

            // GONE rather than INVISIBLE, so a hidden discount row takes no space. Both a false
            // flag and a missing view model hide it.
            this.mboundView1.setVisibility(viewModelShowDiscountTextViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0xeL) != 0) {

            // The adapter gets the raw value, which is null when a missing view model or field
            // left it unread.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, viewModelDiscountText);
        }
    }
    // bits 0-2: showDiscountText, viewModel, discountText; bit 3: full rebind; bits 4-5: GONE/VISIBLE branch
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
