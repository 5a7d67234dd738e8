/*
 * Binds a ProjectsItemViewModel to the card layout: valueText, unitText and nameText, plus the
 * included style-icon binding named imageView. View-model changes only set bits in mDirtyFlags;
 * executeBindings takes a snapshot of those bits, re-reads the affected observables, re-registers
 * them and writes the views. The slot numbers differ from the list-row binding (here the view
 * model is slot 3, value is slot 4 and higherResolutionActive is slot 5), so masks cannot be
 * copied between the two classes.
 */
package com.jalrezo.masterapp.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public class ItemViewProjectsCardViewBindingImpl extends ItemViewProjectsCardViewBinding  {

    /**
     * Slot 4 holds the included layout_project_style under the root at slot 0; there are 6 slots
     * in total.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = new ViewDataBinding.IncludedLayouts(6);
        sIncludes.setIncludes(0, 
            new String[] {"layout_project_style"},
            new int[] {4},
            new int[] {com.jalrezo.masterapp.R.layout.layout_project_style});
        // textContainer has an id but no expressions; it is mapped to slot 5 only so the base
        // constructor can receive it.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(com.jalrezo.masterapp.R.id.textContainer, 5);
    }
    // views
    @NonNull
    private final android.widget.TextView valueText;
    @NonNull
    private final android.widget.TextView unitText;
    @NonNull
    private final android.widget.TextView nameText;

    /**
     * mapBindings fills the 6-slot array that the private constructor unpacks by index.
     */
    public ItemViewProjectsCardViewBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private ItemViewProjectsCardViewBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 6 covers observable slots 0 to 5; bit 6 (0x40) lies beyond them
        // and serves only as the full-invalidate bit.
        super(bindingComponent, root, 6
            , (com.jalrezo.masterapp.databinding.LayoutProjectStyleBinding) bindings[4]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (android.widget.LinearLayout) bindings[5]
            );
        // Registers this binding as the container of the included imageView binding, then clears
        // the view tags and tags the root with this binding.
        setContainedBinding(this.imageView);
        this.itemViewProjectsCardView.setTag(null);
        this.valueText = (android.widget.TextView) bindings[1];
        this.valueText.setTag(null);
        this.unitText = (android.widget.TextView) bindings[2];
        this.unitText.setTag(null);
        this.nameText = (android.widget.TextView) bindings[3];
        this.nameText.setTag(null);
        setRootTag(root);
        // Replaces the all-ones initializer with 0x40 and starts the first bind.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x40 is contained in every mask in executeBindings (0x48, 0x4a, 0x4c, 0x78), so
                // one pass after this rewrites all three texts, the icon name and the static
                // padding and background.
                mDirtyFlags = 0x40l;
        }
        imageView.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (imageView.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (88 == variableId) {
            setViewModel((com.jalrezo.masterapp.projects.viewmodels.ProjectsItemViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.jalrezo.masterapp.projects.viewmodels.ProjectsItemViewModel ViewModel) {
        updateRegistration(3, ViewModel);
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x8l;
        }
        notifyPropertyChanged(88);
        super.requestRebind();
    }
    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        imageView.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeImageView((com.jalrezo.masterapp.databinding.LayoutProjectStyleBinding) object, fieldId);
            case 1 :
                return onChangeViewModelUnit((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 2 :
                return onChangeViewModelName((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 3 :
                return onChangeViewModel((com.jalrezo.masterapp.projects.viewmodels.ProjectsItemViewModel) object, fieldId);
            case 4 :
                return onChangeViewModelValue((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 5 :
                return onChangeViewModelHigherResolutionActive((androidx.databinding.ObservableBoolean) object, fieldId);
        }
        return false;
    }
    /**
     * Each handler reacts only to field id 0 and sets 1 shifted left by its slot. For example, a
     * value change (slot 4) sets 0x10, which matches only the 0x78 mask, so only valueText is
     * rewritten.
     */
    private boolean onChangeImageView(com.jalrezo.masterapp.databinding.LayoutProjectStyleBinding ImageView, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1l;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelUnit(androidx.databinding.ObservableField<java.lang.String> ViewModelUnit, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2l;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelName(androidx.databinding.ObservableField<java.lang.String> ViewModelName, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4l;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModel(com.jalrezo.masterapp.projects.viewmodels.ProjectsItemViewModel ViewModel, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8l;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelValue(androidx.databinding.ObservableField<java.lang.String> ViewModelValue, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10l;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelHigherResolutionActive(androidx.databinding.ObservableBoolean ViewModelHigherResolutionActive, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x20l;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.jalrezo.masterapp.projects.viewmodels.ProjectsItemViewModel viewModel = mViewModel;
        java.lang.String viewModelUnitGet = null;
        java.lang.String viewModelProjectGetProjectStyleIconName = null;
        com.jalrezo.masterapp.database.models.Project viewModelProjectGetProject = null;
        androidx.databinding.ObservableField<java.lang.String> viewModelName = null;
        java.lang.String viewModelValueGet = null;
        androidx.databinding.ObservableField<java.lang.String> viewModelValue = null;
        boolean viewModelHigherResolutionActiveGet = false;
        androidx.databinding.ObservableField<java.lang.String> viewModelUnit = null;
        androidx.databinding.ObservableBoolean viewModelHigherResolutionActive = null;
        com.jalrezo.masterapp.database.models.ProjectWithData viewModelProject = null;
        java.lang.String viewModelNameGet = null;

        // 0x7e covers bits 1 to 6, so a change to imageView alone (0x1) skips all view-model
        // reads.
        if ((dirtyFlags & 0x7el) != 0) {


            // 0x48 means a full invalidate or a new model. The project, its inner project and
            // styleIconName are read through plain getters with no slot, and any null link leaves
            // the icon name null.
            if ((dirtyFlags & 0x48l) != 0) {

                    if (viewModel != null) {
                        // read viewModel.project
                        viewModelProject = viewModel.getProject();
                    }


                    if (viewModelProject != null) {
                        // read viewModel.project.project
                        viewModelProjectGetProject = viewModelProject.getProject();
                    }


                    if (viewModelProjectGetProject != null) {
                        // read viewModel.project.project.styleIconName
                        viewModelProjectGetProjectStyleIconName = viewModelProjectGetProject.getStyleIconName();
                    }
            }
            // 0x4a adds unit (bit 1); the registration is refreshed before the read, so slot 1
            // follows the current model's field.
            if ((dirtyFlags & 0x4al) != 0) {

                    if (viewModel != null) {
                        // read viewModel.unit
                        viewModelUnit = viewModel.getUnit();
                    }
                    updateRegistration(1, viewModelUnit);


                    if (viewModelUnit != null) {
                        // read viewModel.unit.get()
                        viewModelUnitGet = viewModelUnit.get();
                    }
            }
            // 0x4c adds name (bit 2), re-registered in slot 2.
            if ((dirtyFlags & 0x4cl) != 0) {

                    if (viewModel != null) {
                        // read viewModel.name
                        viewModelName = viewModel.getName();
                    }
                    updateRegistration(2, viewModelName);


                    if (viewModelName != null) {
                        // read viewModel.name.get()
                        viewModelNameGet = viewModelName.get();
                    }
            }
            // 0x78 joins value (bit 4) and higherResolutionActive (bit 5) with bits 3 and 6,
            // because valueText depends on both; flipping only the flag (0x20) still re-reads the
            // value string.
            if ((dirtyFlags & 0x78l) != 0) {

                    if (viewModel != null) {
                        // read viewModel.value
                        viewModelValue = viewModel.getValue();
                        // read viewModel.higherResolutionActive
                        viewModelHigherResolutionActive = viewModel.getHigherResolutionActive();
                    }
                    updateRegistration(4, viewModelValue);
                    updateRegistration(5, viewModelHigherResolutionActive);


                    if (viewModelValue != null) {
                        // read viewModel.value.get()
                        viewModelValueGet = viewModelValue.get();
                    }
                    if (viewModelHigherResolutionActive != null) {
                        // read viewModel.higherResolutionActive.get()
                        viewModelHigherResolutionActiveGet = viewModelHigherResolutionActive.get();
                    }
            }
        }
        // Among the shown setters only invalidateAll sets 0x40, so the padding and background are
        // not reapplied on field changes.
        if ((dirtyFlags & 0x40l) != 0) {

            this.imageView.setImagePadding(getRoot().getResources().getDimension(com.jalrezo.masterapp.R.dimen.padding_projects_card_item_image_view));
            this.imageView.setBackgroundDrawable(androidx.appcompat.content.res.AppCompatResources.getDrawable(getRoot().getContext(), com.jalrezo.masterapp.R.drawable.background_project_list_item_imageview));
        }
        if ((dirtyFlags & 0x48l) != 0) {

            this.imageView.setStyleIconName(viewModelProjectGetProjectStyleIconName);
        }
        // A null model or null fields give a null value and false for higherResolutionActive.
        if ((dirtyFlags & 0x78l) != 0) {

            com.jalrezo.masterapp.bindingadapters.BindingAdaptersKt.higherResolutionText(this.valueText, viewModelValueGet, viewModelHigherResolutionActiveGet);
        }
        if ((dirtyFlags & 0x4al) != 0) {

            com.jalrezo.masterapp.bindingadapters.BindingAdaptersKt.includePreSpace(this.unitText, viewModelUnitGet);
        }
        if ((dirtyFlags & 0x4cl) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.nameText, viewModelNameGet);
        }
        // Runs the included binding's pending work after the texts; no mask here reads bit 0,
        // which only affects hasPendingBindings.
        executeBindingsOn(imageView);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1l): imageView
        flag 1 (0x2l): viewModel.unit
        flag 2 (0x4l): viewModel.name
        flag 3 (0x8l): viewModel
        flag 4 (0x10l): viewModel.value
        flag 5 (0x20l): viewModel.higherResolutionActive
        flag 6 (0x40l): null
    flag mapping end*/
}
