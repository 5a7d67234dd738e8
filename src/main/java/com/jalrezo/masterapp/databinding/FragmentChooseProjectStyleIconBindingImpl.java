/*
 * Connects the style icon picker layout to its two view model variables without writing any view
 * from them. The constructor maps seven slots, clears tags on the root and the top navigation bar,
 * and calls invalidateAll. setVariable routes variable ids to the two setters, which only store
 * the references. executeBindings just resets mDirtyFlags, so a binding pass leaves every view as
 * inflated and only turns hasPendingBindings false.
 */
package com.jalrezo.masterapp.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.jalrezo.masterapp.R;

public class FragmentChooseProjectStyleIconBindingImpl extends FragmentChooseProjectStyleIconBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slots 2 to 6 are filled by view id; slots 0 and 1 are the root and the top navigation
        // bar.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.activity_main_top_navigation_bar_shadow, 2);
        sViewsWithIds.put(R.id.cancelButton, 3);
        sViewsWithIds.put(R.id.layout_top_navigation_title, 4);
        sViewsWithIds.put(R.id.doneButton, 5);
        sViewsWithIds.put(R.id.icons, 6);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    // dirty flags
    private long mDirtyFlags = 0xffffffffffffffffL;

    public FragmentChooseProjectStyleIconBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private FragmentChooseProjectStyleIconBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The shadow binding is built only when slot 2 holds a view, otherwise null is passed.
        super(bindingComponent, root, 2
            , (bindings[2] != null) ? com.jalrezo.masterapp.databinding.CustomViewTopNavigationBarShadowBinding.bind((android.view.View) bindings[2]) : null
            , (android.widget.ImageButton) bindings[3]
            , (com.jalrezo.masterapp.custom_views.text_views.TopNavigationButtonTextView) bindings[5]
            , (androidx.recyclerview.widget.RecyclerView) bindings[6]
            , (android.widget.TextView) bindings[4]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.topNavigationBar.setTag(null);
        setRootTag(root);
        // Schedules a pass; since executeBindings only clears flags, its effect is that
        // hasPendingBindings becomes false.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Overwrites any pending bits with 0x4.
                mDirtyFlags = 0x4L;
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
        // Id 88 goes to the view model and 60 to the shared view model; any other id returns
        // false.
        if (88 == variableId) {
            setViewModel((com.jalrezo.masterapp.projects.add_project.viewmodels.ChooseProjectStyleIconViewModel) variable);
        }
        else if (60 == variableId) {
            setSharedViewModel((com.jalrezo.masterapp.projects.add_project.viewmodels.SharedAddProjectViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Stores the reference only: no dirty bit, observer registration or rebind request follows.
     */
    public void setViewModel(@Nullable com.jalrezo.masterapp.projects.add_project.viewmodels.ChooseProjectStyleIconViewModel ViewModel) {
        this.mViewModel = ViewModel;
    }
    public void setSharedViewModel(@Nullable com.jalrezo.masterapp.projects.add_project.viewmodels.SharedAddProjectViewModel SharedViewModel) {
        this.mSharedViewModel = SharedViewModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot 0 maps to the view model and slot 1 to the shared view model.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModel((com.jalrezo.masterapp.projects.add_project.viewmodels.ChooseProjectStyleIconViewModel) object, fieldId);
            case 1 :
                return onChangeSharedViewModel((com.jalrezo.masterapp.projects.add_project.viewmodels.SharedAddProjectViewModel) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModel(com.jalrezo.masterapp.projects.add_project.viewmodels.ChooseProjectStyleIconViewModel ViewModel, int fieldId) {
        // Only field id 0 sets a dirty bit; other ids return false.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeSharedViewModel(com.jalrezo.masterapp.projects.add_project.viewmodels.SharedAddProjectViewModel SharedViewModel, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Clearing under the lock pairs with hasPendingBindings, which reads the same field
            // under the same lock.
            mDirtyFlags = 0;
        }
    }

}
