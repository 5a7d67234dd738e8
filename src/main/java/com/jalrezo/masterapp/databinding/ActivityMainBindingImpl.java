/*
 * Binds the main activity layout. It gathers the views and two included navigation bindings into
 * one object and observes a MainActivityViewModel. On each rebind it shows or hides one linear
 * layout from the view model's warning-sheet flag and passes the view model to the top navigation
 * binding. Setters and change callbacks only set bits in mDirtyFlags under the object lock and
 * request a rebind. executeBindings later takes a snapshot of those bits, clears them and updates
 * only the views the set bits cover. Invalidation, pending checks and the lifecycle owner are all
 * forwarded to both included navigation bindings.
 */
package com.jalrezo.masterapp.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class ActivityMainBindingImpl extends ActivityMainBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Fifteen slots match the count passed to mapBindings. Slot 1, the ConstraintLayout later
        // kept as rootLayout, holds the two included navigation layouts, which land in slot 5
        // (top) and slot 6 (bottom).
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(15);
        sIncludes.setIncludes(1, 
            new String[] {"layout_top_navigation", "layout_bottom_navigation"},
            new int[] {5, 6},
            new int[] {com.jalrezo.masterapp.R.layout.layout_top_navigation,
                com.jalrezo.masterapp.R.layout.layout_bottom_navigation});
        // Maps view ids to binding slots for views found by id. Slots 0, 1 and 2 are absent here;
        // they are the views whose binding tags the constructor clears.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.jalrezo.masterapp.R.id.activity_main_top_navigation_bar_shadow, 3);
        sViewsWithIds.put(com.jalrezo.masterapp.R.id.activity_main_overlay_loading_view, 4);
        sViewsWithIds.put(com.jalrezo.masterapp.R.id.activity_main_frame_layout, 7);
        sViewsWithIds.put(com.jalrezo.masterapp.R.id.activity_main_bottom_navigation_bar_divider, 8);
        sViewsWithIds.put(com.jalrezo.masterapp.R.id.activity_main_custom_banner_container, 9);
        sViewsWithIds.put(com.jalrezo.masterapp.R.id.activity_main_overlay_layout_including_top_nav_bar, 10);
        sViewsWithIds.put(com.jalrezo.masterapp.R.id.activity_main_overlay_fragment_holder, 11);
        sViewsWithIds.put(com.jalrezo.masterapp.R.id.activity_main_sticky_toast_container, 12);
        sViewsWithIds.put(com.jalrezo.masterapp.R.id.activity_main_non_sticky_toast_container, 13);
        sViewsWithIds.put(com.jalrezo.masterapp.R.id.activity_main_bottom_sheet_container, 14);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;

    public ActivityMainBindingImpl(@NonNull androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds));
    }
    private ActivityMainBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 3 is the number of observable local fields and matches ids 0 to 2 in onFieldChange.
        // Slots 3 and 4 are bound through their own bind methods only when the view was found, so
        // those fields can be null; the other slots are cast directly.
        super(bindingComponent, root, 3
            , (com.jalrezo.masterapp.databinding.LayoutBottomNavigationBinding) bindings[6]
            , (android.view.View) bindings[8]
            , (android.widget.LinearLayout) bindings[14]
            , (android.widget.RelativeLayout) bindings[9]
            , (android.widget.FrameLayout) bindings[7]
            , (android.widget.FrameLayout) bindings[13]
            , (android.widget.FrameLayout) bindings[11]
            , (android.widget.FrameLayout) bindings[10]
            , bindings[4] != null ? com.jalrezo.masterapp.databinding.LayoutOverlayLoadingViewBinding.bind((android.view.View) bindings[4]) : null
            , (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[0]
            , (android.widget.FrameLayout) bindings[12]
            , (com.jalrezo.masterapp.databinding.LayoutTopNavigationBinding) bindings[5]
            , bindings[3] != null ? com.jalrezo.masterapp.databinding.CustomViewTopNavigationBarShadowBinding.bind((android.view.View) bindings[3]) : null
            , (android.widget.LinearLayout) bindings[2]
            );
        // Registers each included binding as a child, so its pending work runs through
        // executeBindingsOn during this binding's pass.
        setContainedBinding(this.activityMainBottomNavigationBar);
        // The tags were only needed to locate these views during mapBindings, so they are cleared
        // once the references are held; setRootTag then links this binding to the root view.
        this.activityMainRootViewGroup.setTag(null);
        setContainedBinding(this.activityMainTopNavigationBar);
        this.linearLayout3.setTag(null);
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[1];
        this.rootLayout.setTag(null);
        setRootTag(root);
        // Replaces the all-ones field initializer with the invalidation bit and schedules the
        // first full bind.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This assigns rather than ORs, so any pending bits are dropped. Because 0x10 lies
                // inside both masks that executeBindings tests (0x1c and 0x14), every view update
                // still runs.
                mDirtyFlags = 0x10L;
        }
        activityMainTopNavigationBar.invalidateAll();
        activityMainBottomNavigationBar.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // A rebind is pending if this binding has any dirty bit, or if either included
            // navigation binding has pending work of its own.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (activityMainTopNavigationBar.hasPendingBindings()) {
            return true;
        }
        if (activityMainBottomNavigationBar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 88 is the only variable id accepted. Any other id returns false, so the caller knows the
        // value was not applied.
        if (88 == variableId) {
            setViewModel((com.jalrezo.masterapp.MainActivityViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.jalrezo.masterapp.MainActivityViewModel ViewModel) {
        // Observes the new view model under local id 2, so its change notifications reach
        // onChangeViewModel. Bit 0x4 then makes the next pass recompute the sheet flag and pass
        // the model to the top bar again.
        updateRegistration(2, ViewModel);
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(88);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        // Forwarded so both included navigation bindings observe lifecycle-aware data with the
        // same owner as this binding.
        super.setLifecycleOwner(lifecycleOwner);
        activityMainTopNavigationBar.setLifecycleOwner(lifecycleOwner);
        activityMainBottomNavigationBar.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Routes a change by the local id it was registered under: ids 0 and 1 are the included
        // bindings and id 2 is the view model. Returning true marks the binding dirty, and a
        // rebind follows.
        switch (localFieldId) {
            case 0 :
                return onChangeActivityMainBottomNavigationBar((com.jalrezo.masterapp.databinding.LayoutBottomNavigationBinding) object, fieldId);
            case 1 :
                return onChangeActivityMainTopNavigationBar((com.jalrezo.masterapp.databinding.LayoutTopNavigationBinding) object, fieldId);
            case 2 :
                return onChangeViewModel((com.jalrezo.masterapp.MainActivityViewModel) object, fieldId);
        }
        return false;
    }
    private boolean onChangeActivityMainBottomNavigationBar(com.jalrezo.masterapp.databinding.LayoutBottomNavigationBinding ActivityMainBottomNavigationBar, int fieldId) {
        // Only a whole-object change (field 0) sets a bit. Neither 0x1 nor 0x2 falls in the masks
        // executeBindings tests, so these bits only make the binding pending, and the included
        // binding updates itself through executeBindingsOn.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeActivityMainTopNavigationBar(com.jalrezo.masterapp.databinding.LayoutTopNavigationBinding ActivityMainTopNavigationBar, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModel(com.jalrezo.masterapp.MainActivityViewModel ViewModel, int fieldId) {
        // Field 0 sets the same bit as assigning a new view model. Field 67 sets 0x8, which reruns
        // the visibility update but not the top bar's setViewModel, because 0x8 lies outside 0x14.
        // Any other field is ignored.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        else if (fieldId == 67) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Snapshot and clear under the lock, so a change arriving during the pass sets fresh bits
        // and is handled in the next pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        int viewModelShowingWarningSheetViewGONEViewVISIBLE = 0;
        com.jalrezo.masterapp.MainActivityViewModel viewModel = mViewModel;
        boolean viewModelShowingWarningSheet = false;

        if ((dirtyFlags & 0x1cL) != 0) {



                // With no view model the flag stays false, so the layout is shown.
                if (viewModel != null) {
                    // read ViewModel.showingWarningSheet
                    viewModelShowingWarningSheet = viewModel.getShowingWarningSheet();
                }
            if((dirtyFlags & 0x1cL) != 0) {
                if(viewModelShowingWarningSheet) {
                        dirtyFlags |= 0x40L;
                }
                else {
                        dirtyFlags |= 0x20L;
                }
            }


                // read ViewModel.showingWarningSheet ? View.GONE : View.VISIBLE
                viewModelShowingWarningSheetViewGONEViewVISIBLE = ((viewModelShowingWarningSheet) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
        }
        // 0x14 is the view-model bit plus the invalidation bit. For example, setViewModel sets
        // 0x4, and 0x4 & 0x14 is nonzero, so the top bar receives the model; a field-67 change
        // (0x8) skips this step.
        if ((dirtyFlags & 0x14L) != 0) {

                this.activityMainTopNavigationBar.setViewModel(viewModel);
        }
        if ((dirtyFlags & 0x1cL) != 0) {

            // For example, showingWarningSheet true gives View.GONE, while false or a null view
            // model gives View.VISIBLE.
            this.linearLayout3.setVisibility(viewModelShowingWarningSheetViewGONEViewVISIBLE);
        }
        // Included bindings execute after this binding's own updates, so the top bar already has
        // the view model set above in the same pass.
        executeBindingsOn(activityMainTopNavigationBar);
        executeBindingsOn(activityMainBottomNavigationBar);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
