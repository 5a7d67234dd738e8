package app.ui.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.FragmentContainerView;

import com.jalrezo.masterapp.R;
import com.google.android.material.bottomnavigation.BottomNavigationView;

/**
 * The binding of activity_main (the data-binding compiler's ActivityMainBinding, which MainActivityBinding
 * extends): the top bar, the toast containers, the bottom navigation and the navigation host. The layout binds
 * no expressions, so a rebind has nothing to write.
 */
public class DataBindingBase extends ViewDataBinding {
    @NonNull
    public final ActionBarBinding topBar;
    @NonNull
    public final FrameLayout activityMainCustomToastContainer;
    @NonNull
    public final CoordinatorLayout activityMainStickyToastContainer;
    @NonNull
    public final FrameLayout activityMainNonStickyToastContainer;
    @NonNull
    public final BottomNavigationView bottomNav;
    @NonNull
    public final FragmentContainerView navHostContainer;

    protected DataBindingBase(DataBindingComponent bindingComponent, View root, ActionBarBinding topBar, FrameLayout activityMainCustomToastContainer, CoordinatorLayout activityMainStickyToastContainer, FrameLayout activityMainNonStickyToastContainer, BottomNavigationView bottomNav, FragmentContainerView navHostContainer) {
        super(bindingComponent, root, 1);
        this.topBar = topBar;
        this.activityMainCustomToastContainer = activityMainCustomToastContainer;
        this.activityMainStickyToastContainer = activityMainStickyToastContainer;
        this.activityMainNonStickyToastContainer = activityMainNonStickyToastContainer;
        this.bottomNav = bottomNav;
        this.navHostContainer = navHostContainer;
    }

    /** Binds activity_main's views by their ids (until the app's mapper answers for activity_main). */
    @NonNull
    public static DataBindingBase bind(@NonNull View root) {
        LinearLayout actionBar = root.findViewById(R.id.actionBar);
        return new DataBindingBase(null, root, new ActionBarBinding(null, actionBar, actionBar),
            root.findViewById(R.id.activity_main_custom_toast_container), root.findViewById(R.id.activity_main_sticky_toast_container),
            root.findViewById(R.id.activity_main_non_sticky_toast_container), root.findViewById(R.id.bottomNav),
            root.findViewById(R.id.navHostContainer));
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
