/*
 * Binds a ProjectsItemViewModel to a project list row: a name, a value, a unit, a view whose
 * visibility depends on whether the row is the last item, and an included style-icon layout.
 * Setting the view model, or a change in any of its observable fields, only ORs a bit into
 * mDirtyFlags and asks for a rebind. executeBindings later takes a snapshot of those bits,
 * re-reads only the model fields whose masks match, re-registers their listeners and writes the
 * values into the views. Each observed object has a local slot number that is also its dirty-bit
 * index, so the updateRegistration slots, the onFieldChange cases and the masks must stay in step.
 */
package com.jalrezo.masterapp.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public class ItemViewProjectsBindingImpl extends ItemViewProjectsBinding  {

    /**
     * Describes the one included layout, at binding slot 5 under the root at slot 0; 8 is the
     * total number of slots mapBindings fills.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = new ViewDataBinding.IncludedLayouts(8);
        sIncludes.setIncludes(0, 
            new String[] {"layout_project_style"},
            new int[] {5},
            new int[] {com.jalrezo.masterapp.R.layout.layout_project_style});
        // These views have ids but no binding expressions; they are mapped to slots 6 and 7 only
        // so the constructor can hand them to the base class.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(com.jalrezo.masterapp.R.id.textContainer, 6);
        sViewsWithIds.put(com.jalrezo.masterapp.R.id.arrow, 7);
    }
    // views
    @NonNull
    private final android.widget.TextView mboundView1;
    @NonNull
    private final android.widget.TextView mboundView2;
    @NonNull
    private final android.widget.TextView mboundView3;
    /**
     * The unnamed view at slot 4 has its visibility driven by isLastItem in executeBindings.
     */
    @NonNull
    private final android.view.View mboundView4;

    /**
     * Entry point for binding a row: mapBindings walks the view tree once and returns the 8-slot
     * array that the private constructor unpacks by index.
     */
    public ItemViewProjectsBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private ItemViewProjectsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Passes 7 as the local field count, one for each observable slot 0 to 6 in the flag
        // mapping; the array indexes used here must match the slot numbers set in sIncludes and
        // sViewsWithIds.
        super(bindingComponent, root, 7
            , (android.widget.ImageView) bindings[7]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (com.jalrezo.masterapp.databinding.LayoutProjectStyleBinding) bindings[5]
            , (android.widget.LinearLayout) bindings[6]
            );
        // Clears the tags on every bound view after lookup; setRootTag below then attaches this
        // binding to the root.
        this.itemViewProjects.setTag(null);
        this.mboundView1 = (android.widget.TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (android.widget.TextView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (android.view.View) bindings[4];
        this.mboundView4.setTag(null);
        // Makes this binding the container of the included style-icon binding; its change events
        // arrive in onFieldChange under slot 0.
        setContainedBinding(this.styleIcon);
        setRootTag(root);
        // Starts the first full bind; invalidateAll overwrites the all-ones field initializer with
        // 0x80.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // Sets only bit 7, which has no observable behind it. Every mask in executeBindings
        // contains 0x80, so one pass after this refreshes every view and also applies the static
        // padding and background that only bit 7 triggers.
        synchronized(this) {
                mDirtyFlags = 0x80l;
        }
        // The included binding keeps its own flags outside mDirtyFlags, so it has to be
        // invalidated separately.
        styleIcon.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (styleIcon.hasPendingBindings()) {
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
        updateRegistration(5, ViewModel);
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x20l;
        }
        notifyPropertyChanged(88);
        super.requestRebind();
    }
    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        // Forwards the owner to the included binding so both bindings observe under the same
        // lifecycle.
        super.setLifecycleOwner(lifecycleOwner);
        styleIcon.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeStyleIcon((com.jalrezo.masterapp.databinding.LayoutProjectStyleBinding) object, fieldId);
            case 1 :
                return onChangeViewModelUnit((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 2 :
                return onChangeViewModelValue((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 3 :
                return onChangeViewModelIsLastItem((androidx.databinding.ObservableBoolean) object, fieldId);
            case 4 :
                return onChangeViewModelName((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 5 :
                return onChangeViewModel((com.jalrezo.masterapp.projects.viewmodels.ProjectsItemViewModel) object, fieldId);
            case 6 :
                return onChangeViewModelHigherResolutionActive((androidx.databinding.ObservableBoolean) object, fieldId);
        }
        return false;
    }
    /**
     * Each handler below reacts only to field id 0 and returns false for other ids, so those cause
     * no rebind. The bit it sets is 1 shifted left by the slot number; for example slot 4 (name)
     * sets 0x10.
     */
    private boolean onChangeStyleIcon(com.jalrezo.masterapp.databinding.LayoutProjectStyleBinding StyleIcon, int fieldId) {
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
    private boolean onChangeViewModelValue(androidx.databinding.ObservableField<java.lang.String> ViewModelValue, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4l;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelIsLastItem(androidx.databinding.ObservableBoolean ViewModelIsLastItem, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8l;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelName(androidx.databinding.ObservableField<java.lang.String> ViewModelName, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10l;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModel(com.jalrezo.masterapp.projects.viewmodels.ProjectsItemViewModel ViewModel, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x20l;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelHigherResolutionActive(androidx.databinding.ObservableBoolean ViewModelHigherResolutionActive, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x40l;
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
        java.lang.String viewModelUnitGet = null;
        com.jalrezo.masterapp.database.models.Project viewModelProjectGetProject = null;
        androidx.databinding.ObservableField<java.lang.String> viewModelValue = null;
        java.lang.String viewModelNameGet = null;
        androidx.databinding.ObservableField<java.lang.String> viewModelUnit = null;
        androidx.databinding.ObservableField<java.lang.String> viewModelName = null;
        com.jalrezo.masterapp.projects.viewmodels.ProjectsItemViewModel viewModel = mViewModel;
        boolean viewModelHigherResolutionActiveGet = false;
        boolean viewModelIsLastItemGet = false;
        com.jalrezo.masterapp.database.models.ProjectWithData viewModelProject = null;
        androidx.databinding.ObservableBoolean viewModelIsLastItem = null;
        androidx.databinding.ObservableBoolean viewModelHigherResolutionActive = null;
        boolean viewModelIsLastItemGetInverse = false;
        java.lang.String viewModelValueGet = null;
        java.lang.String viewModelProjectGetProjectStyleIconName = null;

        // 0xfe covers bits 1 to 7, so a change that only touches the included binding (bit 0)
        // skips every view-model read.
        if ((dirtyFlags & 0xfel) != 0) {


            // 0xa0 is bit 7 plus bit 5, so the icon name is re-read only on a full invalidate or a
            // new view model; the project chain is read through plain getters and has no
            // observable slot of its own.
            if ((dirtyFlags & 0xa0l) != 0) {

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
            // 0xa2 adds bit 1 (unit). The registration is updated unconditionally, so slot 1
            // follows whichever field object the current model returns.
            if ((dirtyFlags & 0xa2l) != 0) {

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
            // 0xe4 joins bit 2 (value), bit 6 (higherResolutionActive), bit 5 and bit 7, because
            // the value text depends on both observables; toggling only higherResolutionActive
            // (0x40) still re-reads the value string.
            if ((dirtyFlags & 0xe4l) != 0) {

                    if (viewModel != null) {
                        // read viewModel.value
                        viewModelValue = viewModel.getValue();
                        // read viewModel.higherResolutionActive
                        viewModelHigherResolutionActive = viewModel.getHigherResolutionActive();
                    }
                    updateRegistration(2, viewModelValue);
                    updateRegistration(6, viewModelHigherResolutionActive);


                    if (viewModelValue != null) {
                        // read viewModel.value.get()
                        viewModelValueGet = viewModelValue.get();
                    }
                    if (viewModelHigherResolutionActive != null) {
                        // read viewModel.higherResolutionActive.get()
                        viewModelHigherResolutionActiveGet = viewModelHigherResolutionActive.get();
                    }
            }
            // 0xa8 adds bit 3 (isLastItem). A null model or field leaves viewModelIsLastItemGet
            // false, so the inverse passed on is true.
            if ((dirtyFlags & 0xa8l) != 0) {

                    if (viewModel != null) {
                        // read viewModel.isLastItem
                        viewModelIsLastItem = viewModel.isLastItem();
                    }
                    updateRegistration(3, viewModelIsLastItem);


                    if (viewModelIsLastItem != null) {
                        // read viewModel.isLastItem.get()
                        viewModelIsLastItemGet = viewModelIsLastItem.get();
                    }


                    // read !viewModel.isLastItem.get()
                    viewModelIsLastItemGetInverse = !viewModelIsLastItemGet;
            }
            // 0xb0 adds bit 4 (name), re-registered in slot 4.
            if ((dirtyFlags & 0xb0l) != 0) {

                    if (viewModel != null) {
                        // read viewModel.name
                        viewModelName = viewModel.getName();
                    }
                    updateRegistration(4, viewModelName);


                    if (viewModelName != null) {
                        // read viewModel.name.get()
                        viewModelNameGet = viewModelName.get();
                    }
            }
        }
        // Each view is written under the same mask that computed its inputs. For example, if only
        // name changed the flags are 0x10: 0x10 & 0xb0 is nonzero, while 0x10 & 0xe4, 0xa2, 0xa8
        // and 0xa0 are all zero, so only mboundView1 is rewritten.
        if ((dirtyFlags & 0xb0l) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, viewModelNameGet);
        }
        if ((dirtyFlags & 0xe4l) != 0) {

            // Passes both the value string and the higherResolutionActive flag to
            // higherResolutionText, which decides the text shown.
            com.jalrezo.masterapp.bindingadapters.BindingAdaptersKt.higherResolutionText(this.mboundView2, viewModelValueGet, viewModelHigherResolutionActiveGet);
        }
        if ((dirtyFlags & 0xa2l) != 0) {

            com.jalrezo.masterapp.bindingadapters.BindingAdaptersKt.includePreSpace(this.mboundView3, viewModelUnitGet);
        }
        if ((dirtyFlags & 0xa8l) != 0) {

            // Passes the negation of isLastItem, so the adapter gets true for every row except the
            // last.
            com.jalrezo.masterapp.bindingadapters.BindingAdaptersKt.setVisibility(this.mboundView4, viewModelIsLastItemGetInverse);
        }
        // Among the shown setters only invalidateAll sets bit 7, so the padding and background are
        // resolved from resources once per full invalidate rather than on each field change.
        if ((dirtyFlags & 0x80l) != 0) {

            this.styleIcon.setImagePadding(getRoot().getResources().getDimension(com.jalrezo.masterapp.R.dimen.padding_projects_card_item_image_view));
            this.styleIcon.setBackgroundDrawable(androidx.appcompat.content.res.AppCompatResources.getDrawable(getRoot().getContext(), com.jalrezo.masterapp.R.drawable.background_project_list_item_imageview));
        }
        if ((dirtyFlags & 0xa0l) != 0) {

            this.styleIcon.setStyleIconName(viewModelProjectGetProjectStyleIconName);
        }
        // Runs the included binding's own pending work unconditionally after this binding's views;
        // no mask above tests bit 0, which only hasPendingBindings reads.
        executeBindingsOn(styleIcon);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1l): styleIcon
        flag 1 (0x2l): viewModel.unit
        flag 2 (0x4l): viewModel.value
        flag 3 (0x8l): viewModel.isLastItem
        flag 4 (0x10l): viewModel.name
        flag 5 (0x20l): viewModel
        flag 6 (0x40l): viewModel.higherResolutionActive
        flag 7 (0x80l): null
    flag mapping end*/
}
