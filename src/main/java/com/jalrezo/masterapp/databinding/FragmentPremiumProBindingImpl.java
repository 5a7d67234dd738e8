/*
 * Binds the premium purchase screen to a PremiumProViewModel. The constructor maps the inflated
 * layout's views and seven included item bindings into fields. After that, changes to the view
 * model or to the two duration rows set bits in mDirtyFlags under the object's lock and ask for a
 * rebind. executeBindings later takes and clears those bits and updates only the views whose masks
 * match: prices, free-trial text, which duration row is checked, and whether the action, top and
 * progress areas are visible. invalidateAll, hasPendingBindings, setLifecycleOwner and
 * executeBindings each also pass through to all seven included bindings.
 */
package com.jalrezo.masterapp.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import com.jalrezo.masterapp.R;

public class FragmentPremiumProBindingImpl extends FragmentPremiumProBinding  {

    /**
     * Inside layout node 2, five item_premium_feature rows fill binding slots 7 to 11, and inside
     * node 4, two item_premium_pro_duration rows fill slots 12 and 13; the 23 here is the total
     * slot count and must equal the count passed to mapBindings.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Views found by resource id go into slots 14 to 22, while slots 0 to 6 hold the views that
     * expressions or includes need.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = new ViewDataBinding.IncludedLayouts(23);
        sIncludes.setIncludes(2, 
            new String[] {"item_premium_feature", "item_premium_feature", "item_premium_feature", "item_premium_feature", "item_premium_feature"},
            new int[] {7, 8, 9, 10, 11},
            new int[] {com.jalrezo.masterapp.R.layout.item_premium_feature, com.jalrezo.masterapp.R.layout.item_premium_feature, com.jalrezo.masterapp.R.layout.item_premium_feature, com.jalrezo.masterapp.R.layout.item_premium_feature, com.jalrezo.masterapp.R.layout.item_premium_feature});
        sIncludes.setIncludes(4, 
            new String[] {"item_premium_pro_duration", "item_premium_pro_duration"},
            new int[] {12, 13},
            new int[] {com.jalrezo.masterapp.R.layout.item_premium_pro_duration, com.jalrezo.masterapp.R.layout.item_premium_pro_duration});
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.scrollableContent, 14);
        sViewsWithIds.put(R.id.iconContainer, 15);
        sViewsWithIds.put(R.id.image, 16);
        sViewsWithIds.put(R.id.proBadge, 17);
        sViewsWithIds.put(R.id.fullAccessHeader, 18);
        sViewsWithIds.put(R.id.topNavigationBar, 19);
        sViewsWithIds.put(R.id.cancelButton, 20);
        sViewsWithIds.put(R.id.purchaseButton, 21);
        sViewsWithIds.put(R.id.termsAndPrivacy, 22);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    /**
     * The five included feature rows from slots 7 to 11; they have no public field, so their
     * titles are set only by this class, on full invalidation.
     */
    @NonNull
    private final com.jalrezo.masterapp.databinding.ItemPremiumFeatureBinding mboundView2;
    @NonNull
    private final com.jalrezo.masterapp.databinding.ItemPremiumFeatureBinding mboundView21;
    @NonNull
    private final com.jalrezo.masterapp.databinding.ItemPremiumFeatureBinding mboundView22;
    @NonNull
    private final com.jalrezo.masterapp.databinding.ItemPremiumFeatureBinding mboundView23;
    @NonNull
    private final com.jalrezo.masterapp.databinding.ItemPremiumFeatureBinding mboundView24;
    /**
     * Progress bar in slot 6, shown while products are not yet received, or while a purchase runs
     * once they are.
     */
    @NonNull
    private final android.widget.ProgressBar mboundView6;
    // State variable
    private long mDirtyFlags = -1L;

    /**
     * Fills all 23 slots from the root using the include and id tables, then passes the array to
     * the private constructor; mDirtyFlags starts at -1L, every bit set, until the constructor's
     * invalidateAll narrows it to 0x200.
     */
    public FragmentPremiumProBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 23, sIncludes, sViewsWithIds));
    }
    private FragmentPremiumProBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 3 is the number of observed local fields (0 yearly, 1 monthly, 2 viewModel),
        // matching the cases in onFieldChange; slots are passed in the order of the superclass
        // constructor's parameters.
        super(bindingComponent, root, 3
            , (android.widget.LinearLayout) bindings[3]
            , (android.widget.ImageButton) bindings[20]
            , (android.widget.LinearLayout) bindings[4]
            , (android.widget.LinearLayout) bindings[2]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[18]
            , (android.widget.FrameLayout) bindings[15]
            , (android.widget.ImageView) bindings[16]
            , (com.jalrezo.masterapp.databinding.ItemPremiumProDurationBinding) bindings[13]
            , (android.widget.TextView) bindings[17]
            , (android.widget.TextView) bindings[21]
            , (android.widget.ScrollView) bindings[14]
            , (android.widget.TextView) bindings[22]
            , (android.widget.LinearLayout) bindings[1]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[19]
            , (com.jalrezo.masterapp.databinding.ItemPremiumProDurationBinding) bindings[12]
            );
        // Once a tagged view is stored in its field, its tag is cleared, so the tag that let
        // mapBindings find it is not left on the view.
        this.actionContainer.setTag(null);
        this.durationPickerContainer.setTag(null);
        this.featureContainer.setTag(null);
        this.freeTrialInfoText.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView2 = (com.jalrezo.masterapp.databinding.ItemPremiumFeatureBinding) bindings[7];
        // Each included feature binding is registered as a child of this binding after it is taken
        // from its slot.
        setContainedBinding(this.mboundView2);
        this.mboundView21 = (com.jalrezo.masterapp.databinding.ItemPremiumFeatureBinding) bindings[8];
        setContainedBinding(this.mboundView21);
        this.mboundView22 = (com.jalrezo.masterapp.databinding.ItemPremiumFeatureBinding) bindings[9];
        setContainedBinding(this.mboundView22);
        this.mboundView23 = (com.jalrezo.masterapp.databinding.ItemPremiumFeatureBinding) bindings[10];
        setContainedBinding(this.mboundView23);
        this.mboundView24 = (com.jalrezo.masterapp.databinding.ItemPremiumFeatureBinding) bindings[11];
        setContainedBinding(this.mboundView24);
        this.mboundView6 = (android.widget.ProgressBar) bindings[6];
        this.mboundView6.setTag(null);
        // monthly and yearly were already assigned by the superclass constructor, so here they
        // only need to be registered as children.
        setContainedBinding(this.monthly);
        this.topContainer.setTag(null);
        setContainedBinding(this.yearly);
        // Stores this binding on the root view so DataBindingUtil can find it from that view
        // later.
        setRootTag(root);
        // Sets the full-invalidation bit and schedules the first pass, which writes the fixed
        // titles and reads every view model property.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // Replaces the flags instead of ORing into them; every view-updating mask in
        // executeBindings contains 0x200, so one pass rewrites every view, and the 0x400 branch
        // bit is derived during that pass.
        synchronized(this) {
                mDirtyFlags = 0x200L;
        }
        // The included bindings must be invalidated separately, because this binding's flags do
        // not cover the views inside them.
        mboundView2.invalidateAll();
        mboundView21.invalidateAll();
        mboundView22.invalidateAll();
        mboundView23.invalidateAll();
        mboundView24.invalidateAll();
        yearly.invalidateAll();
        monthly.invalidateAll();
        // Schedules executeBindings instead of running it now.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Checks this binding's own bits first, under the lock, and then each included binding in
        // turn; the first pending one is enough to return true.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (mboundView2.hasPendingBindings()) {
            return true;
        }
        if (mboundView21.hasPendingBindings()) {
            return true;
        }
        if (mboundView22.hasPendingBindings()) {
            return true;
        }
        if (mboundView23.hasPendingBindings()) {
            return true;
        }
        if (mboundView24.hasPendingBindings()) {
            return true;
        }
        if (yearly.hasPendingBindings()) {
            return true;
        }
        if (monthly.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Only variable id 88, the view model, is accepted; any other id changes nothing and
        // returns false.
        boolean variableSet = true;
        // viewModel
        if (88 == variableId) {
            // If an object of another type is passed under id 88, this cast throws
            // ClassCastException.
            setViewModel((com.jalrezo.masterapp.iap.viewmodels.PremiumProViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.jalrezo.masterapp.iap.viewmodels.PremiumProViewModel ViewModel) {
        // Registers for property changes on the new view model at local field 2 before the
        // reference is stored.
        updateRegistration(2, ViewModel);
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x4 is in every view-model mask, so a new view model makes the next pass reread
            // all of its properties.
            mDirtyFlags |= 0x4L;
        }
        // Announces a change to property 88, so observers of this binding's viewModel see the new
        // value.
        notifyPropertyChanged(88);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        // Passes the owner to all seven included bindings so that they observe with the same
        // lifecycle as this one.
        super.setLifecycleOwner(lifecycleOwner);
        mboundView2.setLifecycleOwner(lifecycleOwner);
        mboundView21.setLifecycleOwner(lifecycleOwner);
        mboundView22.setLifecycleOwner(lifecycleOwner);
        mboundView23.setLifecycleOwner(lifecycleOwner);
        mboundView24.setLifecycleOwner(lifecycleOwner);
        yearly.setLifecycleOwner(lifecycleOwner);
        monthly.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId tells which observed object changed (0 yearly, 1 monthly, 2 viewModel);
        // returning true means a rebind is needed, and unknown ids return false.
        switch (localFieldId) {
            case 0 :
                return onChangeYearly((com.jalrezo.masterapp.databinding.ItemPremiumProDurationBinding) object, fieldId);
            case 1 :
                return onChangeMonthly((com.jalrezo.masterapp.databinding.ItemPremiumProDurationBinding) object, fieldId);
            case 2 :
                return onChangeViewModel((com.jalrezo.masterapp.iap.viewmodels.PremiumProViewModel) object, fieldId);
        }
        return false;
    }
    private boolean onChangeYearly(com.jalrezo.masterapp.databinding.ItemPremiumProDurationBinding Yearly, int fieldId) {
        // Only fieldId 0, a change to the whole object, is handled; no mask in executeBindings
        // tests bit 0x1, so it only keeps the binding pending until the next pass clears it.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeMonthly(com.jalrezo.masterapp.databinding.ItemPremiumProDurationBinding Monthly, int fieldId) {
        // Same as for yearly, with bit 0x2 for the monthly row.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModel(com.jalrezo.masterapp.iap.viewmodels.PremiumProViewModel ViewModel, int fieldId) {
        // Field 0 means the whole view model changed, so it sets 0x4, which is in every view-model
        // mask; each other branch sets a single property bit so that only the views reading that
        // property refresh.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        // alreadyReceivedProducts
        else if (fieldId == 4) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        // purchasing
        else if (fieldId == 45) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        // yearlyPrice
        else if (fieldId == 93) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        // yearly
        else if (fieldId == 92) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        // monthlyPrice
        else if (fieldId == 37) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        // freeTrialInfoText
        else if (fieldId == 23) {
            synchronized(this) {
                    mDirtyFlags |= 0x100L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The flags are copied and zeroed in one locked step, so a change that arrives during the
        // pass sets new bits and causes another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // The view model is read once into a local, so the whole pass uses one instance even if
        // setViewModel runs meanwhile.
        com.jalrezo.masterapp.iap.viewmodels.PremiumProViewModel viewModel = mViewModel;
        // These defaults apply when the view model is null: texts stay null and booleans stay
        // false, which makes every inverse true.
        java.lang.String viewModelGetFreeTrialInfoText = null;
        java.lang.String monthlyPriceTryBazzar = null;
        java.lang.String viewModelYearlyPriceTryBazzar = null;
        boolean viewModelYearly = false;
        boolean viewModelYearlyInv = false;
        boolean viewModelPurchasing = false;
        boolean viewModelPurchasingInv = false;
        boolean viewModelAlreadyReceivedProducts = false;
        boolean viewModelAlreadyReceivedProductsInv = false;

        // 0x3fc covers bits 0x4 through 0x200, which are all the bits that need view model reads;
        // a pass caused only by 0x1 or 0x2 skips every read.
        if ((dirtyFlags & 0x3fcL) != 0) {
                // Each mask joins viewModel 0x4, the property's own bit and the full bit 0x200;
                // for freeTrialInfoText that is 0x4 | 0x100 | 0x200 = 0x304.
                if ((dirtyFlags & 0x304L) != 0) {
                        if (viewModel != null) {
                            // read viewModel.freeTrialInfoText
                            viewModelGetFreeTrialInfoText = viewModel.getFreeTrialInfoText();
                        }
                }
                if ((dirtyFlags & 0x284L) != 0) {
                        if (viewModel != null) {
                            // read viewModel.monthlyPrice
                            monthlyPriceTryBazzar = viewModel.getMonthlyPrice();
                        }
                }
                if ((dirtyFlags & 0x244L) != 0) {
                        // The inverse is computed even when the view model is null, so the monthly
                        // row ends up checked and the yearly row unchecked.
                        if (viewModel != null) {
                            // read viewModel.yearly
                            viewModelYearly = viewModel.getYearly();
                        }
                        // read !(viewModel.getYearly())
                        viewModelYearlyInv = !viewModelYearly;
                }
                if ((dirtyFlags & 0x224L) != 0) {
                        if (viewModel != null) {
                            // read viewModel.yearlyPrice
                            viewModelYearlyPriceTryBazzar = viewModel.getYearlyPrice();
                        }
                }
                // 0x214 is viewModel 0x4, purchasing 0x10 and full 0x200; the inverse drives the
                // action container.
                if ((dirtyFlags & 0x214L) != 0) {
                        if (viewModel != null) {
                            // read viewModel.purchasing
                            viewModelPurchasing = viewModel.getPurchasing();
                        }
                        // read !(viewModel.getPurchasing())
                        viewModelPurchasingInv = !viewModelPurchasing;
                }
                // 0x21c adds alreadyReceivedProducts 0x8 to the purchasing mask, because the
                // progress bar depends on both properties.
                if ((dirtyFlags & 0x21cL) != 0) {
                        if (viewModel != null) {
                            // read viewModel.alreadyReceivedProducts
                            viewModelAlreadyReceivedProducts = viewModel.getAlreadyReceivedProducts();
                        }
                        // read !(viewModel.getAlreadyReceivedProducts())
                        viewModelAlreadyReceivedProductsInv = !viewModelAlreadyReceivedProducts;
                        // purchasing only matters for the progress bar once the products have been received
                        if (viewModelAlreadyReceivedProductsInv) {
                                // 0x800 marks that products are missing; the bar is then shown
                                // without any need for purchasing.
                                dirtyFlags |= 0x800L;
                        }
                        else {
                                // 0x400 marks that products have been received, so purchasing has
                                // to be known to decide the bar.
                                dirtyFlags |= 0x400L;
                        }
                }
        }

        // Starts from the value read in the 0x214 block; when only alreadyReceivedProducts changed
        // (dirty 0x8 alone), that block is skipped and the value is still false.
        boolean progressPurchasing = viewModelPurchasing;
        // This covers that case: with dirty 0x8 and products received, 0x400 is set and
        // getPurchasing is read here, so a purchase in progress keeps the bar visible.
        if ((dirtyFlags & 0x400L) != 0 && viewModel != null) {
            // read viewModel.purchasing
            progressPurchasing = viewModel.getPurchasing();
        }
        // read !(viewModel.getAlreadyReceivedProducts()) ? true : viewModel.getPurchasing()
        boolean progressVisible = false;
        if ((dirtyFlags & 0x21cL) != 0) {
            // Example: received false gives true whatever purchasing is; received true with
            // purchasing true gives true; received true with purchasing false gives false.
            progressVisible = viewModelAlreadyReceivedProductsInv ? true : progressPurchasing;
        }

        if ((dirtyFlags & 0x214L) != 0) {
            // Receives the inverted purchasing flag, true while no purchase is running and also
            // when the view model is null.
            com.jalrezo.masterapp.bindingadapters.BindingAdaptersKt.setVisibility(this.actionContainer, viewModelPurchasingInv);
        }
        if ((dirtyFlags & 0x304L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.freeTrialInfoText, viewModelGetFreeTrialInfoText);
        }
        // These texts do not depend on the view model, so they are set only on full invalidation;
        // the second row's title passes the unlimited_batches string through
        // ProjectTextUtil.plural with true.
        if ((dirtyFlags & 0x200L) != 0) {
            this.mboundView2.setTitle(getRoot().getResources().getString(R.string.seven_days_free));
            this.mboundView21.setTitle(com.jalrezo.masterapp.utils.ProjectTextUtil.INSTANCE.plural(getRoot().getContext(), getRoot().getResources().getString(R.string.unlimited_batches), true));
            this.mboundView22.setTitle(getRoot().getResources().getString(R.string.unlimited_measure_units));
            this.mboundView23.setTitle(getRoot().getResources().getString(R.string.cancel_any_time));
            this.mboundView24.setTitle(getRoot().getResources().getString(R.string.no_ads));
            this.monthly.setShowDiscount(false);
            this.yearly.setShowDiscount(true);
        }
        if ((dirtyFlags & 0x21cL) != 0) {
            com.jalrezo.masterapp.bindingadapters.BindingAdaptersKt.setVisibility(this.mboundView6, progressVisible);
        }
        if ((dirtyFlags & 0x284L) != 0) {
            this.monthly.setTitle(monthlyPriceTryBazzar);
        }
        if ((dirtyFlags & 0x244L) != 0) {
            // Exactly one duration row is checked: yearly when viewModel.yearly is true, otherwise
            // monthly, and monthly when the view model is null.
            this.monthly.setChecked(viewModelYearlyInv);
            this.yearly.setChecked(viewModelYearly);
        }
        if ((dirtyFlags & 0x20cL) != 0) {
            // Driven by alreadyReceivedProducts itself, which is false until products are received
            // and also when the view model is null.
            com.jalrezo.masterapp.bindingadapters.BindingAdaptersKt.setVisibility(this.topContainer, viewModelAlreadyReceivedProducts);
        }
        if ((dirtyFlags & 0x224L) != 0) {
            this.yearly.setTitle(viewModelYearlyPriceTryBazzar);
        }
        // The included bindings run last, after titles, discount flags and checked states were set
        // on them above, so those values are applied in this same pass.
        executeBindingsOn(mboundView2);
        executeBindingsOn(mboundView21);
        executeBindingsOn(mboundView22);
        executeBindingsOn(mboundView23);
        executeBindingsOn(mboundView24);
        executeBindingsOn(yearly);
        executeBindingsOn(monthly);
    }
    /* flag mapping
        flag 0 (0x1L): yearly
        flag 1 (0x2L): monthly
        flag 2 (0x4L): viewModel
        flag 3 (0x8L): viewModel.alreadyReceivedProducts
        flag 4 (0x10L): viewModel.purchasing
        flag 5 (0x20L): viewModel.yearlyPrice
        flag 6 (0x40L): viewModel.yearly
        flag 7 (0x80L): viewModel.monthlyPrice
        flag 8 (0x100L): viewModel.freeTrialInfoText
        flag 9 (0x200L): initial binding
        flag 10 (0x400L): viewModel.alreadyReceivedProducts is true
        flag 11 (0x800L): viewModel.alreadyReceivedProducts is false
    flag mapping end*/
}
