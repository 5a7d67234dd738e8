package app.ui.binding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.FragmentContainerView;

import com.google.android.material.bottomnavigation.BottomNavigationView;

/**
 * The binding of activity_main (the data-binding compiler's ActivityMainBinding, which MainActivityBinding
 * extends): the top bar, the toast containers, the bottom navigation and the navigation host. The layout binds
 * no expressions, so a rebind has nothing to write. The app's mapper builds it as MainActivityBinding.
 */
public class DataBindingBase extends ViewDataBinding {
    @NonNull
    public final ActionBarBinding topBar;
    @NonNull
    public final FrameLayout activityMainNonStickyToastContainer;
    @NonNull
    public final CoordinatorLayout coordinatorLayout;
    @NonNull
    public final FrameLayout activityMainStickyToastContainer;
    @NonNull
    public final BottomNavigationView bottomNav;
    @NonNull
    public final FragmentContainerView navHostContainer;

    // The app's mapper (com.jalrezo.masterapp.DataBinderMapperImpl) passes the non-sticky toast container, the
    // CoordinatorLayout root and the sticky toast container in this order.
    protected DataBindingBase(DataBindingComponent bindingComponent, View root, ActionBarBinding topBar, FrameLayout activityMainNonStickyToastContainer, CoordinatorLayout coordinatorLayout, FrameLayout activityMainStickyToastContainer, BottomNavigationView bottomNav, FragmentContainerView navHostContainer) {
        super(bindingComponent, root, 1);
        this.topBar = topBar;
        this.activityMainNonStickyToastContainer = activityMainNonStickyToastContainer;
        this.coordinatorLayout = coordinatorLayout;
        this.activityMainStickyToastContainer = activityMainStickyToastContainer;
        this.bottomNav = bottomNav;
        this.navHostContainer = navHostContainer;
    }

    @Override
    protected void executeBindings() {
    }

    @Override
    public boolean hasPendingBindings() {
        return false;
    }

    @Override
    public void invalidateAll() {
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object value) {
        return false;
    }
}
