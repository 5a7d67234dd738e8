/*
 * Binds a layout whose root is a FrameLayout holding one RecyclerView, and takes a
 * ProjectAllAbvRecordingsViewModel as variable 88. The RecyclerView is exposed through the parent
 * binding class. The constructor maps the inflated views into a two-slot array, clears the root's
 * tag and schedules a first pass with invalidateAll. Dirty bits live in mDirtyFlags and are
 * changed under the instance lock. executeBindings only clears those bits, so no view property is
 * written from the view model here.
 */
package com.jalrezo.masterapp.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.jalrezo.masterapp.R;
import com.jalrezo.masterapp.projects.all_recordings.viewmodels.ProjectAllAbvRecordingsViewModel;

public class FragmentProjectAllAbvRecordingsBindingImpl extends FragmentProjectAllAbvRecordingsBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // The RecyclerView is the only view looked up by id; it lands in slot 1 of the bindings
        // array, and slot 0 holds the root.
        sViewsWithIds.put(R.id.abvRecordings, 1);
    }
    // views
    @NonNull
    private final FrameLayout rootFrameLayout;

    public FragmentProjectAllAbvRecordingsBindingImpl(@Nullable DataBindingComponent bindingComponent,
                                                      @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }

    private FragmentProjectAllAbvRecordingsBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One observable slot is reserved, matching the single case that onFieldChange handles.
        super(bindingComponent, root, 1
                , (RecyclerView) bindings[1]
        );
        this.rootFrameLayout = (FrameLayout) bindings[0];
        // Clears the tag that marked the root for mapping.
        this.rootFrameLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns rather than ORs, so 0x2 replaces any pending 0x1 view-model bit before the
            // rebind is requested.
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        if (88 == variableId) {
            setViewModel((ProjectAllAbvRecordingsViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    /**
     * Only stores the reference: it sets no dirty bit, registers no listener and requests no
     * rebind.
     */
    public void setViewModel(@Nullable ProjectAllAbvRecordingsViewModel ViewModel) {
        this.mViewModel = ViewModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0: {
                return onChangeViewModel((ProjectAllAbvRecordingsViewModel) object, fieldId);
            }
        }
        return false;
    }

    private boolean onChangeViewModel(ProjectAllAbvRecordingsViewModel ViewModel, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized (this) {
                    // Field id 0 on the view model sets bit 0x1; returning true tells the base
                    // class that the change matters.
                    mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // No expressions are evaluated here; clearing the flags is the whole pass, and
            // afterwards hasPendingBindings returns false.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;
}
