/*
 * Drives the higher-resolution ad layout from two view models. The shared premium model decides
 * the main button's label, and the feature model supplies the standard and precise measure texts.
 * Setters and change callbacks set bits in mDirtyFlags under a lock and ask for a rebind.
 * executeBindings then takes the bits, re-reads only the values they point to, re-registers
 * listeners on the objects it read and writes three views. Five listener slots are used, one per
 * watched object; isPremium is a LiveData and is watched through updateLiveDataRegistration, while
 * the other sources are observable fields or objects.
 */
package com.jalrezo.masterapp.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.jalrezo.masterapp.R;

public class FragmentNewFeatureHigherResolutionAdBindingImpl extends FragmentNewFeatureHigherResolutionAdBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Indices 1 to 3 are not listed because firstMeasureValue, measureValuePrecise and button,
        // the views this class writes, sit there, with the root at 0.
        sViewsWithIds.put(R.id.iconContainer, 4);
        sViewsWithIds.put(R.id.image, 5);
        sViewsWithIds.put(R.id.proBadge, 6);
        sViewsWithIds.put(R.id.title, 7);
        sViewsWithIds.put(R.id.description, 8);
        sViewsWithIds.put(R.id.measureValue, 9);
        sViewsWithIds.put(R.id.firstMeasureUnit, 10);
        sViewsWithIds.put(R.id.arrow, 11);
        sViewsWithIds.put(R.id.secondMeasureUnit, 12);
        sViewsWithIds.put(R.id.closeButton, 13);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public FragmentNewFeatureHigherResolutionAdBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The array size 14 covers indices 0 to 13.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
    }
    private FragmentNewFeatureHigherResolutionAdBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Five listener slots, matching ids 0 to 4 in onFieldChange. Each cast must match the view
        // type at its index.
        super(bindingComponent, root, 5
            , (android.widget.ImageView) bindings[11]
            , (android.widget.TextView) bindings[3]
            , (android.widget.ImageButton) bindings[13]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[1]
            , (android.widget.FrameLayout) bindings[4]
            , (android.widget.ImageView) bindings[5]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[9]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[7]
            );
        // Only the views this class writes carried tags that need clearing.
        this.button.setTag(null);
        this.firstMeasureValue.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.measureValuePrecise.setTag(null);
        setRootTag(root);
        // Replaces the all-ones initial flags with the full-rebind bit 0x40.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x40 belongs to every mask in executeBindings (0x45, 0x52, 0x58), so one full
                // pass refreshes the button, both measure texts and all listeners.
                mDirtyFlags = 0x40L;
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
        // Ids 16, 60 and 88 map to the three setters; any other id returns false.
        if (16 == variableId) {
            setCurrentApp((com.jalrezo.masterapp.enums.JalreZoApp) variable);
        }
        else if (60 == variableId) {
            setSharedViewModel((com.jalrezo.masterapp.iap.viewmodels.SharedPremiumViewModel) variable);
        }
        else if (88 == variableId) {
            setViewModel((com.jalrezo.masterapp.onboarding.viewmodels.NewFeatureHigherResolutionViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setCurrentApp(@Nullable com.jalrezo.masterapp.enums.JalreZoApp CurrentApp) {
        // Only stores the value: it sets no dirty bit, registers no listener and requests no
        // rebind. executeBindings never reads it, so the views stay as they were.
        this.mCurrentApp = CurrentApp;
    }

    public void setSharedViewModel(@Nullable com.jalrezo.masterapp.iap.viewmodels.SharedPremiumViewModel SharedViewModel) {
        // Slot 2 follows the shared model. 0x4 is only in mask 0x45, so replacing the shared model
        // refreshes the button label but not the measure texts.
        updateRegistration(2, SharedViewModel);
        this.mSharedViewModel = SharedViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(60);
        super.requestRebind();
    }

    public void setViewModel(@Nullable com.jalrezo.masterapp.onboarding.viewmodels.NewFeatureHigherResolutionViewModel ViewModel) {
        // 0x10 is in both 0x52 and 0x58, so a new feature model re-reads both measure fields.
        updateRegistration(4, ViewModel);
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(88);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Each case matches the slot used by the corresponding updateRegistration or
        // updateLiveDataRegistration call. A true result asks the base class to rebind.
        switch (localFieldId) {
            case 0 :
                return onChangeSharedViewModelIsPremium((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 1 :
                return onChangeViewModelPreciseValue((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 2 :
                return onChangeSharedViewModel((com.jalrezo.masterapp.iap.viewmodels.SharedPremiumViewModel) object, fieldId);
            case 3 :
                return onChangeViewModelStandardValue((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 4 :
                return onChangeViewModel((com.jalrezo.masterapp.onboarding.viewmodels.NewFeatureHigherResolutionViewModel) object, fieldId);
        }
        return false;
    }
    private boolean onChangeSharedViewModelIsPremium(androidx.lifecycle.MutableLiveData<java.lang.Boolean> SharedViewModelIsPremium, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelPreciseValue(androidx.databinding.ObservableField<java.lang.String> ViewModelPreciseValue, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeSharedViewModel(com.jalrezo.masterapp.iap.viewmodels.SharedPremiumViewModel SharedViewModel, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelStandardValue(androidx.databinding.ObservableField<java.lang.String> ViewModelStandardValue, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModel(com.jalrezo.masterapp.onboarding.viewmodels.NewFeatureHigherResolutionViewModel ViewModel, int fieldId) {
        // A notice for a single property of the feature model (any field id other than 0) is
        // ignored. The measure texts change only when their own fields fire or the model is
        // replaced.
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
        // Snapshots and clears under the lock, so a change arriving mid-pass sets a new bit for
        // the next pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.jalrezo.masterapp.iap.viewmodels.SharedPremiumViewModel sharedViewModel = mSharedViewModel;
        com.jalrezo.masterapp.onboarding.viewmodels.NewFeatureHigherResolutionViewModel viewModel = mViewModel;
        java.lang.String viewModelStandardValueGet = null;
        androidx.databinding.ObservableField<java.lang.String> viewModelStandardValue = null;
        androidx.databinding.ObservableField<java.lang.String> viewModelPreciseValue = null;
        java.lang.String viewModelPreciseValueGet = null;
        java.lang.Boolean sharedViewModelIsPremiumValue = null;
        androidx.lifecycle.MutableLiveData<java.lang.Boolean> sharedViewModelIsPremium1 = null;
        boolean sharedViewModelIsPremiumValueUnboxed = false;
        java.lang.String sharedViewModelIsPremiumButtonText = null;

        // 0x45 covers full rebind, shared model or isPremium. With a null shared model the
        // LiveData stays null, slot 0 is registered with null and the value stays null.
        if ((dirtyFlags & 0x45L) != 0) {


            if ((dirtyFlags & 0x45L) != 0) {
                if (sharedViewModel != null) {
                    // read sharedViewModel.isPremium
                    sharedViewModelIsPremium1 = sharedViewModel.isPremium();
                }
                updateLiveDataRegistration(0, sharedViewModelIsPremium1);


                if (sharedViewModelIsPremium1 != null) {
                    // read sharedViewModel.isPremium.getValue()
                    sharedViewModelIsPremiumValue = sharedViewModelIsPremium1.getValue();
                }
            // safeUnbox turns a null Boolean into false, so an unset LiveData value or a missing
            // shared model picks the upgrade label.
            sharedViewModelIsPremiumValueUnboxed = androidx.databinding.ViewDataBinding.safeUnbox(sharedViewModelIsPremiumValue);
            if((dirtyFlags & 0x45L) != 0) {
                if(sharedViewModelIsPremiumValueUnboxed) {
                        dirtyFlags |= 0x100L;
                }
                else {
                        dirtyFlags |= 0x80L;
                }
            }
            // For example, isPremium holding true gives continue_button_title, while false or null
            // gives settings_screen_upgrade_app. Both strings come from the button's own
            // resources.
            if (sharedViewModelIsPremiumValueUnboxed) {
                sharedViewModelIsPremiumButtonText = this.button.getResources().getString(R.string.continue_button_title);
            } else {
                sharedViewModelIsPremiumButtonText = this.button.getResources().getString(R.string.settings_screen_upgrade_app);
            }
            }
        }
        // 0x5a gathers the bits of both feature-model reads, so a pass with only 0x1 or 0x4 set
        // skips this block.
        if ((dirtyFlags & 0x5aL) != 0) {


            // 0x52 covers full rebind, feature model or preciseValue, so a change to standardValue
            // alone (0x8) does not re-read this field.
            if ((dirtyFlags & 0x52L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.preciseValue
                        viewModelPreciseValue = viewModel.getPreciseValue();
                    }
                    // Re-registered on each read so that a new field object is watched and the old
                    // one released. Passing null empties slot 1.
                    updateRegistration(1, viewModelPreciseValue);


                    if (viewModelPreciseValue != null) {
                        // read viewModel.preciseValue.get()
                        viewModelPreciseValueGet = viewModelPreciseValue.get();
                    }
            }
            // 0x58 covers full rebind, feature model or standardValue, so a preciseValue change
            // alone (0x2) skips this read.
            if ((dirtyFlags & 0x58L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.standardValue
                        viewModelStandardValue = viewModel.getStandardValue();
                    }
                    updateRegistration(3, viewModelStandardValue);


                    if (viewModelStandardValue != null) {
                        // read viewModel.standardValue.get()
                        viewModelStandardValueGet = viewModelStandardValue.get();
                    }
            }
        }
        // All reads finish before any view is written, and each view is written only if its own
        // mask matched.
        if ((dirtyFlags & 0x45L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.button, sharedViewModelIsPremiumButtonText);
        }
        if ((dirtyFlags & 0x58L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.firstMeasureValue, viewModelStandardValueGet);
        }
        if ((dirtyFlags & 0x52L) != 0) {

            // The precise text goes through the app's previewResolutionText adapter rather than a
            // plain setText. It receives null when the model or the field is missing.
            com.jalrezo.masterapp.bindingadapters.BindingAdaptersKt.previewResolutionText(this.measureValuePrecise, viewModelPreciseValueGet);
        }
    }
    // bits 0-4: isPremium, preciseValue, sharedViewModel, standardValue, viewModel; bit 6: full rebind; bits 7-8: isPremium branch
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
