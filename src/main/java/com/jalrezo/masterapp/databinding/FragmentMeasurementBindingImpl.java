/*
 * Binds the measurement screen layout to a MeasurementViewModel. It finds the screen's views and
 * four included sub-layout bindings, watches twelve registered observables (the view model, seven
 * of its observable values and the four included bindings), and applies their values to views.
 * Change handlers and setViewModel only set bits in mDirtyFlags under the object's lock and
 * request a rebind. executeBindings later copies and clears those bits, reads only the observables
 * the bits call for, and updates only the views whose inputs changed. Bits 0x1 to 0x800 match
 * local field ids 0 to 11, and 0x1000 means a full pass.
 */
package com.jalrezo.masterapp.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.jalrezo.masterapp.R;

public class FragmentMeasurementBindingImpl extends FragmentMeasurementBinding  {

    /**
     * Fourteen binding slots. The view in slot 1 hosts four included layouts, and their bindings
     * go to slots 8 to 11 in the order the layout names are listed.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(14);
        sIncludes.setIncludes(1, 
            new String[] {"layout_measurement_initial_home_view", "layout_measurement_start_view", "layout_measurement_result_view", "layout_device_in_bl_mode_view"},
            new int[] {8, 9, 10, 11},
            new int[] {com.jalrezo.masterapp.R.layout.layout_measurement_initial_home_view,
                com.jalrezo.masterapp.R.layout.layout_measurement_start_view,
                com.jalrezo.masterapp.R.layout.layout_measurement_result_view,
                com.jalrezo.masterapp.R.layout.layout_device_in_bl_mode_view});
        // These views carry an id but no binding expression: the save button goes to slot 12 and
        // the unit picker container to slot 13.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.saveButton, 12);
        sViewsWithIds.put(R.id.fragment_measurement_unit_picker_container, 13);
    }
    /**
     * Views from slots 1, 2 and 3 that the base class has no field for. Slot 1 hosts the included
     * layouts; slots 2 and 3 get their visibility set in executeBindings.
     */
    @NonNull
    private final android.widget.RelativeLayout boundView1;
    @NonNull
    private final android.view.View boundView2;
    @NonNull
    private final android.view.View boundView3;

    /**
     * mapBindings walks the inflated root once and fills a 14-slot array using the two static
     * tables, then hands that array to the private constructor.
     */
    public FragmentMeasurementBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
    }
    private FragmentMeasurementBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 12 reserves registration ids 0 to 11, which updateRegistration
        // and onFieldChange use. Each cast must match what the static tables put in that slot; for
        // example, slot 11 is the LayoutDeviceInBlModeViewBinding include.
        super(bindingComponent, root, 12
            , (com.jalrezo.masterapp.databinding.LayoutDeviceInBlModeViewBinding) bindings[11]
            , (com.jalrezo.masterapp.databinding.LayoutMeasurementInitialHomeViewBinding) bindings[8]
            , (android.widget.ImageView) bindings[7]
            , (com.jalrezo.masterapp.databinding.LayoutMeasurementResultViewBinding) bindings[10]
            , (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[0]
            , (android.widget.LinearLayout) bindings[4]
            , (com.jalrezo.masterapp.databinding.LayoutMeasurementStartViewBinding) bindings[9]
            , (android.widget.LinearLayout) bindings[13]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[12]
            );
        // Included bindings are linked to this binding as contained children. The plain views get
        // their tags cleared once mapping has used them to find the views.
        setContainedBinding(this.fragmentMeasurementDeviceInBlMode);
        setContainedBinding(this.fragmentMeasurementInitialHomeView);
        this.fragmentMeasurementMoreButton.setTag(null);
        setContainedBinding(this.fragmentMeasurementResultView);
        this.fragmentMeasurementRootViewGroup.setTag(null);
        this.fragmentMeasurementSaveSection.setTag(null);
        setContainedBinding(this.fragmentMeasurementStartView);
        this.boundView1 = (android.widget.RelativeLayout) bindings[1];
        this.boundView1.setTag(null);
        this.boundView2 = (android.view.View) bindings[2];
        this.boundView2.setTag(null);
        this.boundView3 = (android.view.View) bindings[3];
        this.boundView3.setTag(null);
        this.resetButton.setTag(null);
        this.restartButton.setTag(null);
        // Tags the root with this binding. invalidateAll then schedules the first full bind, which
        // replaces the all-ones start value of mDirtyFlags with just 0x1000.
        setRootTag(root);
        invalidateAll();
    }

    /**
     * Assigns 0x1000 rather than ORing it in, so earlier per-field bits are dropped. That bit is
     * in every mask that reads a view-model value or sets a view, so the next pass recomputes
     * everything. The four children are invalidated too, then one rebind is requested.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1000L;
        }
        fragmentMeasurementInitialHomeView.invalidateAll();
        fragmentMeasurementStartView.invalidateAll();
        fragmentMeasurementResultView.invalidateAll();
        fragmentMeasurementDeviceInBlMode.invalidateAll();
        requestRebind();
    }

    /**
     * Returns true if this binding or any of the four included ones has work queued. Its own flags
     * are read under the same lock the change handlers write them with.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (fragmentMeasurementInitialHomeView.hasPendingBindings()) {
            return true;
        }
        if (fragmentMeasurementStartView.hasPendingBindings()) {
            return true;
        }
        if (fragmentMeasurementResultView.hasPendingBindings()) {
            return true;
        }
        if (fragmentMeasurementDeviceInBlMode.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    /**
     * Only variable id 88 is accepted, and it is routed to setViewModel; the cast throws
     * ClassCastException for any other type. Any other id returns false, so the caller knows this
     * layout does not use that variable.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (88 == variableId) {
            setViewModel((com.jalrezo.masterapp.measurement.viewmodels.MeasurementViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Registers the model as local field 9, so its whole-object change notifications reach
     * onChangeViewModel. Bit 0x200 is in the mask of every view-model read, so the next pass
     * re-reads them all and forwards the model to the included bindings. A null model is allowed:
     * the reads are skipped and the defaults apply.
     */
    @Override
    public void setViewModel(@Nullable com.jalrezo.masterapp.measurement.viewmodels.MeasurementViewModel ViewModel) {
        updateRegistration(9, ViewModel);
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x200L;
        }
        notifyPropertyChanged(88);
        super.requestRebind();
    }

    /**
     * Passes the same owner to the four included bindings, so they observe with the same lifecycle
     * as this one.
     */
    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        fragmentMeasurementInitialHomeView.setLifecycleOwner(lifecycleOwner);
        fragmentMeasurementStartView.setLifecycleOwner(lifecycleOwner);
        fragmentMeasurementResultView.setLifecycleOwner(lifecycleOwner);
        fragmentMeasurementDeviceInBlMode.setLifecycleOwner(lifecycleOwner);
    }

    /**
     * Routes a change on a registered observable to its handler by local field id; ids 0 to 11
     * match the updateRegistration calls. An unknown id returns false, so no rebind follows.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelShowSaveToBatchAndRestartSection((androidx.databinding.ObservableBoolean) object, fieldId);
            case 1 :
                return onChangeFragmentMeasurementStartView((com.jalrezo.masterapp.databinding.LayoutMeasurementStartViewBinding) object, fieldId);
            case 2 :
                return onChangeViewModelShowInitialHomeScreenView((androidx.databinding.ObservableBoolean) object, fieldId);
            case 3 :
                return onChangeFragmentMeasurementResultView((com.jalrezo.masterapp.databinding.LayoutMeasurementResultViewBinding) object, fieldId);
            case 4 :
                return onChangeViewModelRestartButtonText((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 5 :
                return onChangeFragmentMeasurementInitialHomeView((com.jalrezo.masterapp.databinding.LayoutMeasurementInitialHomeViewBinding) object, fieldId);
            case 6 :
                return onChangeViewModelMeasureResultsAvailable((androidx.databinding.ObservableBoolean) object, fieldId);
            case 7 :
                return onChangeViewModelMoreButtonActive((androidx.databinding.ObservableBoolean) object, fieldId);
            case 8 :
                return onChangeViewModelDeviceIsInBlMode((androidx.databinding.ObservableBoolean) object, fieldId);
            case 9 :
                return onChangeViewModel((com.jalrezo.masterapp.measurement.viewmodels.MeasurementViewModel) object, fieldId);
            case 10 :
                return onChangeFragmentMeasurementDeviceInBlMode((com.jalrezo.masterapp.databinding.LayoutDeviceInBlModeViewBinding) object, fieldId);
            case 11 :
                return onChangeViewModelMeasuring((androidx.databinding.ObservableBoolean) object, fieldId);
        }
        return false;
    }
    /**
     * Each handler below sets one dirty bit equal to 1 shifted left by its local field id (id 0
     * gives 0x1, id 9 gives 0x200, id 11 gives 0x800). It does so only for fieldId 0, the id an
     * observable reports for a whole-value change; any other fieldId is ignored and returns false.
     */
    private boolean onChangeViewModelShowSaveToBatchAndRestartSection(androidx.databinding.ObservableBoolean ViewModelShowSaveToBatchAndRestartSection, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeFragmentMeasurementStartView(com.jalrezo.masterapp.databinding.LayoutMeasurementStartViewBinding FragmentMeasurementStartView, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelShowInitialHomeScreenView(androidx.databinding.ObservableBoolean ViewModelShowInitialHomeScreenView, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeFragmentMeasurementResultView(com.jalrezo.masterapp.databinding.LayoutMeasurementResultViewBinding FragmentMeasurementResultView, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelRestartButtonText(androidx.databinding.ObservableField<java.lang.String> ViewModelRestartButtonText, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeFragmentMeasurementInitialHomeView(com.jalrezo.masterapp.databinding.LayoutMeasurementInitialHomeViewBinding FragmentMeasurementInitialHomeView, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelMeasureResultsAvailable(androidx.databinding.ObservableBoolean ViewModelMeasureResultsAvailable, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelMoreButtonActive(androidx.databinding.ObservableBoolean ViewModelMoreButtonActive, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelDeviceIsInBlMode(androidx.databinding.ObservableBoolean ViewModelDeviceIsInBlMode, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x100L;
            }
            return true;
        }
        return false;
    }
    /**
     * Reached through the registration made in setViewModel, and it sets the same bit that
     * setViewModel sets.
     */
    private boolean onChangeViewModel(com.jalrezo.masterapp.measurement.viewmodels.MeasurementViewModel ViewModel, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x200L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeFragmentMeasurementDeviceInBlMode(com.jalrezo.masterapp.databinding.LayoutDeviceInBlModeViewBinding FragmentMeasurementDeviceInBlMode, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x400L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelMeasuring(androidx.databinding.ObservableBoolean ViewModelMeasuring, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x800L;
            }
            return true;
        }
        return false;
    }

    /**
     * Copies and clears the dirty bits under the lock, so a change that arrives while views are
     * being updated sets fresh bits for the next pass instead of being lost.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Read once into a local so that every step of this pass uses the same instance.
        com.jalrezo.masterapp.measurement.viewmodels.MeasurementViewModel viewModel = mViewModel;
        // These locals keep their start values whenever the view model or an observable is null:
        // false for flags, null for text, and 0 for ints, which equals View.VISIBLE.
        int saveSectionVisibility = 0;
        boolean viewModelShowInitialHomeScreenViewGetValue = false;
        int initialHomeViewVisibility = 0;
        java.lang.String viewModelRestartButtonTextGetValue = null;
        androidx.databinding.ObservableBoolean viewModelMeasureResultsAvailable = null;
        boolean viewModelMeasureResultsAvailableGetValue = false;
        int viewModelMoreButtonActiveGetBooleanColormeasureMoreButtonColormeasureMoreButtonDisabled = 0;
        androidx.databinding.ObservableBoolean viewModelDeviceIsInBlMode = null;
        boolean viewModelDeviceIsInBlModeGetValue = false;
        int deviceInBlModeViewVisibility = 0;
        boolean viewModelMeasuringGetValue = false;
        boolean hideMoreButton = false;
        int moreButtonVisibility = 0;
        boolean initialHomeOrMeasuring = false;
        // Starts true, so boundView2 stays hidden unless the rule further down sets this to false.
        boolean hideBoundView2 = true;
        int boundView2Visibility = 0;

        // 0x1bd5 combines the full-pass bit, the view-model bit and the seven observable bits. The
        // included-binding bits 0x2, 0x8, 0x20 and 0x400 are left out, so a change inside an
        // included layout skips this whole block.
        if ((dirtyFlags & 0x1bd5L) != 0) {

            // The save section is re-read when its own flag changes, the view model is replaced,
            // or a full pass runs (0x1, 0x200 or 0x1000).
            if ((dirtyFlags & 0x1201L) != 0) {
                    androidx.databinding.ObservableBoolean viewModelShowSaveToBatchAndRestartSection = null;
                    boolean viewModelShowSaveToBatchAndRestartSectionGetValue = false;

                    if (viewModel != null) {
                        // read viewModel.showSaveToBatchAndRestartSection
                        viewModelShowSaveToBatchAndRestartSection = viewModel.getShowSaveToBatchAndRestartSection();
                    }
                    // Registering again on every read moves the listener to whatever observable
                    // the current view model returns, or clears it when that observable is null.
                    updateRegistration(0, viewModelShowSaveToBatchAndRestartSection);

                    if (viewModelShowSaveToBatchAndRestartSection != null) {
                        // read viewModel.showSaveToBatchAndRestartSection.get()
                        viewModelShowSaveToBatchAndRestartSectionGetValue = viewModelShowSaveToBatchAndRestartSection.get();
                    }
                // These bits go only on the local copy to record which branch was taken; nothing
                // later in this pass reads them.
                if((dirtyFlags & 0x1201L) != 0) {
                    if(viewModelShowSaveToBatchAndRestartSectionGetValue) {
                            dirtyFlags |= 0x40000000L;
                    }
                    else {
                            dirtyFlags |= 0x20000000L;
                    }
                }

                    // read viewModel.showSaveToBatchAndRestartSection.get() ? View.VISIBLE : View.GONE
                    saveSectionVisibility = ((viewModelShowSaveToBatchAndRestartSectionGetValue) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
            // Read whenever anything that depends on this flag may change: its own bit, measuring,
            // deviceIsInBlMode, measureResultsAvailable, the view model, or a full pass.
            if ((dirtyFlags & 0x1b44L) != 0) {
                    androidx.databinding.ObservableBoolean viewModelShowInitialHomeScreenView = null;

                    if (viewModel != null) {
                        // read viewModel.showInitialHomeScreenView
                        viewModelShowInitialHomeScreenView = viewModel.getShowInitialHomeScreenView();
                    }
                    updateRegistration(2, viewModelShowInitialHomeScreenView);

                    if (viewModelShowInitialHomeScreenView != null) {
                        // read viewModel.showInitialHomeScreenView.get()
                        viewModelShowInitialHomeScreenViewGetValue = viewModelShowInitialHomeScreenView.get();
                    }
                // 0x2000 means the home screen flag is false. It makes the block further down read
                // deviceIsInBlMode for the more-button rule.
                if((dirtyFlags & 0x1304L) != 0) {
                    if(viewModelShowInitialHomeScreenViewGetValue) {
                            dirtyFlags |= 0x4000L;
                    }
                    else {
                            dirtyFlags |= 0x2000L;
                    }
                }
                // 0x80000 also means the home screen flag is false, here for the boundView2 rule.
                // So measuring is read and registered only when the home screen is not shown.
                if((dirtyFlags & 0x1a44L) != 0) {
                    if(viewModelShowInitialHomeScreenViewGetValue) {
                            dirtyFlags |= 0x100000L;
                    }
                    else {
                            dirtyFlags |= 0x80000L;
                    }
                }
                if((dirtyFlags & 0x1204L) != 0) {
                    if(viewModelShowInitialHomeScreenViewGetValue) {
                            dirtyFlags |= 0x10000000L;
                    }
                    else {
                            dirtyFlags |= 0x8000000L;
                    }
                }

                if ((dirtyFlags & 0x1204L) != 0) {
                    // read viewModel.showInitialHomeScreenView.get() ? View.VISIBLE : View.GONE
                    initialHomeViewVisibility = ((viewModelShowInitialHomeScreenViewGetValue) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                }
            }
            // The restart text is null when the view model or its field is null, and it is passed
            // to setText unchanged.
            if ((dirtyFlags & 0x1210L) != 0) {
                    androidx.databinding.ObservableField<java.lang.String> viewModelRestartButtonText = null;

                    if (viewModel != null) {
                        // read viewModel.restartButtonText
                        viewModelRestartButtonText = viewModel.getRestartButtonText();
                    }
                    updateRegistration(4, viewModelRestartButtonText);

                    if (viewModelRestartButtonText != null) {
                        // read viewModel.restartButtonText.get()
                        viewModelRestartButtonTextGetValue = viewModelRestartButtonText.get();
                    }
            }
            if ((dirtyFlags & 0x1240L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.measureResultsAvailable
                        viewModelMeasureResultsAvailable = viewModel.getMeasureResultsAvailable();
                    }
                    updateRegistration(6, viewModelMeasureResultsAvailable);

                    if (viewModelMeasureResultsAvailable != null) {
                        // read viewModel.measureResultsAvailable.get()
                        viewModelMeasureResultsAvailableGetValue = viewModelMeasureResultsAvailable.get();
                    }
            }
            // The more-button tint is picked from two color resources by moreButtonActive and
            // resolved through the button's own resources.
            if ((dirtyFlags & 0x1280L) != 0) {
                    androidx.databinding.ObservableBoolean viewModelMoreButtonActive = null;
                    boolean viewModelMoreButtonActiveGetValue = false;

                    if (viewModel != null) {
                        // read viewModel.moreButtonActive
                        viewModelMoreButtonActive = viewModel.getMoreButtonActive();
                    }
                    updateRegistration(7, viewModelMoreButtonActive);

                    if (viewModelMoreButtonActive != null) {
                        // read viewModel.moreButtonActive.get()
                        viewModelMoreButtonActiveGetValue = viewModelMoreButtonActive.get();
                    }
                if((dirtyFlags & 0x1280L) != 0) {
                    if(viewModelMoreButtonActiveGetValue) {
                            dirtyFlags |= 0x40000L;
                    }
                    else {
                            dirtyFlags |= 0x20000L;
                    }
                }

                    // read viewModel.moreButtonActive.get() ? @color/measureMoreButton : @color/measureMoreButtonDisabled
                    viewModelMoreButtonActiveGetBooleanColormeasureMoreButtonColormeasureMoreButtonDisabled = ((viewModelMoreButtonActiveGetValue) ? (getColorFromResource(fragmentMeasurementMoreButton, R.color.measureMoreButton)) : (getColorFromResource(fragmentMeasurementMoreButton, R.color.measureMoreButtonDisabled)));
            }
            // The device-in-BL-mode view is shown only while deviceIsInBlMode is true; otherwise
            // it is GONE.
            if ((dirtyFlags & 0x1300L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.deviceIsInBlMode
                        viewModelDeviceIsInBlMode = viewModel.getDeviceIsInBlMode();
                    }
                    updateRegistration(8, viewModelDeviceIsInBlMode);

                    if (viewModelDeviceIsInBlMode != null) {
                        // read viewModel.deviceIsInBlMode.get()
                        viewModelDeviceIsInBlModeGetValue = viewModelDeviceIsInBlMode.get();
                    }
                if((dirtyFlags & 0x1300L) != 0) {
                    if(viewModelDeviceIsInBlModeGetValue) {
                            dirtyFlags |= 0x4000000L;
                    }
                    else {
                            dirtyFlags |= 0x2000000L;
                    }
                }

                    // read viewModel.deviceIsInBlMode.get() ? View.VISIBLE : View.GONE
                    deviceInBlModeViewVisibility = ((viewModelDeviceIsInBlModeGetValue) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
        }
        // Runs when the home screen flag is false, because the more-button rule then needs
        // deviceIsInBlMode. Example: if only showInitialHomeScreenView changed (0x4), the 0x1300
        // block was skipped, so the flag is read here instead.
        if ((dirtyFlags & 0x2000L) != 0) {

                if (viewModel != null) {
                    // read viewModel.deviceIsInBlMode
                    viewModelDeviceIsInBlMode = viewModel.getDeviceIsInBlMode();
                }
                updateRegistration(8, viewModelDeviceIsInBlMode);

                if (viewModelDeviceIsInBlMode != null) {
                    // read viewModel.deviceIsInBlMode.get()
                    viewModelDeviceIsInBlModeGetValue = viewModelDeviceIsInBlMode.get();
                }
            if((dirtyFlags & 0x1300L) != 0) {
                if(viewModelDeviceIsInBlModeGetValue) {
                        dirtyFlags |= 0x4000000L;
                }
                else {
                        dirtyFlags |= 0x2000000L;
                }
            }
        }
        // Read only when the home screen is not shown, because initialHomeOrMeasuring does not
        // need measuring otherwise.
        if ((dirtyFlags & 0x80000L) != 0) {
                androidx.databinding.ObservableBoolean viewModelMeasuring = null;

                if (viewModel != null) {
                    // read viewModel.measuring
                    viewModelMeasuring = viewModel.getMeasuring();
                }
                updateRegistration(11, viewModelMeasuring);

                if (viewModelMeasuring != null) {
                    // read viewModel.measuring.get()
                    viewModelMeasuringGetValue = viewModelMeasuring.get();
                }
        }
        // hideMoreButton is the home screen flag OR the BL flag, checked left to right; when the
        // home screen is shown, the BL flag keeps its default. Example: home false and BL true
        // gives GONE; home false and BL false gives VISIBLE.
        if ((dirtyFlags & 0x1304L) != 0) {

                // read viewModel.showInitialHomeScreenView.get() || viewModel.deviceIsInBlMode.get()
                hideMoreButton = viewModelShowInitialHomeScreenViewGetValue ? true : viewModelDeviceIsInBlModeGetValue;
            if((dirtyFlags & 0x1304L) != 0) {
                if(hideMoreButton) {
                        dirtyFlags |= 0x10000L;
                }
                else {
                        dirtyFlags |= 0x8000L;
                }
            }

                moreButtonVisibility = ((hideMoreButton) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
        }
        // Checked the same way as above. 0x800000, meaning neither flag is true, is what makes the
        // next block read measureResultsAvailable.
        if ((dirtyFlags & 0x1a44L) != 0) {

                // read viewModel.showInitialHomeScreenView.get() || viewModel.measuring.get()
                initialHomeOrMeasuring = viewModelShowInitialHomeScreenViewGetValue ? true : viewModelMeasuringGetValue;
            if((dirtyFlags & 0x1a44L) != 0) {
                if(initialHomeOrMeasuring) {
                        dirtyFlags |= 0x1000000L;
                }
                else {
                        dirtyFlags |= 0x800000L;
                }
            }
        }
        // Covers passes where the 0x1240 block did not run. Example: only measuring changed to
        // false with the home screen hidden, so the results flag is read here for the boundView2
        // rule.
        if ((dirtyFlags & 0x800000L) != 0) {

                if (viewModel != null) {
                    // read viewModel.measureResultsAvailable
                    viewModelMeasureResultsAvailable = viewModel.getMeasureResultsAvailable();
                }
                updateRegistration(6, viewModelMeasureResultsAvailable);

                if (viewModelMeasureResultsAvailable != null) {
                    // read viewModel.measureResultsAvailable.get()
                    viewModelMeasureResultsAvailableGetValue = viewModelMeasureResultsAvailable.get();
                }
        }
        // boundView2 is visible only when the home screen, measuring and results-available flags
        // are all false. Example: home false, measuring false and results true give hideBoundView2
        // true, so GONE; all three false give VISIBLE.
        if ((dirtyFlags & 0x1a44L) != 0) {

                if (!initialHomeOrMeasuring) {
                    hideBoundView2 = viewModelMeasureResultsAvailableGetValue;
                }
            if((dirtyFlags & 0x1a44L) != 0) {
                if(hideBoundView2) {
                        dirtyFlags |= 0x400000L;
                }
                else {
                        dirtyFlags |= 0x200000L;
                }
            }

                boundView2Visibility = ((hideBoundView2) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
        }

        // View updates start here. Each one is guarded by the mask of its inputs, so views whose
        // inputs did not change are not touched.
        if ((dirtyFlags & 0x1300L) != 0) {

            this.fragmentMeasurementDeviceInBlMode.getRoot().setVisibility(deviceInBlModeViewVisibility);
        }
        // The included bindings receive the view model only when it is replaced or on a full pass.
        if ((dirtyFlags & 0x1200L) != 0) {

            this.fragmentMeasurementDeviceInBlMode.setViewModel(viewModel);
            this.fragmentMeasurementInitialHomeView.setViewModel(viewModel);
            this.fragmentMeasurementResultView.setViewModel(viewModel);
            this.fragmentMeasurementStartView.setViewModel(viewModel);
        }
        // Set only on a full pass: the home view's top margin becomes the sum of two dimension
        // resources, in pixels.
        if ((dirtyFlags & 0x1000L) != 0) {

            com.jalrezo.masterapp.bindingadapters.BindingAdaptersKt.setMarginTop(this.fragmentMeasurementInitialHomeView.getRoot(), getRoot().getResources().getDimension(R.dimen.height_tab_layout) + getRoot().getResources().getDimension(R.dimen.margin_top_measurement_screen_tab_layout));
        }
        // boundView3 uses the same visibility as the initial home view.
        if ((dirtyFlags & 0x1204L) != 0) {

            this.fragmentMeasurementInitialHomeView.getRoot().setVisibility(initialHomeViewVisibility);
            this.boundView3.setVisibility(initialHomeViewVisibility);
        }
        if ((dirtyFlags & 0x1280L) != 0) {

            com.jalrezo.masterapp.bindingadapters.BindingAdaptersKt.setImageTint(this.fragmentMeasurementMoreButton, viewModelMoreButtonActiveGetBooleanColormeasureMoreButtonColormeasureMoreButtonDisabled);
        }
        if ((dirtyFlags & 0x1304L) != 0) {

            this.fragmentMeasurementMoreButton.setVisibility(moreButtonVisibility);
        }
        // The result view and the reset button pass the boolean itself to the project's
        // setVisibility adapter.
        if ((dirtyFlags & 0x1240L) != 0) {

            com.jalrezo.masterapp.bindingadapters.BindingAdaptersKt.setVisibility(this.fragmentMeasurementResultView.getRoot(), viewModelMeasureResultsAvailableGetValue);
            com.jalrezo.masterapp.bindingadapters.BindingAdaptersKt.setVisibility(this.resetButton, viewModelMeasureResultsAvailableGetValue);
        }
        if ((dirtyFlags & 0x1201L) != 0) {

            this.fragmentMeasurementSaveSection.setVisibility(saveSectionVisibility);
        }
        if ((dirtyFlags & 0x1a44L) != 0) {

            this.boundView2.setVisibility(boundView2Visibility);
        }
        if ((dirtyFlags & 0x1210L) != 0) {

                androidx.databinding.adapters.TextViewBindingAdapter.setText(this.restartButton, viewModelRestartButtonTextGetValue);
        }
        // The included layouts run their pending bindings last, after the view model has been
        // passed to them above.
        executeBindingsOn(fragmentMeasurementInitialHomeView);
        executeBindingsOn(fragmentMeasurementStartView);
        executeBindingsOn(fragmentMeasurementResultView);
        executeBindingsOn(fragmentMeasurementDeviceInBlMode);
    }
    /**
     * Starts with every bit set, and the constructor's invalidateAll replaces that with 0x1000
     * before any pass. It is read and written only while holding this object's lock.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
