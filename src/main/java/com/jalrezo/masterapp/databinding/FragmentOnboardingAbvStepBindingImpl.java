/*
 * Keeps the onboarding ABV step screen in sync with two observable view models by tracking what
 * changed in a bitmask. On a rebind it reads only the properties whose bits are set and writes
 * them into the views. The models are registered as local fields 0 and 1. Their property callbacks
 * arrive through onFieldChange, which sets one bit per property and returns true to request a
 * rebind. executeBindings copies and clears the mask under a lock, then derives the step, whether
 * it is the last one and whether it has a video. Finally it applies text, drawable and visibility
 * to just the affected views.
 */
package com.jalrezo.masterapp.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.jalrezo.masterapp.R;

public class FragmentOnboardingAbvStepBindingImpl extends FragmentOnboardingAbvStepBinding {

    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slots 0 to 7 are not listed; the constructor takes them as the root, the top navigation
        // bar and the six views that executeBindings writes.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.activity_main_top_navigation_bar_shadow, 8);
        sViewsWithIds.put(R.id.cancelButton, 9);
        sViewsWithIds.put(R.id.layout_top_navigation_title, 10);
        sViewsWithIds.put(R.id.textContainer, 11);
        sViewsWithIds.put(R.id.learnMore, 12);
    }
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public FragmentOnboardingAbvStepBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 13 is the array length, covering slots 0 to 12.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }
    private FragmentOnboardingAbvStepBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Two local fields: slot 0 for sharedViewModel and slot 1 for viewModel, matching the
        // updateRegistration calls in the setters.
        super(bindingComponent, root, 2
            , (bindings[8] != null) ? com.jalrezo.masterapp.databinding.CustomViewTopNavigationBarShadowBinding.bind((View) bindings[8]) : null
            , (android.widget.ImageButton) bindings[9]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[6]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[4]
            , (android.widget.ScrollView) bindings[11]
            , (android.widget.TextView) bindings[5]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
            , (android.widget.FrameLayout) bindings[3]
            );
        this.continueButton.setTag(null);
        this.description.setTag(null);
        this.image.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.stepCount.setTag(null);
        this.title.setTag(null);
        this.topNavigationBar.setTag(null);
        this.videoButton.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x80 is the full-refresh bit. Every mask in executeBindings includes it, so this
                // bit alone recomputes and rewrites every bound view.
                mDirtyFlags = 0x80L;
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
        // Only ids 60 and 88 are accepted; any other id returns false and leaves state unchanged.
        boolean variableSet = true;
        // 60: sharedViewModel, 88: viewModel
        if (60 == variableId) {
            setSharedViewModel((com.jalrezo.masterapp.measurement.measure_abv.viewmodels.SharedOnboardingABVViewModel) variable);
        }
        else if (88 == variableId) {
            setViewModel((com.jalrezo.masterapp.measurement.measure_abv.viewmodels.OnboardingABVStepViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setSharedViewModel(@Nullable com.jalrezo.masterapp.measurement.measure_abv.viewmodels.SharedOnboardingABVViewModel SharedViewModel) {
        // Registers the new model under local field 0, so its later property changes reach
        // onFieldChange with that id.
        updateRegistration(0, SharedViewModel);
        this.mSharedViewModel = SharedViewModel;
        synchronized(this) {
            // Bit 0x1 falls only in mask 0x8b. A new shared model therefore recomputes the step
            // and the continue text, but leaves image, title, description, step count and video
            // visibility untouched.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(60);
        super.requestRebind();
    }
    @Override
    public void setViewModel(@Nullable com.jalrezo.masterapp.measurement.measure_abv.viewmodels.OnboardingABVStepViewModel ViewModel) {
        // Local field 1 routes this model's property changes to onChangeViewModel.
        updateRegistration(1, ViewModel);
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x2 is in every mask, so a new view model rereads and rewrites all of its
            // properties.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(88);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field ids are the ones given to updateRegistration. Returning true asks for a
        // rebind, and unknown ids return false.
        switch (localFieldId) {
            case 0 :
                return onChangeSharedViewModel((com.jalrezo.masterapp.measurement.measure_abv.viewmodels.SharedOnboardingABVViewModel) object, fieldId);
            case 1 :
                return onChangeViewModel((com.jalrezo.masterapp.measurement.measure_abv.viewmodels.OnboardingABVStepViewModel) object, fieldId);
        }
        return false;
    }
    private boolean onChangeSharedViewModel(com.jalrezo.masterapp.measurement.measure_abv.viewmodels.SharedOnboardingABVViewModel SharedViewModel, int fieldId) {
        // Field id 0 means the whole object changed and sets the shared model bit; any single
        // named property of this model is ignored.
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onChangeViewModel(com.jalrezo.masterapp.measurement.measure_abv.viewmodels.OnboardingABVStepViewModel ViewModel, int fieldId) {
        switch (fieldId) {
            // Each property has its own bit: image 0x4, step 0x8, stepCount 0x10, title 0x20,
            // description 0x40. Id 0 means all properties and reuses the view model bit 0x2.
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x2L;
                }
                return true;
            }
            // viewModel.image
            case 26: {
                synchronized(this) {
                        mDirtyFlags |= 0x4L;
                }
                return true;
            }
            // viewModel.step
            case 68: {
                synchronized(this) {
                        mDirtyFlags |= 0x8L;
                }
                return true;
            }
            // viewModel.stepCount
            case 69: {
                synchronized(this) {
                        mDirtyFlags |= 0x10L;
                }
                return true;
            }
            // viewModel.title
            case 79: {
                synchronized(this) {
                        mDirtyFlags |= 0x20L;
                }
                return true;
            }
            // viewModel.description
            case 20: {
                synchronized(this) {
                        mDirtyFlags |= 0x40L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // The mask is copied and cleared under the lock, so a change arriving during the update
        // sets fresh bits for another pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.jalrezo.masterapp.measurement.measure_abv.viewmodels.SharedOnboardingABVViewModel sharedViewModel = mSharedViewModel;
        com.jalrezo.masterapp.measurement.measure_abv.viewmodels.SharedOnboardingABVViewModel.Step step = null;
        java.lang.String viewModelStepCount = null;
        java.lang.String viewModelDescription = null;
        android.graphics.drawable.Drawable viewModelImage = null;
        java.lang.String viewModelTitle = null;
        com.jalrezo.masterapp.measurement.measure_abv.viewmodels.OnboardingABVStepViewModel viewModel = mViewModel;
        boolean stepIsNull = false;
        boolean sharedViewModelNextStepIsNull = false;
        boolean isLastStep = false;
        java.lang.String continueButtonText = null;
        boolean hasVideoUrl = false;
        java.lang.String stepVideoUrlString = null;

        if ((dirtyFlags & 0xffL) != 0) {


            // 0x86 is full refresh plus new view model plus image changed. A null view model
            // leaves the drawable null.
            if (((dirtyFlags & 0x86L) != 0)) {
                    if (viewModel != null) {
                        // read viewModel.image
                        viewModelImage = viewModel.getImage();
                    }
            }
            // 0x8b includes the shared model bit because the last-step test depends on nextStep.
            // For example, a mask of just 0x1 gives 0x1 & 0x8b = 0x1, so step is read again.
            if (((dirtyFlags & 0x8bL) != 0)) {

                    if (viewModel != null) {
                        // read viewModel.step
                        step = viewModel.getStep();
                    }


                    // read step == null
                    stepIsNull = (step) == (null);
                // Bit 0x100 records a non-null step and gates the nextStep call below, so nextStep
                // is never asked about a null step.
                if((dirtyFlags & 0x8bL) != 0) {
                    if(stepIsNull) {
                            dirtyFlags |= 0x200L;
                    }
                    else {
                            dirtyFlags |= 0x100L;
                    }
                }
                // 0x8a leaves out the shared model bit, because video visibility depends only on
                // the step. A null step or an empty URL both give hasVideoUrl false.
                if (((dirtyFlags & 0x8aL) != 0)) {
                    if (step != null) {
                        // read step.videoUrlString
                        stepVideoUrlString = step.getVideoUrlString();
                    }


                    // read !TextUtils.isEmpty(step.videoUrlString)
                    hasVideoUrl = !android.text.TextUtils.isEmpty(stepVideoUrlString);
                }
            }
            // 0xa2, 0xc2 and 0x92 each pair one property bit with the view model and full-refresh
            // bits. A null view model leaves the value null.
            if (((dirtyFlags & 0xa2L) != 0)) {
                    if (viewModel != null) {
                        // read viewModel.title
                        viewModelTitle = viewModel.getTitle();
                    }
            }
            if (((dirtyFlags & 0xc2L) != 0)) {
                    if (viewModel != null) {
                        // read viewModel.description
                        viewModelDescription = viewModel.getDescription();
                    }
            }
            if (((dirtyFlags & 0x92L) != 0)) {
                    if (viewModel != null) {
                        // read viewModel.stepCount
                        viewModelStepCount = viewModel.getStepCount();
                    }
            }
        }

        // With no shared model, the expression compares null to null, so a non-null step still
        // counts as having no next step.
        if ((dirtyFlags & 0x100L) != 0) {

                    // read sharedViewModel.nextStep(step) == null
                    sharedViewModelNextStepIsNull = (sharedViewModel != null ? sharedViewModel.nextStep(step) : null) == null;
        }
        // Example: a non-null step whose nextStep returns null gives isLastStep true and the
        // start_measuring text. A null step short-circuits to true without consulting the shared
        // model.
        if ((dirtyFlags & 0x8bL) != 0) {

                    // the last step (or no step) offers to start measuring
                    isLastStep = stepIsNull ? true : sharedViewModelNextStepIsNull;
                if((dirtyFlags & 0x8bL) != 0) {
                    if(isLastStep) {
                            dirtyFlags |= 0x800L;
                    }
                    else {
                            dirtyFlags |= 0x400L;
                    }
                }


                    // Both strings come from the continue button's own resources, so they follow
                    // its current configuration.
                    continueButtonText = ((isLastStep) ? (continueButton.getResources().getString(R.string.start_measuring)) : (continueButton.getResources().getString(R.string.continue_button_title)));
        }
        if ((dirtyFlags & 0x8bL) != 0) {

            // Runs under the same 0x8b mask as the computation, so a new shared model alone still
            // refreshes this label.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.continueButton, continueButtonText);
        }
        if ((dirtyFlags & 0xc2L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.description, viewModelDescription);
        }
        if ((dirtyFlags & 0x86L) != 0) {

            androidx.databinding.adapters.ImageViewBindingAdapter.setImageDrawable(this.image, viewModelImage);
        }
        if ((dirtyFlags & 0x92L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.stepCount, viewModelStepCount);
        }
        if ((dirtyFlags & 0xa2L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.title, viewModelTitle);
        }
        if ((dirtyFlags & 0x8aL) != 0) {

            // Uses the app's own visibility adapter with the boolean computed from the step's
            // video URL.
            com.jalrezo.masterapp.bindingadapters.BindingAdaptersKt.setVisibility(this.videoButton, hasVideoUrl);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
