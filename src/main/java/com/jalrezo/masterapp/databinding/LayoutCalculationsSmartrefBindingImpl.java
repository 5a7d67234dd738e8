/*
 * Binds a CalculationsViewModel to layout_calculations_smartref. The constructor maps the inflated
 * tree into thirteen slots, hands the included and id'd views to the parent class, and clears the
 * tags on the bound containers. A long bit mask records what changed, and setViewModel,
 * onFieldChange and invalidateAll set its bits under the object lock. setViewModel and
 * invalidateAll request a rebind themselves, and a true result from onFieldChange lets the base
 * class do so. executeBindings takes and clears the mask, reads only the view-model observables
 * whose bits are set, and re-registers observers on what it read. It then updates texts and
 * visibility and runs the three included bindings.
 */
package com.jalrezo.masterapp.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.jalrezo.masterapp.BR;
import com.jalrezo.masterapp.R;

public class LayoutCalculationsSmartrefBindingImpl extends LayoutCalculationsSmartrefBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // There are thirteen binding slots. Inside the view in slot 1, the two
        // layout_form_standard_element includes go to slots 6 and 7, and inside slot 4 the badge
        // include goes to slot 8. The constructor casts those slots to alcoholCalulationButton,
        // zalraNexButton and badgeTv, so the indices here and there must change together.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(13);
        sIncludes.setIncludes(1, 
            new String[] {"layout_form_standard_element", "layout_form_standard_element"},
            new int[] {6, 7},
            new int[] {com.jalrezo.masterapp.R.layout.layout_form_standard_element,
                        com.jalrezo.masterapp.R.layout.layout_form_standard_element});
        sIncludes.setIncludes(4, 
            new String[] {"layout_badge_view"},
            new int[] {8},
            new int[] {com.jalrezo.masterapp.R.layout.layout_badge_view});
        // Views that have ids but no expressions get slots 9 to 12, which the constructor reads
        // back as title, confirmSmartRefSettingsButton, learnMoreButton and
        // learnMoreButtonWithoutBadge.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.jalrezo.masterapp.R.id.title, 9);
        sViewsWithIds.put(com.jalrezo.masterapp.R.id.confirmSmartRefSettingsButton, 10);
        sViewsWithIds.put(com.jalrezo.masterapp.R.id.learnMoreButton, 11);
        sViewsWithIds.put(com.jalrezo.masterapp.R.id.learnMoreButtonWithoutBadge, 12);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final android.widget.LinearLayout mboundView1;
    /**
     * Slot 2 divider; executeBindings toggles it together with the alcohol element from
     * showAlcoholCalculation.
     */
    @NonNull
    private final com.jalrezo.masterapp.custom_views.custom_section.CustomFormElementDivider mboundView2;
    /**
     * Slot 3; its visibility follows showBadgeInformation through the BindingAdaptersKt
     * setVisibility adapter.
     */
    @NonNull
    private final android.widget.LinearLayout mboundView3;
    /**
     * Slot 4; holds the included badge layout bound as badgeTv.
     */
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView4;
    /**
     * Slot 5; set GONE when showBadgeInformation is true and VISIBLE otherwise, including when no
     * view model is set.
     */
    @NonNull
    private final android.widget.LinearLayout mboundView5;

    public LayoutCalculationsSmartrefBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks root and fills a 13-entry array, one entry per slot declared in the
        // static block.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }
    private LayoutCalculationsSmartrefBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Eight local fields match the observer slots 0 to 7 used by onFieldChange and the dirty
        // bits 0x1 to 0x80.
        super(bindingComponent, root, 8
            , (com.jalrezo.masterapp.databinding.LayoutFormStandardElementBinding) bindings[6]
            , (app.ui.binding.SingleTextBinding) bindings[8]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[9]
            , (com.jalrezo.masterapp.databinding.LayoutFormStandardElementBinding) bindings[7]
            );
        // Links the included binding to this one as its containing binding.
        setContainedBinding(this.alcoholCalulationButton);
        setContainedBinding(this.badgeTv);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clears the tag that mapBindings used to locate the view.
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.LinearLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (com.jalrezo.masterapp.custom_views.custom_section.CustomFormElementDivider) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (android.widget.LinearLayout) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (android.widget.LinearLayout) bindings[5];
        this.mboundView5.setTag(null);
        setContainedBinding(this.zalraNexButton);
        // Stores this binding on the root view so DataBindingUtil.getBinding can find it from
        // there.
        setRootTag(root);
        // Sets the full-refresh bit so the first executeBindings fills every view.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, replacing the all-ones initial mask with only bit 8
                // (0x100). Every mask tested in executeBindings includes 0x100, so this alone
                // re-runs every section.
                mDirtyFlags = 0x100L;
        }
        // The included bindings are invalidated as well, since their pending state is tracked
        // apart from this mask.
        alcoholCalulationButton.invalidateAll();
        zalraNexButton.invalidateAll();
        badgeTv.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Work is pending if this mask is non-zero or if any of the three included bindings
            // reports pending bindings.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (alcoholCalulationButton.hasPendingBindings()) {
            return true;
        }
        if (zalraNexButton.hasPendingBindings()) {
            return true;
        }
        if (badgeTv.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 88 is the variable id this layout handles, the same id setViewModel passes to
        // notifyPropertyChanged. Any other id returns false, so the caller knows the variable is
        // not used here.
        if (88 == variableId) {
            setViewModel((com.jalrezo.masterapp.settings.calculations.viewmodels.CalculationsViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable com.jalrezo.masterapp.settings.calculations.viewmodels.CalculationsViewModel ViewModel) {
        // Moves observer slot 6 from the old view model to the new one, so its later notifications
        // reach onChangeViewModel.
        updateRegistration(6, ViewModel);
        this.mViewModel = ViewModel;
        synchronized(this) {
            // 0x40 is in every view-model-dependent mask, so all observable reads are redone on
            // the next pass.
            mDirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(88);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        // Forwards the owner so the included bindings use the same lifecycle owner as this one.
        super.setLifecycleOwner(lifecycleOwner);
        alcoholCalulationButton.setLifecycleOwner(lifecycleOwner);
        zalraNexButton.setLifecycleOwner(lifecycleOwner);
        badgeTv.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateRegistration, and each case ORs in bit 1 <<
        // slot; for example, a notification from showAlcoholCalculation in slot 7 sets 0x80.
        // Unknown slots return false, which means no rebind.
        switch (localFieldId) {
            case 0 :
                return onChangeAlcoholCalulationButton((com.jalrezo.masterapp.databinding.LayoutFormStandardElementBinding) object, fieldId);
            case 1 :
                return onChangeViewModelShowBadgeInformation((androidx.databinding.ObservableBoolean) object, fieldId);
            case 2 :
                return onChangeZalraNexButton((com.jalrezo.masterapp.databinding.LayoutFormStandardElementBinding) object, fieldId);
            case 3 :
                return onChangeViewModelZalraNexFactor((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 4 :
                return onChangeBadgeTv((app.ui.binding.SingleTextBinding) object, fieldId);
            case 5 :
                return onChangeViewModelChosenRefractorMeterCorrectionFermentationText((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 6 :
                return onChangeViewModel((com.jalrezo.masterapp.settings.calculations.viewmodels.CalculationsViewModel) object, fieldId);
            case 7 :
                return onChangeViewModelShowAlcoholCalculation((androidx.databinding.ObservableBoolean) object, fieldId);
        }
        return false;
    }
    private boolean onChangeAlcoholCalulationButton(com.jalrezo.masterapp.databinding.LayoutFormStandardElementBinding AlcoholCalulationButton, int fieldId) {
        // Only BR._all counts as a change; a notification for a specific property id returns false
        // and does not mark the element dirty.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelShowBadgeInformation(androidx.databinding.ObservableBoolean ViewModelShowBadgeInformation, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeZalraNexButton(com.jalrezo.masterapp.databinding.LayoutFormStandardElementBinding ZalraNexButton, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelZalraNexFactor(androidx.databinding.ObservableField<java.lang.String> ViewModelZalraNexFactor, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeBadgeTv(app.ui.binding.SingleTextBinding BadgeTv, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelChosenRefractorMeterCorrectionFermentationText(androidx.databinding.ObservableField<java.lang.String> ViewModelChosenRefractorMeterCorrectionFermentationText, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    /**
     * Property-specific notifications from the view model are ignored here, so only BR._all or a
     * new setViewModel call makes executeBindings fetch its observable fields again.
     */
    private boolean onChangeViewModel(com.jalrezo.masterapp.settings.calculations.viewmodels.CalculationsViewModel ViewModel, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelShowAlcoholCalculation(androidx.databinding.ObservableBoolean ViewModelShowAlcoholCalculation, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Taking and clearing the mask inside the lock means changes that arrive while
            // bindings run set fresh bits for the next pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String viewModelZalraNexFactorGet = null;
        boolean viewModelShowBadgeInformationGet = false;
        com.jalrezo.masterapp.settings.calculations.viewmodels.CalculationsViewModel viewModel = mViewModel;
        androidx.databinding.ObservableField<java.lang.String> viewModelChosenRefractorMeterCorrectionFermentationText = null;
        java.lang.String viewModelChosenRefractorMeterCorrectionFermentationTextGet = null;
        androidx.databinding.ObservableBoolean viewModelShowBadgeInformation = null;
        boolean viewModelShowAlcoholCalculationGet = false;
        int viewModelShowBadgeInformationGetViewGONEViewVISIBLE = 0;
        androidx.databinding.ObservableField<java.lang.String> viewModelZalraNexFactor = null;
        androidx.databinding.ObservableBoolean viewModelShowAlcoholCalculation = null;

        // 0x1ea combines bits 1, 3, 5, 6, 7 and 8, every bit that needs a view-model read; a pass
        // triggered only by an included binding (0x1, 0x4 or 0x10) skips all reads.
        if ((dirtyFlags & 0x1eaL) != 0) {


            // Runs when showBadgeInformation, the view model itself or a full refresh is dirty
            // (bits 1, 6 and 8).
            if ((dirtyFlags & 0x142L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.showBadgeInformation
                        viewModelShowBadgeInformation = viewModel.getShowBadgeInformation();
                    }
                    // Re-points slot 1 at whatever observable the view model now returns, so
                    // replacing the field object keeps change notifications flowing; null leaves
                    // the slot unregistered.
                    updateRegistration(1, viewModelShowBadgeInformation);


                    // With no view model or no field, the flag stays false, which makes
                    // mboundView5 VISIBLE.
                    if (viewModelShowBadgeInformation != null) {
                        // read viewModel.showBadgeInformation.get()
                        viewModelShowBadgeInformationGet = viewModelShowBadgeInformation.get();
                    }
                if((dirtyFlags & 0x142L) != 0) {
                    if(viewModelShowBadgeInformationGet) {
                            dirtyFlags |= 0x400L;
                    }
                    else {
                            dirtyFlags |= 0x200L;
                    }
                }


                    // GONE while the badge information is shown
                    viewModelShowBadgeInformationGetViewGONEViewVISIBLE = ((viewModelShowBadgeInformationGet) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
            }
            // Bits 3, 6 and 8: zalraNexFactor, the view model or a full refresh.
            if ((dirtyFlags & 0x148L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.zalraNexFactor
                        viewModelZalraNexFactor = viewModel.getZalraNexFactor();
                    }
                    // Slot 3 follows the field object; a null view model registers null, and the
                    // second text becomes null.
                    updateRegistration(3, viewModelZalraNexFactor);


                    if (viewModelZalraNexFactor != null) {
                        // read viewModel.zalraNexFactor.get()
                        viewModelZalraNexFactorGet = viewModelZalraNexFactor.get();
                    }
            }
            // Bits 5, 6 and 8 guard the fermentation text shown as the alcohol element's second
            // text.
            if ((dirtyFlags & 0x160L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.chosenRefractorMeterCorrectionFermentationText
                        viewModelChosenRefractorMeterCorrectionFermentationText = viewModel.getChosenRefractorMeterCorrectionFermentationText();
                    }
                    updateRegistration(5, viewModelChosenRefractorMeterCorrectionFermentationText);


                    if (viewModelChosenRefractorMeterCorrectionFermentationText != null) {
                        // read viewModel.chosenRefractorMeterCorrectionFermentationText.get()
                        viewModelChosenRefractorMeterCorrectionFermentationTextGet = viewModelChosenRefractorMeterCorrectionFermentationText.get();
                    }
            }
            // Bits 7, 6 and 8 guard showAlcoholCalculation, which controls both the alcohol
            // element and the divider.
            if ((dirtyFlags & 0x1c0L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.showAlcoholCalculation
                        viewModelShowAlcoholCalculation = viewModel.getShowAlcoholCalculation();
                    }
                    updateRegistration(7, viewModelShowAlcoholCalculation);


                    if (viewModelShowAlcoholCalculation != null) {
                        // read viewModel.showAlcoholCalculation.get()
                        viewModelShowAlcoholCalculationGet = viewModelShowAlcoholCalculation.get();
                    }
            }
        }
        // Only invalidateAll sets 0x100, so the two first texts come from string resources on a
        // full refresh and are not touched by view-model changes.
        if ((dirtyFlags & 0x100L) != 0) {

                this.alcoholCalulationButton.setFirstText(getRoot().getResources().getString(R.string.alcohol));
                this.zalraNexButton.setFirstText(getRoot().getResources().getString(R.string.wort_correction));
        }
        if ((dirtyFlags & 0x160L) != 0) {

            // Receives null when the view model or its field is null.
            this.alcoholCalulationButton.setSecondText(viewModelChosenRefractorMeterCorrectionFermentationTextGet);
        }
        if ((dirtyFlags & 0x1c0L) != 0) {

            // The boolean goes to the app's setVisibility adapter for the included element's root
            // view and the divider, so both follow the same flag.
            com.jalrezo.masterapp.bindingadapters.BindingAdaptersKt.setVisibility(this.alcoholCalulationButton.getRoot(), viewModelShowAlcoholCalculationGet);
            com.jalrezo.masterapp.bindingadapters.BindingAdaptersKt.setVisibility(this.mboundView2, viewModelShowAlcoholCalculationGet);
        }
        if ((dirtyFlags & 0x142L) != 0) {

            com.jalrezo.masterapp.bindingadapters.BindingAdaptersKt.setVisibility(this.mboundView3, viewModelShowBadgeInformationGet);
            // mboundView5 gets the opposite of the flag as plain visibility: true gives GONE and
            // false gives VISIBLE.
            this.mboundView5.setVisibility(viewModelShowBadgeInformationGetViewGONEViewVISIBLE);
        }
        if ((dirtyFlags & 0x148L) != 0) {

            this.zalraNexButton.setSecondText(viewModelZalraNexFactorGet);
        }
        // Included bindings run last, so the texts set on them above are applied in this same
        // pass.
        executeBindingsOn(alcoholCalulationButton);
        executeBindingsOn(zalraNexButton);
        executeBindingsOn(badgeTv);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): alcoholCalulationButton
        flag 1 (0x2L): viewModel.showBadgeInformation
        flag 2 (0x4L): zalraNexButton
        flag 3 (0x8L): viewModel.zalraNexFactor
        flag 4 (0x10L): badgeTv
        flag 5 (0x20L): viewModel.chosenRefractorMeterCorrectionFermentationText
        flag 6 (0x40L): viewModel
        flag 7 (0x80L): viewModel.showAlcoholCalculation
        flag 8 (0x100L): null
        flag 9 (0x200L): android.view.View.VISIBLE
        flag 10 (0x400L): android.view.View.GONE
    flag mapping end*/
}
