/*
 * Keeps the apps-promotion views in step with a current app value and an AppsPromotionViewModel,
 * and drives five child item bindings. Setters and observable callbacks only set bits in
 * mDirtyFlags under the object lock and then request a rebind. executeBindings later takes and
 * clears those bits, recomputes only the values whose mask matches, pushes them to the views, and
 * then runs each child's pending bindings. The view model is observed at local field 7, and its
 * description and isOverlay observables at fields 3 and 5; these two are re-registered on each
 * pass that reads them. Bit 0x400, set by invalidateAll, is part of every mask, so a full
 * invalidation refreshes every view.
 */
package com.jalrezo.masterapp.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.jalrezo.masterapp.R;

/**
 * Binds the apps-promotion screen: five included item layouts, one per JalreZoApp value, each
 * hidden when it matches currentApp. The overlay flag swaps which texts and the continue button
 * are visible.
 */
public class FragmentAppsPromotionBindingImpl extends FragmentAppsPromotionBinding  {

    /**
     * There are eleven binding slots: 0–4 are the root and its four plain views, 5 is the continue
     * button, and 6–10 are the five copies of layout_apps_promotion_item included into the
     * LinearLayout at slot 4.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * No view is looked up by resource id; every slot is filled from binding tags and the include
     * list.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(11);
        sIncludes.setIncludes(4, 
            new String[] {"layout_apps_promotion_item", "layout_apps_promotion_item", "layout_apps_promotion_item", "layout_apps_promotion_item", "layout_apps_promotion_item"},
            new int[] {6, 7, 8, 9, 10},
            new int[] {R.layout.layout_apps_promotion_item,
                R.layout.layout_apps_promotion_item,
                R.layout.layout_apps_promotion_item,
                R.layout.layout_apps_promotion_item,
                R.layout.layout_apps_promotion_item});
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout mboundView0;
    @NonNull
    private final android.widget.TextView mboundView1;
    @NonNull
    private final android.widget.TextView mboundView2;
    @NonNull
    private final android.widget.TextView mboundView3;
    @NonNull
    private final android.widget.LinearLayout mboundView4;

    /**
     * mapBindings walks the inflated root once and fills an array of 11 slots, which the private
     * constructor then casts into fields.
     */
    public FragmentAppsPromotionBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    private FragmentAppsPromotionBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 8 is the number of local field ids (0–7) this binding may register observers under,
        // and it must cover every id used by updateRegistration and onFieldChange. The five
        // include bindings come from slots 6–10 and the continue button from slot 5.
        super(bindingComponent, root, 8
            , (com.jalrezo.masterapp.databinding.LayoutAppsPromotionItemBinding) bindings[8]
            , (android.widget.TextView) bindings[5]
            , (com.jalrezo.masterapp.databinding.LayoutAppsPromotionItemBinding) bindings[9]
            , (com.jalrezo.masterapp.databinding.LayoutAppsPromotionItemBinding) bindings[7]
            , (com.jalrezo.masterapp.databinding.LayoutAppsPromotionItemBinding) bindings[10]
            , (com.jalrezo.masterapp.databinding.LayoutAppsPromotionItemBinding) bindings[6]
            );
        // Each include is attached as a contained binding so it is tied to this binding's
        // rebinding, and each tag is cleared once mapBindings no longer needs it to find the view.
        setContainedBinding(this.brewMeister);
        this.continueButton.setTag(null);
        setContainedBinding(this.labMeister);
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (android.widget.TextView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (android.widget.LinearLayout) bindings[4];
        this.mboundView4.setTag(null);
        setContainedBinding(this.proofMeister);
        setContainedBinding(this.reefMeister);
        setContainedBinding(this.wineMeister);
        // The root is tagged with this binding before invalidateAll schedules the first full pass,
        // so the views are filled even if no setter is ever called.
        setRootTag(root);
        invalidateAll();
    }

    /**
     * Replaces the flags with 0x400 rather than OR-ing it in; every branch mask in executeBindings
     * contains that bit. It also invalidates all five children so their next pass is full as well.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x400L;
        }
        wineMeister.invalidateAll();
        proofMeister.invalidateAll();
        brewMeister.invalidateAll();
        labMeister.invalidateAll();
        reefMeister.invalidateAll();
        requestRebind();
    }

    /**
     * Reports pending work if this binding has any dirty bit or any child still does; the child
     * checks run outside the lock.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (wineMeister.hasPendingBindings()) {
            return true;
        }
        if (proofMeister.hasPendingBindings()) {
            return true;
        }
        if (brewMeister.hasPendingBindings()) {
            return true;
        }
        if (labMeister.hasPendingBindings()) {
            return true;
        }
        if (reefMeister.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    /**
     * Routes a variable id to its typed setter and returns false for any other id, so the caller
     * can tell the variable matches no field here. A value of the wrong type fails at the cast
     * with ClassCastException.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (16 == variableId) {
            setCurrentApp((com.jalrezo.masterapp.enums.JalreZoApp) variable);
        }
        else if (5 == variableId) {
            setJalreZoApp((com.jalrezo.masterapp.enums.JalreZoApp) variable);
        }
        else if (88 == variableId) {
            setViewModel((com.jalrezo.masterapp.settings.measurement_unit.more_units.viewmodels.AppsPromotionViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Bit 0x100 falls only in mask 0x500, so the next pass recomputes just the five item
     * visibilities. Listeners on this binding are notified of property id 16.
     */
    @Override
    public void setCurrentApp(@Nullable com.jalrezo.masterapp.enums.JalreZoApp CurrentApp) {
        this.mCurrentApp = CurrentApp;
        synchronized(this) {
            mDirtyFlags |= 0x100L;
        }
        notifyPropertyChanged(16);
        super.requestRebind();
    }
    @Override
    public void setJalreZoApp(@Nullable com.jalrezo.masterapp.enums.JalreZoApp JalreZoApp) {
        // Only stores the value. It sets no dirty bit, sends no notification and requests no
        // rebind, and executeBindings never reads mJalreZoApp, so the views do not change.
        this.mJalreZoApp = JalreZoApp;
    }
    /**
     * Registering the new view model at local field 7 drops the listener on any previous one. Bit
     * 0x80 lies in masks 0x488 and 0x4a0, so the description text and all overlay-driven
     * visibilities are recomputed.
     */
    @Override
    public void setViewModel(@Nullable com.jalrezo.masterapp.settings.measurement_unit.more_units.viewmodels.AppsPromotionViewModel viewModel) {
        updateRegistration(7, viewModel);
        this.mViewModel = viewModel;
        synchronized(this) {
            mDirtyFlags |= 0x80L;
        }
        notifyPropertyChanged(88);
        super.requestRebind();
    }

    /**
     * Children receive the same owner, so any lifecycle-aware observing inside them follows this
     * screen's owner.
     */
    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        wineMeister.setLifecycleOwner(lifecycleOwner);
        proofMeister.setLifecycleOwner(lifecycleOwner);
        brewMeister.setLifecycleOwner(lifecycleOwner);
        labMeister.setLifecycleOwner(lifecycleOwner);
        reefMeister.setLifecycleOwner(lifecycleOwner);
    }

    /**
     * Maps the local field id given at registration to the dirty bit for that source: 0, 1, 2, 4
     * and 6 are the included items, 3 is the description, 5 is isOverlay and 7 is the view model.
     * Returning true asks for a rebind, and an unknown id returns false.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeReefMeister((com.jalrezo.masterapp.databinding.LayoutAppsPromotionItemBinding) object, fieldId);
            case 1 :
                return onChangeLabMeister((com.jalrezo.masterapp.databinding.LayoutAppsPromotionItemBinding) object, fieldId);
            case 2 :
                return onChangeProofMeister((com.jalrezo.masterapp.databinding.LayoutAppsPromotionItemBinding) object, fieldId);
            case 3 :
                return onChangeViewModelDescription((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 4 :
                return onChangeBrewMeister((com.jalrezo.masterapp.databinding.LayoutAppsPromotionItemBinding) object, fieldId);
            case 5 :
                return onChangeViewModelIsOverlay((androidx.databinding.ObservableBoolean) object, fieldId);
            case 6 :
                return onChangeWineMeister((com.jalrezo.masterapp.databinding.LayoutAppsPromotionItemBinding) object, fieldId);
            case 7 :
                return onChangeViewModel((com.jalrezo.masterapp.settings.measurement_unit.more_units.viewmodels.AppsPromotionViewModel) object, fieldId);
        }
        return false;
    }
    /**
     * Only fieldId 0, the all-properties id, sets a bit; a change to a single named property
     * returns false and causes no rebind. No mask in executeBindings tests this bit or the other
     * item bits, so they only mark the binding pending, and the children are rebound by
     * executeBindingsOn in any case.
     */
    private boolean onChangeReefMeister(com.jalrezo.masterapp.databinding.LayoutAppsPromotionItemBinding ReefMeister, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeLabMeister(com.jalrezo.masterapp.databinding.LayoutAppsPromotionItemBinding LabMeister, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeProofMeister(com.jalrezo.masterapp.databinding.LayoutAppsPromotionItemBinding ProofMeister, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x8 matches only mask 0x488, so just the description text is refreshed.
     */
    private boolean onChangeViewModelDescription(androidx.databinding.ObservableField<java.lang.String> viewModelDescription, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeBrewMeister(com.jalrezo.masterapp.databinding.LayoutAppsPromotionItemBinding BrewMeister, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x20 matches only mask 0x4a0, so only the continue button and the two overlay texts
     * change visibility.
     */
    private boolean onChangeViewModelIsOverlay(androidx.databinding.ObservableBoolean viewModelIsOverlay, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeWineMeister(com.jalrezo.masterapp.databinding.LayoutAppsPromotionItemBinding WineMeister, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    /**
     * Uses bit 0x80, the same bit as setViewModel, so a whole-object change on the view model
     * rereads both of its observables.
     */
    private boolean onChangeViewModel(com.jalrezo.masterapp.settings.measurement_unit.more_units.viewmodels.AppsPromotionViewModel ViewModel, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }

    /**
     * Snapshots the dirty bits and clears them under the lock, so a change that arrives while
     * views are being set raises new bits for a later pass and is not lost. The fields are copied
     * into locals for the same reason.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.jalrezo.masterapp.enums.JalreZoApp currentApp = mCurrentApp;
        com.jalrezo.masterapp.settings.measurement_unit.more_units.viewmodels.AppsPromotionViewModel viewModel = mViewModel;
        int androidxDatabindingViewDataBindingSafeUnboxViewModelIsOverlayJavaLangBooleanFalseViewViewGONEViewVISIBLE = 0;
        boolean currentApp_brewMeister = false;
        boolean currentApp_labMeister = false;
        boolean currentApp_reefMeister = false;
        boolean currentApp_proofMeister = false;
        int androidxDatabindingViewDataBindingSafeUnboxViewModelIsOverlayJavaLangBooleanFalseViewViewVISIBLEViewViewGONE = 0;
        java.lang.String ViewModelDescriptionGet = null;
        boolean currentApp_wineMeister = false;
        boolean viewModelIsOverlay_0 = false;
        androidx.databinding.ObservableBoolean viewModelIsOverlay = null;
        androidx.databinding.ObservableField<java.lang.String> viewModelDescription = null;

        // Mask 0x500 is currentApp or invalidateAll. With a null currentApp all five flags stay
        // false, so every item is shown; with currentApp set to labMeister, only
        // currentApp_labMeister becomes true.
        if ((dirtyFlags & 0x500L) != 0) {

                if (currentApp != null) {
                    // read currentApp == brewMeister
                    currentApp_brewMeister = (currentApp) == (com.jalrezo.masterapp.enums.JalreZoApp.brewMeister);
                    // read currentApp == labMeister
                    currentApp_labMeister = (currentApp) == (com.jalrezo.masterapp.enums.JalreZoApp.labMeister);
                    // read currentApp == reefMeister
                    currentApp_reefMeister = (currentApp) == (com.jalrezo.masterapp.enums.JalreZoApp.reefMeister);
                    // read currentApp == proofMeister
                    currentApp_proofMeister = (currentApp) == (com.jalrezo.masterapp.enums.JalreZoApp.proofMeister);
                    // read currentApp == wineMeister
                    currentApp_wineMeister = (currentApp) == (com.jalrezo.masterapp.enums.JalreZoApp.wineMeister);
                }
        }
        // Mask 0x488 is invalidateAll, viewModel or description. Re-registering field 3 moves the
        // observer to the current view model's description, or removes it when there is no view
        // model, in which case the text stays null.
        if ((dirtyFlags & 0x488L) != 0) {


                // read viewModel != null ? viewModel.getDescription() : null
                viewModelDescription = ((viewModel) != (null)) ? (viewModel.getDescription()) : (null);

                updateRegistration(3, viewModelDescription);


                if (viewModelDescription != null) {
                    // read viewModel.description.get()
                    ViewModelDescriptionGet = viewModelDescription.get();
                }
        }
        // Mask 0x4a0 is invalidateAll, viewModel or isOverlay. A null view model or a null
        // observable leaves the flag false.
        if ((dirtyFlags & 0x4a0L) != 0) {


                // read viewModel != null ? viewModel.isOverlay() : null
                viewModelIsOverlay = ((viewModel) != (null)) ? (viewModel.isOverlay()) : (null);

                updateRegistration(5, viewModelIsOverlay);


                if (viewModelIsOverlay != null) {
                    // read viewModel.isOverlay.get()
                    viewModelIsOverlay_0 = viewModelIsOverlay.get();
                }
            if((dirtyFlags & 0x4a0L) != 0) {
                if(viewModelIsOverlay_0) {
                        dirtyFlags |= 0x1000L;
                }
                else {
                        dirtyFlags |= 0x800L;
                }
            }
            if((dirtyFlags & 0x4a0L) != 0) {
                if(viewModelIsOverlay_0) {
                        dirtyFlags |= 0x4000L;
                }
                else {
                        dirtyFlags |= 0x2000L;
                }
            }


                // read viewModel.isOverlay.get() ? View.GONE : View.VISIBLE
                androidxDatabindingViewDataBindingSafeUnboxViewModelIsOverlayJavaLangBooleanFalseViewViewGONEViewVISIBLE = viewModelIsOverlay_0 ? android.view.View.GONE : android.view.View.VISIBLE;
                // read viewModel.isOverlay.get() ? View.VISIBLE : View.GONE
                androidxDatabindingViewDataBindingSafeUnboxViewModelIsOverlayJavaLangBooleanFalseViewViewVISIBLEViewViewGONE = viewModelIsOverlay_0 ? android.view.View.VISIBLE : android.view.View.GONE;
        }
        // Each item's app never changes, so it is assigned only on a full invalidation and not on
        // every change.
        if ((dirtyFlags & 0x400L) != 0) {

            this.brewMeister.setJalreZoApp(com.jalrezo.masterapp.enums.JalreZoApp.brewMeister);
            this.labMeister.setJalreZoApp(com.jalrezo.masterapp.enums.JalreZoApp.labMeister);
            this.proofMeister.setJalreZoApp(com.jalrezo.masterapp.enums.JalreZoApp.proofMeister);
            this.reefMeister.setJalreZoApp(com.jalrezo.masterapp.enums.JalreZoApp.reefMeister);
            this.wineMeister.setJalreZoApp(com.jalrezo.masterapp.enums.JalreZoApp.wineMeister);
        }
        if ((dirtyFlags & 0x500L) != 0) {
            // every app except the current one is shown

            com.jalrezo.masterapp.bindingadapters.BindingAdaptersKt.setVisibility(this.brewMeister.getRoot(), !currentApp_brewMeister);
            com.jalrezo.masterapp.bindingadapters.BindingAdaptersKt.setVisibility(this.labMeister.getRoot(), !currentApp_labMeister);
            com.jalrezo.masterapp.bindingadapters.BindingAdaptersKt.setVisibility(this.proofMeister.getRoot(), !currentApp_proofMeister);
            com.jalrezo.masterapp.bindingadapters.BindingAdaptersKt.setVisibility(this.reefMeister.getRoot(), !currentApp_reefMeister);
            com.jalrezo.masterapp.bindingadapters.BindingAdaptersKt.setVisibility(this.wineMeister.getRoot(), !currentApp_wineMeister);
        }
        // When the overlay is true, the continue button and mboundView1 are VISIBLE and
        // mboundView2 is GONE. When it is false, including when there is no view model, the
        // reverse holds, so exactly one of the two texts is shown.
        if ((dirtyFlags & 0x4a0L) != 0) {

            this.continueButton.setVisibility(androidxDatabindingViewDataBindingSafeUnboxViewModelIsOverlayJavaLangBooleanFalseViewViewVISIBLEViewViewGONE);
            this.mboundView1.setVisibility(androidxDatabindingViewDataBindingSafeUnboxViewModelIsOverlayJavaLangBooleanFalseViewViewVISIBLEViewViewGONE);
            this.mboundView2.setVisibility(androidxDatabindingViewDataBindingSafeUnboxViewModelIsOverlayJavaLangBooleanFalseViewViewGONEViewVISIBLE);
        }
        if ((dirtyFlags & 0x488L) != 0) {

            // ViewModelDescriptionGet stays null when the view model or its description is null,
            // and that null is passed on as the text.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView3, ViewModelDescriptionGet);
        }
        // Children run last so they bind with the app values and visibility set earlier in this
        // pass, instead of waiting for a later rebind of their own.
        executeBindingsOn(wineMeister);
        executeBindingsOn(proofMeister);
        executeBindingsOn(brewMeister);
        executeBindingsOn(labMeister);
        executeBindingsOn(reefMeister);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): reefMeister
        flag 1 (0x2L): labMeister
        flag 2 (0x4L): proofMeister
        flag 3 (0x8L): viewModel.description
        flag 4 (0x10L): brewMeister
        flag 5 (0x20L): viewModel.isOverlay
        flag 6 (0x40L): wineMeister
        flag 7 (0x80L): viewModel
        flag 8 (0x100L): currentApp
        flag 10 (0x400L): invalidateAll
    flag mapping end*/
}
