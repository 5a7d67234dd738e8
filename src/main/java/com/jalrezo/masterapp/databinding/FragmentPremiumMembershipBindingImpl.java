/*
 * Connects the premium membership screen's layout to a PremiumMembershipViewModel, so that the
 * yearly price text, the monthly button label and which of two panels is visible follow the
 * model's observable values. The constructor maps the inflated view tree into a fourteen-slot
 * array, keeps the views it writes to and wires in three included feature-row bindings. The
 * setters and onFieldChange callbacks only set bits in mDirtyFlags and request a rebind.
 * executeBindings later takes and clears those bits under the lock and updates only the views
 * whose bits are set. Invalidation, pending checks, the lifecycle owner and binding passes are all
 * passed on to the three included rows.
 */
package com.jalrezo.masterapp.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.jalrezo.masterapp.R;

/**
 * Dirty bits used throughout: 0x1 alreadyReceived flag, 0x2 monthly button text, 0x4 the model
 * itself, 0x8 yearly price text, 0x10 full refresh. The masks in executeBindings combine these
 * bits.
 */
public class FragmentPremiumMembershipBindingImpl extends FragmentPremiumMembershipBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Fourteen slots match the array size passed to mapBindings. Slot 3, the LinearLayout,
        // holds three includes of item_premium_feature, which fill slots 6, 7 and 8.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(14);
        sIncludes.setIncludes(3, 
            new String[] {"item_premium_feature", "item_premium_feature", "item_premium_feature"},
            new int[] {6, 7, 8},
            new int[] {R.layout.item_premium_feature,
                R.layout.item_premium_feature,
                R.layout.item_premium_feature});
        // Views located by id rather than by binding tag, mapped to slots 9 to 13. The private
        // constructor hands these slots to the superclass.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.tryAndSubscribeButton, 9);
        sViewsWithIds.put(R.id.fragment_premium_membership_or_dividor_1, 10);
        sViewsWithIds.put(R.id.fragment_premium_membership_or_tv, 11);
        sViewsWithIds.put(R.id.fragment_premium_membership_or_dividor_2, 12);
        sViewsWithIds.put(R.id.closeButton, 13);
    }
    @NonNull
    private final android.widget.RelativeLayout mboundView0;
    @NonNull
    private final android.widget.RelativeLayout mboundView1;
    @NonNull
    private final android.widget.TextView mboundView2;
    @NonNull
    private final android.widget.LinearLayout mboundView3;
    @NonNull
    private final com.jalrezo.masterapp.databinding.ItemPremiumFeatureBinding mboundView6;
    @NonNull
    private final com.jalrezo.masterapp.databinding.ItemPremiumFeatureBinding mboundView7;
    @NonNull
    private final com.jalrezo.masterapp.databinding.ItemPremiumFeatureBinding mboundView8;
    @NonNull
    private final android.widget.RelativeLayout mboundView5;

    /**
     * Walks root's hierarchy with the include and id tables into a 14-element array, then
     * delegates to the private constructor.
     */
    public FragmentPremiumMembershipBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
    }
    private FragmentPremiumMembershipBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 4 is the count of observed local fields, matching ids 0 to 3 in onFieldChange. Slots 13,
        // 10, 12, 11, 4 and 9 fill the superclass view fields in that order.
        super(bindingComponent, root, 4
            , (android.widget.ImageView) bindings[13]
            , (android.view.View) bindings[10]
            , (android.view.View) bindings[12]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[9]
            );
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        // Clears the tag on each mapped view once mapBindings has located it.
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.RelativeLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (android.widget.LinearLayout) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView6 = (com.jalrezo.masterapp.databinding.ItemPremiumFeatureBinding) bindings[6];
        // Registers the included row as a child of this binding.
        setContainedBinding(this.mboundView6);
;
        this.mboundView7 = (com.jalrezo.masterapp.databinding.ItemPremiumFeatureBinding) bindings[7];
        setContainedBinding(this.mboundView7);
;
        this.mboundView8 = (com.jalrezo.masterapp.databinding.ItemPremiumFeatureBinding) bindings[8];
        setContainedBinding(this.mboundView8);
;
        this.mboundView5 = (android.widget.RelativeLayout) bindings[5];
        this.mboundView5.setTag(null);
        this.subscribeMonthlyButton.setTag(null);
        setRootTag(root);
        // Sets the full-refresh bit, so the first executeBindings writes every bound view,
        // including the static feature titles.
        invalidateAll();
    }

    /**
     * Replaces all pending bits with 0x10. Every mask in executeBindings contains 0x10, so every
     * block runs on the next pass. The included rows are invalidated before the rebind is
     * requested.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x10L;
        }
        mboundView6.invalidateAll();
        mboundView7.invalidateAll();
        mboundView8.invalidateAll();
        requestRebind();
    }

    /**
     * True if this binding has any dirty bit, or if any of the three included rows still has
     * pending work.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (mboundView6.hasPendingBindings()) {
            return true;
        }
        if (mboundView7.hasPendingBindings()) {
            return true;
        }
        if (mboundView8.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    /**
     * Accepts only variable id 88, the same id that setViewModel passes to notifyPropertyChanged.
     * Any other id returns false and changes nothing. A non-matching object sent with id 88 fails
     * the cast.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (88 == variableId) {
            setViewModel((com.jalrezo.masterapp.iap.viewmodels.PremiumMembershipViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.jalrezo.masterapp.iap.viewmodels.PremiumMembershipViewModel ViewModel) {
        // Observes the new model as local field 2, replacing the earlier one, then marks bit 0x4.
        // A null model is allowed: the next pass clears both texts and shows mboundView5 while
        // hiding mboundView1.
        updateRegistration(2, ViewModel);
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(88);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        mboundView6.setLifecycleOwner(lifecycleOwner);
        mboundView7.setLifecycleOwner(lifecycleOwner);
        mboundView8.setLifecycleOwner(lifecycleOwner);
    }

    /**
     * Routes change callbacks by local field id: 0 the alreadyReceived boolean, 1 the monthly
     * button text, 2 the model, 3 the yearly price text. Unknown ids return false, so no rebind
     * follows.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelAlreadyReceivedProcducts((androidx.databinding.ObservableBoolean) object, fieldId);
            case 1 :
                return onChangeViewModelSubscribeMonthlyButtonText((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 2 :
                return onChangeViewModel((com.jalrezo.masterapp.iap.viewmodels.PremiumMembershipViewModel) object, fieldId);
            case 3 :
                return onChangeViewModelYearlyPriceText((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelAlreadyReceivedProcducts(androidx.databinding.ObservableBoolean ViewModelAlreadyReceivedProcducts, int fieldId) {
        // Only fieldId 0, a change of the observable's value, marks a bit. Other property ids
        // return false.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelSubscribeMonthlyButtonText(androidx.databinding.ObservableField<java.lang.String> ViewModelSubscribeMonthlyButtonText, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModel(com.jalrezo.masterapp.iap.viewmodels.PremiumMembershipViewModel ViewModel, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelYearlyPriceText(androidx.databinding.ObservableField<java.lang.String> ViewModelYearlyPriceText, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // The bits are copied and cleared under the lock. Changes that arrive during this pass
        // therefore set fresh bits for the next pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String viewModelSubscribeMonthlyButtonTextGet = null;
        java.lang.String viewModelYearlyPriceTextGet = null;
        int viewModelAlreadyReceivedProcducts1 = 0;
        int viewModelAlreadyReceivedProcducts = 0;
        androidx.databinding.ObservableBoolean viewModelAlreadyReceivedProcducts2 = null;
        androidx.databinding.ObservableField<java.lang.String> viewModelSubscribeMonthlyButtonText = null;
        com.jalrezo.masterapp.iap.viewmodels.PremiumMembershipViewModel viewModel = mViewModel;
        boolean viewModelAlreadyReceivedProcducts2Get = false;
        androidx.databinding.ObservableField<java.lang.String> viewModelYearlyPriceText = null;

        // 0x1f means any of the five bits is set. Each inner mask adds one observed value to 0x4
        // and 0x10. For example, a yearly price change sets only 0x8, which matches 0x1c alone, so
        // only mboundView2 is rebound.
        if ((dirtyFlags & 0x1fL) != 0) {


            if ((dirtyFlags & 0x15L) != 0) {
                    if (viewModel != null) {
                        // read viewModel.getAlreadyReceivedProcducts()
                        viewModelAlreadyReceivedProcducts2 = viewModel.getAlreadyReceivedProcducts();
                    }
                // Moves observation to the current ObservableBoolean, or drops it when the model
                // or field is null. A replaced model's fields then stop triggering updates.
                updateRegistration(0, viewModelAlreadyReceivedProcducts2);


                if ((dirtyFlags & 0x15L) != 0) {
                    // read ViewModelAlreadyReceivedProcducts.get()
                    viewModelAlreadyReceivedProcducts2Get = viewModelAlreadyReceivedProcducts2 != null ? viewModelAlreadyReceivedProcducts2.get() : false;
                    if((dirtyFlags & 0x15L) != 0) {
                        if(viewModelAlreadyReceivedProcducts2Get) {
                                dirtyFlags |= 0x40L;
                                dirtyFlags |= 0x100L;
                        }
                        else {
                                dirtyFlags |= 0x20L;
                                dirtyFlags |= 0x80L;
                        }
                    }


                    // read ViewModelAlreadyReceivedProcducts.get() ? View.VISIBLE : View.GONE
                    viewModelAlreadyReceivedProcducts1 = ((viewModelAlreadyReceivedProcducts2Get) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                    // read ViewModelAlreadyReceivedProcducts.get() ? View.GONE : View.VISIBLE
                    viewModelAlreadyReceivedProcducts = ((viewModelAlreadyReceivedProcducts2Get) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
                }
            }
            if ((dirtyFlags & 0x16L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.getSubscribeMonthlyButtonText()
                        viewModelSubscribeMonthlyButtonText = viewModel.getSubscribeMonthlyButtonText();
                    }
                // Same re-registration as above, for the monthly button text as local field 1. Its
                // value falls back to null when missing.
                updateRegistration(1, viewModelSubscribeMonthlyButtonText);


                if ((dirtyFlags & 0x16L) != 0) {
                    // read ViewModelSubscribeMonthlyButtonText.get()
                    viewModelSubscribeMonthlyButtonTextGet = viewModelSubscribeMonthlyButtonText != null ? viewModelSubscribeMonthlyButtonText.get() : null;
                }
            }
            if ((dirtyFlags & 0x1cL) != 0) {

                    if (viewModel != null) {
                        // read viewModel.getYearlyPriceText()
                        viewModelYearlyPriceText = viewModel.getYearlyPriceText();
                    }
                // Observes the yearly price text as local field 3. A null model gives a null text.
                updateRegistration(3, viewModelYearlyPriceText);


                if ((dirtyFlags & 0x1cL) != 0) {
                    // read ViewModelYearlyPriceText.get()
                    viewModelYearlyPriceTextGet = viewModelYearlyPriceText != null ? viewModelYearlyPriceText.get() : null;
                }
            }
        }
        if ((dirtyFlags & 0x15L) != 0) {

            this.mboundView1.setVisibility(viewModelAlreadyReceivedProcducts1);
            this.mboundView5.setVisibility(viewModelAlreadyReceivedProcducts);
        }
        if ((dirtyFlags & 0x1cL) != 0) {

            TextViewBindingAdapter.setText(this.mboundView2, viewModelYearlyPriceTextGet);
        }
        // The feature titles come from string resources and not from the model, so they are set
        // only on a full refresh. Because 0x10 is in every mask, they are also set together with
        // the model-dependent views.
        if ((dirtyFlags & 0x10L) != 0) {

            this.mboundView6.setTitle(com.jalrezo.masterapp.utils.ProjectTextUtil.INSTANCE.plural(getRoot().getContext(), this.getRoot().getResources().getString(R.string.unlimited_batches), true));
            this.mboundView7.setTitle(this.getRoot().getResources().getString(R.string.no_ads));
            this.mboundView8.setTitle(this.getRoot().getResources().getString(R.string.try_now_one_year_for_free));
        }
        if ((dirtyFlags & 0x16L) != 0) {

            TextViewBindingAdapter.setText(this.subscribeMonthlyButton, viewModelSubscribeMonthlyButtonTextGet);
        }
        // Runs pending bindings on the included rows after this binding's own views are updated.
        executeBindingsOn(mboundView6);
        executeBindingsOn(mboundView7);
        executeBindingsOn(mboundView8);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
