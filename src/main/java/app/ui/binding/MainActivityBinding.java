/*
 * Binding for the main activity layout, which has no bound expressions. The static table maps six
 * view ids to binding slots, and the constructor hands the views to DataBindingBase. The
 * dirty-flag methods only track whether a rebind is pending. A view model passed through
 * setVariable is checked but not kept. A change reported for local field 0 just marks bit 1, which
 * executeBindings clears without touching any view.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.fragment.app.FragmentContainerView;

import com.jalrezo.masterapp.R;
import com.google.android.material.bottomnavigation.BottomNavigationView;

import androidx.databinding.DataBindingComponent;
import app.di.SignInViewModel;

public final class MainActivityBinding extends DataBindingBase {
    /**
     * Each view id's slot index, from 1 to 6.
     */
    public static final SparseIntArray sViewIds;
    public long mDirtyFlags;

    static {
        SparseIntArray sparseIntArray = new SparseIntArray();
        sViewIds = sparseIntArray;
        sparseIntArray.put(R.id.actionBar, 1);
        sparseIntArray.put(R.id.navHostContainer, 2);
        sparseIntArray.put(R.id.bottomNav, 3);
        sparseIntArray.put(R.id.activity_main_custom_toast_container, 4);
        sparseIntArray.put(R.id.activity_main_sticky_toast_container, 5);
        sparseIntArray.put(R.id.activity_main_non_sticky_toast_container, 6);
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            // With nothing to write to the views, a bind pass only resets the pending state.
            this.mDirtyFlags = 0L;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.mDirtyFlags != 0;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 2 marks a full invalidation; requestRebind then schedules executeBindings, which
            // resets the flags to zero.
            this.mDirtyFlags = 2L;
        }
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only local field 0 is handled; any other id returns false, so no rebind is requested for
        // it.
        if (localFieldId != 0) {
            return false;
        }
        return onChangeViewModel((SignInViewModel) object, fieldId);
    }

    @Override
    public boolean setVariable(int variableId, Object object) {
        // 118 is the one variable id this layout accepts; other ids return false so the caller
        // knows it was not taken.
        if (118 != variableId) {
            return false;
        }
        // The layout binds no expressions, so the view model is only type-checked.
        SignInViewModel viewModel = (SignInViewModel) object;
        return true;
    }

    public MainActivityBinding(DataBindingComponent bindingComponent, View root, ActionBarBinding actionBar, FrameLayout activityMainCustomToastContainer, CoordinatorLayout activityMainStickyToastContainer, FrameLayout activityMainNonStickyToastContainer, BottomNavigationView bottomNav, FragmentContainerView navHostContainer) {
        super(bindingComponent, root, actionBar, activityMainCustomToastContainer, activityMainStickyToastContainer, activityMainNonStickyToastContainer, bottomNav, navHostContainer);
    }

    private boolean onChangeViewModel(SignInViewModel viewModel, int fieldId) {
        // Only fieldId 0, a change of the whole observable, marks the binding dirty.
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 1;
        }
        return true;
    }
}
