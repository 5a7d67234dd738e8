/*
 * Binds a MeasureAbvViewModel to a connection-status panel. The panel has a ConstraintLayout root,
 * three TextViews and four included child bindings: an item and an action-item binding for each of
 * two devices. setViewModel and invalidateAll set bits in mDirtyFlags and request a rebind.
 * executeBindings later takes and clears those bits under the lock, reads only the observable
 * booleans whose bits are set, and re-registers listeners on them. It then pushes the results into
 * the root background, the TextViews' visibility and the children's connected and tried-to-connect
 * inputs. Observable changes arrive through onFieldChange, which maps each registration slot to
 * one dirty bit, so the next pass recomputes only the affected outputs.
 */
package com.jalrezo.masterapp.databinding;

import android.annotation.SuppressLint;
import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.content.res.AppCompatResources;

import com.jalrezo.masterapp.R;
import com.jalrezo.masterapp.bindingadapters.BindingAdaptersKt;

@SuppressWarnings("unchecked")
@SuppressLint({"RestrictedApi", "VisibleForTests"})
public class LayoutMeasureAbvDevicesConnectionBindingImpl extends LayoutMeasureAbvDevicesConnectionBinding  {

    @Nullable
    private static final IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Eight binding slots. Slots 0 to 3 hold the root and the three TextViews, and slots 4 to
        // 7 receive the included layouts listed below, placed under slot 0. The layout names, slot
        // numbers and layout ids must stay aligned, because the constructor casts slots 4 and 6 to
        // the item binding type and slots 5 and 7 to the action-item binding type.
        sIncludes = new IncludedLayouts(8);
        sIncludes.setIncludes(0,
            new String[] {"layout_measure_abv_devices_connection_item", "layout_measure_abv_devices_connection_action_item", "layout_measure_abv_devices_connection_item", "layout_measure_abv_devices_connection_action_item"},
            new int[] {4, 5, 6, 7},
            new int[] {com.jalrezo.masterapp.R.layout.layout_measure_abv_devices_connection_item,
                com.jalrezo.masterapp.R.layout.layout_measure_abv_devices_connection_action_item,
                com.jalrezo.masterapp.R.layout.layout_measure_abv_devices_connection_item,
                com.jalrezo.masterapp.R.layout.layout_measure_abv_devices_connection_action_item});
        // No view is found by id alone; every bound view comes from a tagged slot or an include.
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    // The three TextViews only have their visibility bound: slots 1 and 3 switch with
    // connectionActionRequired and scanning, and slot 2 with scanning alone.
    @NonNull
    private final android.widget.TextView mboundView1;
    @NonNull
    private final android.widget.TextView mboundView2;
    @NonNull
    private final android.widget.TextView mboundView3;

    // mapBindings walks the inflated root into an 8-element array laid out as in sIncludes, which
    // the private constructor then unpacks.
    public LayoutMeasureAbvDevicesConnectionBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private LayoutMeasureAbvDevicesConnectionBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 11 is the number of observable slots this binding can track, matching localFieldId cases
        // 0 to 10 in onFieldChange.
        super(bindingComponent, root, 11
            , (com.jalrezo.masterapp.databinding.LayoutMeasureAbvDevicesConnectionItemBinding) bindings[4]
            , (com.jalrezo.masterapp.databinding.LayoutMeasureAbvDevicesConnectionActionItemBinding) bindings[5]
            , (com.jalrezo.masterapp.databinding.LayoutMeasureAbvDevicesConnectionItemBinding) bindings[6]
            , (com.jalrezo.masterapp.databinding.LayoutMeasureAbvDevicesConnectionActionItemBinding) bindings[7]
            );
        // Marks each child as contained in this binding, so a child's rebind request is routed
        // through this one and run by executeBindingsOn at the end of executeBindings.
        setContainedBinding(this.easyDens);
        setContainedBinding(this.easyDensActionItems);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Clearing the tags removes the binding markers that mapBindings used to locate these
        // views.
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (android.widget.TextView) bindings[3];
        this.mboundView3.setTag(null);
        setContainedBinding(this.smartRef);
        setContainedBinding(this.smartRefActionItems);
        // Associates this binding with the root view; invalidateAll then schedules the first full
        // bind.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // Assigning 0x800 instead of OR-ing is enough, because every mask that guards a view-model
        // read in executeBindings includes 0x800. The static images also depend on this bit alone.
        synchronized(this) {
                mDirtyFlags = 0x800L;
        }
        // Children are invalidated too, so a full rebind also rebuilds their views.
        easyDens.invalidateAll();
        easyDensActionItems.invalidateAll();
        smartRef.invalidateAll();
        smartRefActionItems.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // The lock guards only the read of mDirtyFlags. Any pending child counts as pending for
        // the whole panel.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (easyDens.hasPendingBindings()) {
            return true;
        }
        if (easyDensActionItems.hasPendingBindings()) {
            return true;
        }
        if (smartRef.hasPendingBindings()) {
            return true;
        }
        if (smartRefActionItems.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Id 88 is the id setViewModel announces. Any other id returns false, so a caller can tell
        // that the variable does not belong to this layout; an object of the wrong type with id 88
        // fails the cast.
        boolean variableSet = true;
        if (88 == variableId) {
            setViewModel((com.jalrezo.masterapp.measurement.measure_abv.viewmodels.MeasureAbvViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.jalrezo.masterapp.measurement.measure_abv.viewmodels.MeasureAbvViewModel ViewModel) {
        // Slot 9 watches the view model object itself. Re-registering moves the listener from the
        // previous view model to this one, or drops it when null. Bit 0x200 is in every view-model
        // mask, so all values are re-read from the new model.
        updateRegistration(9, ViewModel);
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x200L;
        }
        // Observers of this binding learn of the new view model; requestRebind then schedules
        // executeBindings.
        notifyPropertyChanged(88);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        // The children get the same lifecycle owner, so their observation follows this binding's
        // lifecycle.
        super.setLifecycleOwner(lifecycleOwner);
        easyDens.setLifecycleOwner(lifecycleOwner);
        easyDensActionItems.setLifecycleOwner(lifecycleOwner);
        smartRef.setLifecycleOwner(lifecycleOwner);
        smartRefActionItems.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateRegistration: 9 in setViewModel, and 0, 2, 4, 5,
        // 6 and 10 in executeBindings. Cases 1, 3, 7 and 8 handle the child bindings. Each handler
        // sets its bit only for field id 0 and returns true so that a rebind follows; unknown
        // slots return false.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelEasyDensConnected((androidx.databinding.ObservableBoolean) object, fieldId);
            case 1 :
                return onChangeEasyDensActionItems((com.jalrezo.masterapp.databinding.LayoutMeasureAbvDevicesConnectionActionItemBinding) object, fieldId);
            case 2 :
                return onChangeViewModelSmartRefNotFound((androidx.databinding.ObservableBoolean) object, fieldId);
            case 3 :
                return onChangeSmartRef((com.jalrezo.masterapp.databinding.LayoutMeasureAbvDevicesConnectionItemBinding) object, fieldId);
            case 4 :
                return onChangeViewModelConnectionActionRequired((androidx.databinding.ObservableBoolean) object, fieldId);
            case 5 :
                return onChangeViewModelSmartRefConnected((androidx.databinding.ObservableBoolean) object, fieldId);
            case 6 :
                return onChangeViewModelScanning((androidx.databinding.ObservableBoolean) object, fieldId);
            case 7 :
                return onChangeSmartRefActionItems((com.jalrezo.masterapp.databinding.LayoutMeasureAbvDevicesConnectionActionItemBinding) object, fieldId);
            case 8 :
                return onChangeEasyDens((com.jalrezo.masterapp.databinding.LayoutMeasureAbvDevicesConnectionItemBinding) object, fieldId);
            case 9 :
                return onChangeViewModel((com.jalrezo.masterapp.measurement.measure_abv.viewmodels.MeasureAbvViewModel) object, fieldId);
            case 10 :
                return onChangeViewModelEasyDensNotFound((androidx.databinding.ObservableBoolean) object, fieldId);
        }
        return false;
    }
    // Example: slot 0 with field id 0 sets bit 0x1, which matches masks 0xe75 and 0xa01 in
    // executeBindings, so easyDensConnected is re-read and pushed to both easyDens children.
    private boolean onChangeViewModelEasyDensConnected(androidx.databinding.ObservableBoolean ViewModelEasyDensConnected, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeEasyDensActionItems(com.jalrezo.masterapp.databinding.LayoutMeasureAbvDevicesConnectionActionItemBinding EasyDensActionItems, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelSmartRefNotFound(androidx.databinding.ObservableBoolean ViewModelSmartRefNotFound, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeSmartRef(com.jalrezo.masterapp.databinding.LayoutMeasureAbvDevicesConnectionItemBinding SmartRef, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    // Bit 0x10 feeds masks 0xa10 (root background) and 0xa50 (TextView visibility).
    private boolean onChangeViewModelConnectionActionRequired(androidx.databinding.ObservableBoolean ViewModelConnectionActionRequired, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelSmartRefConnected(androidx.databinding.ObservableBoolean ViewModelSmartRefConnected, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    // Bit 0x40 appears in masks 0xa44, 0xa50, 0xa40 and 0xe40. A scanning change therefore
    // recomputes both tried-to-connect values, the visibility of all three TextViews and the
    // scanning text.
    private boolean onChangeViewModelScanning(androidx.databinding.ObservableBoolean ViewModelScanning, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeSmartRefActionItems(com.jalrezo.masterapp.databinding.LayoutMeasureAbvDevicesConnectionActionItemBinding SmartRefActionItems, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeEasyDens(com.jalrezo.masterapp.databinding.LayoutMeasureAbvDevicesConnectionItemBinding EasyDens, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x100L;
            }
            return true;
        }
        return false;
    }
    // Same bit that setViewModel sets, so a change reported by the view model itself re-reads
    // every value.
    private boolean onChangeViewModel(com.jalrezo.masterapp.measurement.measure_abv.viewmodels.MeasureAbvViewModel ViewModel, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x200L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelEasyDensNotFound(androidx.databinding.ObservableBoolean ViewModelEasyDensNotFound, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x400L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // The bits are taken and cleared under the lock, so a change that arrives during the pass
        // sets fresh bits and causes another pass instead of being lost. The local copy then gains
        // derived bits from 0x1000 upward that live only for this pass.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // localize variables for thread safety
        boolean viewModelEasyDensNotFound = false;
        boolean viewModelScanning = false;
        boolean viewModelConnectionActionRequired = false;
        boolean viewModelEasyDensConnected = false;
        androidx.databinding.ObservableBoolean viewModelEasyDensConnected_Readable = null;
        boolean stackVmTriedToConnectSmartRef = false;
        boolean stackVmTriedToConnectEasyDens = false;
        boolean viewModelSmartRefConnected = false;
        boolean viewModelSmartRefNotFound = false;
        android.graphics.drawable.Drawable viewModelConnectionActionRequiredViewModelConnectionActionRequired = null;
        androidx.databinding.ObservableBoolean viewModelEasyDensNotFound_Readable = null;
        androidx.databinding.ObservableBoolean viewModelScanning_Readable = null;
        androidx.databinding.ObservableBoolean viewModelConnectionActionRequired_Readable = null;
        androidx.databinding.ObservableBoolean viewModelSmartRefConnected_Readable = null;
        boolean viewModelScanningNot = false;
        androidx.databinding.ObservableBoolean viewModelSmartRefNotFound_Readable = null;
        // mViewModel is read once. With a null view model every value stays false, so the children
        // show as disconnected and every TextView flag is false.
        com.jalrezo.masterapp.measurement.measure_abv.viewmodels.MeasureAbvViewModel viewModel = mViewModel;
        boolean viewModelConnectionActionRequiredNot = false;
        boolean viewModelConnectionActionRequiredViewModelScanningNot = false;
        boolean viewModelConnectionActionRequiredNotViewModelScanningNot = false;

        // 0xe75 is the union of the bits any observable read depends on: 0x800, 0x400, 0x200,
        // 0x40, 0x20, 0x10, 0x4 and 0x1.
        if ((dirtyFlags & 0xe75L) != 0) {


            // 0xa01 = invalidate-all, view model, easyDensConnected.
            if ((dirtyFlags & 0xa01L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.easyDensConnected
                        viewModelEasyDensConnected_Readable = viewModel.getEasyDensConnected();
                    }
                    // Registers slot 0 on the current observable, or clears it when that is null,
                    // so later changes reach onChangeViewModelEasyDensConnected.
                    updateRegistration(0, viewModelEasyDensConnected_Readable);


                    if (viewModelEasyDensConnected_Readable != null) {
                        // read viewModel.easyDensConnected.get()
                        viewModelEasyDensConnected = viewModelEasyDensConnected_Readable.get();
                    }
            }
            // 0xa44 includes scanning (0x40), because the smartRef tried-to-connect value depends
            // on both it and smartRefNotFound.
            if ((dirtyFlags & 0xa44L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.smartRefNotFound
                        viewModelSmartRefNotFound_Readable = viewModel.getSmartRefNotFound();
                    }
                    updateRegistration(2, viewModelSmartRefNotFound_Readable);


                    if (viewModelSmartRefNotFound_Readable != null) {
                        // read viewModel.smartRefNotFound.get()
                        viewModelSmartRefNotFound = viewModelSmartRefNotFound_Readable.get();
                    }
                // Records which branch of smartRefNotFound ? !scanning : false will be taken. Only
                // the true branch (0x20000) needs scanning, and mask 0x2a8000 below tests for it.
                if((dirtyFlags & 0xa44L) != 0) {
                    if(viewModelSmartRefNotFound) {
                            dirtyFlags |= 0x20000L;
                    }
                    else {
                            dirtyFlags |= 0x10000L;
                    }
                }
            }
            // 0xa50 = invalidate-all, view model, scanning, connectionActionRequired.
            if ((dirtyFlags & 0xa50L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.connectionActionRequired
                        viewModelConnectionActionRequired_Readable = viewModel.getConnectionActionRequired();
                    }
                    updateRegistration(4, viewModelConnectionActionRequired_Readable);


                    if (viewModelConnectionActionRequired_Readable != null) {
                        // read viewModel.connectionActionRequired.get()
                        viewModelConnectionActionRequired = viewModelConnectionActionRequired_Readable.get();
                    }
                // 0xa10 leaves out scanning, because the background depends only on
                // connectionActionRequired; a scanning change skips the drawable lookup.
                if((dirtyFlags & 0xa10L) != 0) {
                    if(viewModelConnectionActionRequired) {
                            dirtyFlags |= 0x2000L;
                    }
                    else {
                            dirtyFlags |= 0x1000L;
                    }
                }
                if((dirtyFlags & 0xa50L) != 0) {
                    if(viewModelConnectionActionRequired) {
                            dirtyFlags |= 0x8000L;
                    }
                    else {
                            dirtyFlags |= 0x4000L;
                    }
                }


                if((dirtyFlags & 0xa10L) != 0) {
                    // read viewModel.connectionActionRequired ? action required background : normal background
                    viewModelConnectionActionRequiredViewModelConnectionActionRequired = AppCompatResources.getDrawable(this.mboundView0.getContext(), (viewModelConnectionActionRequired) ? R.drawable.background_measure_abv_connection_action_required : R.drawable.background_measure_abv_connection);
                }

                    // read viewModel.connectionActionRequired.not()
                    viewModelConnectionActionRequiredNot = !viewModelConnectionActionRequired;
                // Whenever this block runs, exactly one of 0x8000 (action required) and 0x200000
                // (not required) is set. So scanning is always read again below for the text
                // visibility.
                if((dirtyFlags & 0xa50L) != 0) {
                    if(viewModelConnectionActionRequiredNot) {
                            dirtyFlags |= 0x200000L;
                    }
                    else {
                            dirtyFlags |= 0x100000L;
                    }
                }
            }
            if ((dirtyFlags & 0xa20L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.smartRefConnected
                        viewModelSmartRefConnected_Readable = viewModel.getSmartRefConnected();
                    }
                    // Slot 5 tracks smartRefConnected for onChangeViewModelSmartRefConnected.
                    updateRegistration(5, viewModelSmartRefConnected_Readable);


                    if (viewModelSmartRefConnected_Readable != null) {
                        // read viewModel.smartRefConnected.get()
                        viewModelSmartRefConnected = viewModelSmartRefConnected_Readable.get();
                    }
            }
            if ((dirtyFlags & 0xa40L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.scanning
                        viewModelScanning_Readable = viewModel.getScanning();
                    }
                    updateRegistration(6, viewModelScanning_Readable);


                    if (viewModelScanning_Readable != null) {
                        // read viewModel.scanning.get()
                        viewModelScanning = viewModelScanning_Readable.get();
                    }
            }
            // 0xe40 mirrors 0xa44 for the easyDens device: the not-found bit 0x400 plus scanning.
            if ((dirtyFlags & 0xe40L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.easyDensNotFound
                        viewModelEasyDensNotFound_Readable = viewModel.getEasyDensNotFound();
                    }
                    updateRegistration(10, viewModelEasyDensNotFound_Readable);


                    if (viewModelEasyDensNotFound_Readable != null) {
                        // read viewModel.easyDensNotFound.get()
                        viewModelEasyDensNotFound = viewModelEasyDensNotFound_Readable.get();
                    }
                // 0x80000 marks easyDensNotFound true, the only case that needs !scanning.
                if((dirtyFlags & 0xe40L) != 0) {
                    if(viewModelEasyDensNotFound) {
                            dirtyFlags |= 0x80000L;
                    }
                    else {
                            dirtyFlags |= 0x40000L;
                    }
                }
            }
        }
        // batch finished

        if ((dirtyFlags & 0x2a8000L) != 0) {

                // Runs when any ternary below takes its true branch (0x8000, 0x200000, 0x20000 or
                // 0x80000). Example: smartRefNotFound true and scanning false set 0x20000, so
                // viewModelScanningNot is true and stackVmTriedToConnectSmartRef becomes true.
                if (viewModel != null) {
                    // read viewModel.scanning
                    viewModelScanning_Readable = viewModel.getScanning();
                }
                // Scanning may already have been read above; reading it and registering slot 6
                // again yields the same value.
                updateRegistration(6, viewModelScanning_Readable);


                if (viewModelScanning_Readable != null) {
                    // read viewModel.scanning.get()
                    viewModelScanning = viewModelScanning_Readable.get();
                }

                // read !viewModel.scanning.get()
                viewModelScanningNot = !viewModelScanning;
        }
        // mboundView3 gets true only when action is required and not scanning. mboundView1 gets
        // true only when no action is required and not scanning. Both are false while scanning.
        if ((dirtyFlags & 0xa50L) != 0) {

                // read viewModelConnectionActionRequired ? !viewModelScanning : false
                viewModelConnectionActionRequiredViewModelScanningNot = (viewModelConnectionActionRequired) ? viewModelScanningNot : false;
                // read !viewModelConnectionActionRequired ? !viewModelScanning : false
                viewModelConnectionActionRequiredNotViewModelScanningNot = (viewModelConnectionActionRequiredNot) ? viewModelScanningNot : false;
        }
        // smartRef counts as tried only when it was not found and no scan is running.
        if ((dirtyFlags & 0xa44L) != 0) {

                // read viewModelSmartRefNotFound ? !viewModelScanning : false
                stackVmTriedToConnectSmartRef = (viewModelSmartRefNotFound) ? viewModelScanningNot : false;
        }
        if ((dirtyFlags & 0xe40L) != 0) {

                // read viewModelEasyDensNotFound ? !viewModelScanning : false
                stackVmTriedToConnectEasyDens = (viewModelEasyDensNotFound) ? viewModelScanningNot : false;
        }
        // batch finished
        if ((dirtyFlags & 0x800L) != 0) {

            // The device images are fixed drawables keyed on bit 0x800 alone, so they are set on
            // full invalidation and not on view model changes.
            android.graphics.drawable.Drawable androidxDatabindingViewDataBindingSafeUnboxEasyDensImage = androidx.appcompat.content.res.AppCompatResources.getDrawable(getRoot().getContext(), com.jalrezo.masterapp.R.drawable.ic_easydens_2);
            android.graphics.drawable.Drawable androidxDatabindingViewDataBindingSafeUnboxSmartRefImage = androidx.appcompat.content.res.AppCompatResources.getDrawable(getRoot().getContext(), com.jalrezo.masterapp.R.drawable.rend_smartref);

            easyDens.setImage(androidxDatabindingViewDataBindingSafeUnboxEasyDensImage);
            smartRef.setImage(androidxDatabindingViewDataBindingSafeUnboxSmartRefImage);
        }
        // Both easyDens children receive the same connected value.
        if ((dirtyFlags & 0xa01L) != 0) {

                easyDens.setConnected(viewModelEasyDensConnected);
                easyDensActionItems.setConnected(viewModelEasyDensConnected);
        }
        if ((dirtyFlags & 0xe40L) != 0) {

                // read viewModelEasyDensNotFound ? !viewModelScanning : false
                easyDens.setTriedToConnect(stackVmTriedToConnectEasyDens);
                // The action-item child gets the same tried-to-connect value as its item sibling.
                easyDensActionItems.setTriedToConnect(stackVmTriedToConnectEasyDens);

        }
        if ((dirtyFlags & 0xa10L) != 0) {

                // Root background picked earlier from connectionActionRequired.
                androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.mboundView0, viewModelConnectionActionRequiredViewModelConnectionActionRequired);
        }
        if ((dirtyFlags & 0xa50L) != 0) {

                com.jalrezo.masterapp.bindingadapters.BindingAdaptersKt.setVisibility(this.mboundView1, viewModelConnectionActionRequiredNotViewModelScanningNot);
                BindingAdaptersKt.setVisibility(this.mboundView3, viewModelConnectionActionRequiredViewModelScanningNot);
        }
        if ((dirtyFlags & 0xa40L) != 0) {

                // mboundView2 visibility follows scanning directly.
                BindingAdaptersKt.setVisibility(this.mboundView2, viewModelScanning);
        }
        if ((dirtyFlags & 0xa20L) != 0) {

                smartRef.setConnected(viewModelSmartRefConnected);
                // Both smartRef children receive the same connected value.
                smartRefActionItems.setConnected(viewModelSmartRefConnected);
        }
        if ((dirtyFlags & 0xa44L) != 0) {

                // read viewModelSmartRefNotFound ? !viewModelScanning : false
                smartRef.setTriedToConnect(stackVmTriedToConnectSmartRef);
                smartRefActionItems.setTriedToConnect(stackVmTriedToConnectSmartRef);

        }
        // Children run their pending bindings after receiving this pass's inputs, so their views
        // update in the same pass.
        executeBindingsOn(easyDens);
        executeBindingsOn(easyDensActionItems);
        executeBindingsOn(smartRef);
        executeBindingsOn(smartRefActionItems);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;/* flag mapping
        flag 0 (0x1L): viewModel.easyDensConnected
        flag 1 (0x2L): easyDensActionItems
        flag 2 (0x4L): viewModel.smartRefNotFound
        flag 3 (0x8L): smartRef
        flag 4 (0x10L): viewModel.connectionActionRequired
        flag 5 (0x20L): viewModel.smartRefConnected
        flag 6 (0x40L): viewModel.scanning
        flag 7 (0x80L): smartRefActionItems
        flag 8 (0x100L): easyDens
        flag 9 (0x200L): viewModel
        flag 10 (0x400L): viewModel.easyDensNotFound
        flag 11 (0x800L): invalidate all
        flag 12 (0x1000L): viewModel.connectionActionRequired false (background)
        flag 13 (0x2000L): viewModel.connectionActionRequired true (background)
        flag 14 (0x4000L): viewModel.connectionActionRequired false
        flag 15 (0x8000L): viewModel.connectionActionRequired true
        flag 16 (0x10000L): viewModel.smartRefNotFound false
        flag 17 (0x20000L): viewModel.smartRefNotFound true
        flag 18 (0x40000L): viewModel.easyDensNotFound false
        flag 19 (0x80000L): viewModel.easyDensNotFound true
        flag 20 (0x100000L): !viewModel.connectionActionRequired false
        flag 21 (0x200000L): !viewModel.connectionActionRequired true
    flag mapping end*/
    ;
}
