/*
 * Binds a MeasureAbvViewModel to the ABV start layout through three ObservableBoolean values on
 * it: measureResultAvailable, smartRefReady and easyDensReady. The root is drawn at full alpha
 * only when both smartRefReady and easyDensReady are true, and at half alpha otherwise.
 * fakeMeasureLine is passed a visible flag that is true only while no result is available and at
 * least one of the two readiness values is false. The three observables are watched as local
 * fields 0 to 2 and the view model as field 3, and each change sets its own bit in mDirtyFlags.
 * executeBindings takes and clears those bits, then uses masks and extra branch bits to decide
 * which values to reread and which views to update.
 */
package com.jalrezo.masterapp.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.jalrezo.masterapp.R;

public class LayoutMeasureAbvStartBindingImpl extends LayoutMeasureAbvStartBinding  {

    /**
     * No layouts are included, so mapBindings has no nested bindings to create.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps ids of views that have no binding expression to slots 2 to 4 of the bindings array. The
     * root and the measurement line take slots 0 and 1, which mapBindings finds from their binding
     * tags.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.view, 2);
        sViewsWithIds.put(R.id.abvText, 3);
        sViewsWithIds.put(R.id.measurementText, 4);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    /**
     * mapBindings walks the inflated tree once and fills an array of 5 views that the private
     * constructor then hands out by index.
     */
    public LayoutMeasureAbvStartBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    /**
     * The local field count of 4 matches the four registration slots used in onFieldChange. The
     * casts pass slot 3 as abvText, slot 1 as fakeMeasureLine, slot 4 as measurementText and slot
     * 2 as view.
     */
    private LayoutMeasureAbvStartBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 4
            , (android.widget.TextView) bindings[3]
            , (com.jalrezo.masterapp.custom_views.views.MeasurementLineView) bindings[1]
            , (android.widget.TextView) bindings[4]
            , (android.view.View) bindings[2]
        );
        // The tags were only needed to locate the views during mapping, so they are cleared
        // afterwards.
        this.fakeMeasureLine.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // The first pass must compute every value, so the full-rebind bit is set here.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x10 is flag 4, which lies inside both the 0x1f and 0x1e masks, so every block
                // in executeBindings runs. Assigning instead of OR-ing is enough because this pass
                // rereads everything anyway.
                mDirtyFlags = 0x10L;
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
        // Only variable id 88, the same id notified in setViewModel, is accepted. Any other id
        // returns false so the caller can tell the variable does not belong to this layout.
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
        // Moves the listener in slot 3 to the new view model, so its own change notifications
        // arrive through onFieldChange case 3.
        updateRegistration(3, ViewModel);
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x8 lies inside both the 0x1f and 0x1e masks, so swapping the view model rereads
            // all three observables on the next pass.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(88);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot number given to updateRegistration. Each case sets one dirty
        // bit and returns true so a rebind is requested.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelMeasureResultAvailable((androidx.databinding.ObservableBoolean) object, fieldId);
            case 1 :
                return onChangeViewModelSmartRefReady((androidx.databinding.ObservableBoolean) object, fieldId);
            case 2 :
                return onChangeViewModelEasyDensReady((androidx.databinding.ObservableBoolean) object, fieldId);
            case 3 :
                return onChangeViewModel((com.jalrezo.masterapp.measurement.measure_abv.viewmodels.MeasureAbvViewModel) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelMeasureResultAvailable(androidx.databinding.ObservableBoolean ViewModelMeasureResultAvailable, int fieldId) {
        // ObservableBoolean reports changes with field id 0. Any other id is ignored, and
        // returning false requests no rebind.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelSmartRefReady(androidx.databinding.ObservableBoolean ViewModelSmartRefReady, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelEasyDensReady(androidx.databinding.ObservableBoolean ViewModelEasyDensReady, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    /**
     * Only whole-object notifications (field id 0) on the view model mark it dirty. Notifications
     * for specific properties return false here.
     */
    private boolean onChangeViewModel(com.jalrezo.masterapp.measurement.measure_abv.viewmodels.MeasureAbvViewModel ViewModel, int fieldId) {
        if (fieldId == 0) {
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
        // The bits are taken and reset under the lock, so a change arriving during this pass sets
        // fresh bits and schedules another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // The view model is read once into a local so that every read in this pass uses the same
        // instance.
        com.jalrezo.masterapp.measurement.measure_abv.viewmodels.MeasureAbvViewModel viewModel = mViewModel;
        boolean viewModelMeasureResultAvailableGet = false;
        boolean viewModelSmartRefReadyGet = false;
        androidx.databinding.ObservableBoolean viewModelEasyDensReady = null;
        boolean fakeMeasureLineVisible = false;
        androidx.databinding.ObservableBoolean viewModelMeasureResultAvailable = null;
        boolean viewModelEasyDensReadyGet = false;
        boolean notViewModelEasyDensReadyGet = false;
        androidx.databinding.ObservableBoolean viewModelSmartRefReady = null;
        boolean notViewModelMeasureResultAvailableGet = false;
        boolean notViewModelSmartRefReadyGet = false;
        boolean smartRefAndEasyDensReady = false;
        boolean notSmartRefOrNotEasyDensReady = false;
        float mboundView0Alpha = 0f;

        // The 0x1f mask covers bits 0 to 4. fakeMeasureLineVisible depends on all three
        // observables, so a change to any of them rereads measureResultAvailable.
        if ((dirtyFlags & 0x1fL) != 0) {



                if (viewModel != null) {
                    // read viewModel.measureResultAvailable
                    viewModelMeasureResultAvailable = viewModel.getMeasureResultAvailable();
                }
                // Registration runs even when the value is null, so the listener in slot 0 always
                // follows the current observable.
                updateRegistration(0, viewModelMeasureResultAvailable);


                if (viewModelMeasureResultAvailable != null) {
                    // read viewModel.measureResultAvailable.get()
                    viewModelMeasureResultAvailableGet = viewModelMeasureResultAvailable.get();
                }


                // read !viewModel.measureResultAvailable.get()
                notViewModelMeasureResultAvailableGet = !viewModelMeasureResultAvailableGet;
            // This test is always true inside the block. It records the branch taken: 0x100 when
            // no result is available, 0x80 otherwise. Only 0x100 triggers the extra smartRefReady
            // read used for the line.
            if((dirtyFlags & 0x1fL) != 0) {
                if(notViewModelMeasureResultAvailableGet) {
                        dirtyFlags |= 0x100L;
                }
                else {
                        dirtyFlags |= 0x80L;
                }
            }
        }
        // The 0x1e mask leaves out bit 0 because a change in measureResultAvailable alone does not
        // affect alpha.
        if ((dirtyFlags & 0x1eL) != 0) {



                if (viewModel != null) {
                    // read viewModel.smartRefReady
                    viewModelSmartRefReady = viewModel.getSmartRefReady();
                }
                updateRegistration(1, viewModelSmartRefReady);


                if (viewModelSmartRefReady != null) {
                    // read viewModel.smartRefReady.get()
                    viewModelSmartRefReadyGet = viewModelSmartRefReady.get();
                }
            if((dirtyFlags & 0x1eL) != 0) {
                if(viewModelSmartRefReadyGet) {
                        dirtyFlags |= 0x400L;
                }
                else {
                        dirtyFlags |= 0x200L;
                }
            }
        }
        // When no result is available, the line also needs smartRefReady. This can repeat the read
        // done above. For example, if dirtyFlags is 0x1 and the result just became unavailable,
        // the 0x1f block sets 0x100, the 0x1e block is skipped, and smartRefReady is read only
        // here.
        if ((dirtyFlags & 0x100L) != 0) {

            if (viewModel != null) {
                // read viewModel.smartRefReady
                viewModelSmartRefReady = viewModel.getSmartRefReady();
            }
            updateRegistration(1, viewModelSmartRefReady);


            if (viewModelSmartRefReady != null) {
                // read viewModel.smartRefReady.get()
                viewModelSmartRefReadyGet = viewModelSmartRefReady.get();
            }
            // With only bit 0 dirty this test fails, so 0x400 and 0x200 are not set on that path.
            if((dirtyFlags & 0x1eL) != 0) {
                if(viewModelSmartRefReadyGet) {
                        dirtyFlags |= 0x400L;
                }
                else {
                        dirtyFlags |= 0x200L;
                }
            }

                // read !viewModel.smartRefReady.get()
                notViewModelSmartRefReadyGet = !viewModelSmartRefReadyGet;
            // 0x800 means smartRefReady is true, which is the only case where easyDensReady can
            // still change the line's result.
            if((dirtyFlags & 0x100L) != 0) {
                if(notViewModelSmartRefReadyGet) {
                        dirtyFlags |= 0x1000L;
                }
                else {
                        dirtyFlags |= 0x800L;
                }
            }
        }
        // 0xc00 is 0x800 | 0x400, both of which mean smartRefReady was read as true. When
        // smartRefReady is false, both results are known without easyDensReady, so it keeps its
        // default of false.
        if ((dirtyFlags & 0xc00L) != 0) {



                if (viewModel != null) {
                    // read viewModel.easyDensReady
                    viewModelEasyDensReady = viewModel.getEasyDensReady();
                }
                updateRegistration(2, viewModelEasyDensReady);


                if (viewModelEasyDensReady != null) {
                    // read viewModel.easyDensReady.get()
                    viewModelEasyDensReadyGet = viewModelEasyDensReady.get();
                }
            // The negation is needed only by the line path, which is gated by 0x800.
            if ((dirtyFlags & 0x800L) != 0) {
                // read !viewModel.easyDensReady.get()
                notViewModelEasyDensReadyGet = !viewModelEasyDensReadyGet;
            }
        }

        // Example: smartRefReady true and easyDensReady false give false here, so alpha becomes
        // 0.5f. Both true gives 1.0f.
        if ((dirtyFlags & 0x1eL) != 0) {
                // read viewModel.smartRefReady.get() ? viewModel.easyDensReady.get() : false
                smartRefAndEasyDensReady = viewModelSmartRefReadyGet ? viewModelEasyDensReadyGet : false;
            if((dirtyFlags & 0x1eL) != 0) {
                if(smartRefAndEasyDensReady) {
                        dirtyFlags |= 0x40L;
                }
                else {
                        dirtyFlags |= 0x20L;
                }
            }

                // read (viewModel.smartRefReady.get() ? viewModel.easyDensReady.get() : false) ? 1.0f : 0.5f
                mboundView0Alpha = smartRefAndEasyDensReady ? 1.0f : 0.5f;
        }

        // Example: no result, smartRefReady true and easyDensReady true give false || false =
        // false, so the line's flag is false.
        if ((dirtyFlags & 0x100L) != 0) {
                // read !viewModel.smartRefReady.get() ? true : !viewModel.easyDensReady.get()
                notSmartRefOrNotEasyDensReady = notViewModelSmartRefReadyGet ? true : notViewModelEasyDensReadyGet;
        }

        // When a result is available the flag is false regardless. In that case 0x100 is unset and
        // notSmartRefOrNotEasyDensReady keeps its default, which is never consulted.
        if ((dirtyFlags & 0x1fL) != 0) {
                // read !viewModel.measureResultAvailable.get() ? (!viewModel.smartRefReady.get() ? true : !viewModel.easyDensReady.get()) : false
                fakeMeasureLineVisible = notViewModelMeasureResultAvailableGet ? notSmartRefOrNotEasyDensReady : false;
        }
        if ((dirtyFlags & 0x1fL) != 0) {

            // The computed flag goes to the app's setVisibility adapter for fakeMeasureLine.
            com.jalrezo.masterapp.bindingadapters.BindingAdaptersKt.setVisibility(this.fakeMeasureLine, fakeMeasureLineVisible);
        }
        if ((dirtyFlags & 0x1eL) != 0) {
            // View.setAlpha is only present from API 11, hence the SDK check.
            if (getBuildSdkInt() >= 11) {

                this.mboundView0.setAlpha(mboundView0Alpha);
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.measureResultAvailable
        flag 1 (0x2L): viewModel.smartRefReady
        flag 2 (0x4L): viewModel.easyDensReady
        flag 3 (0x8L): viewModel
        flag 4 (0x10L): null
        flag 5 (0x20L): viewModel.smartRefReady.get() ? viewModel.easyDensReady.get() : false, false
        flag 6 (0x40L): viewModel.smartRefReady.get() ? viewModel.easyDensReady.get() : false, true
        flag 7 (0x80L): !viewModel.measureResultAvailable.get(), false
        flag 8 (0x100L): !viewModel.measureResultAvailable.get(), true
        flag 9 (0x200L): viewModel.smartRefReady.get(), false
        flag 10 (0x400L): viewModel.smartRefReady.get(), true
        flag 11 (0x800L): !viewModel.smartRefReady.get(), false
        flag 12 (0x1000L): !viewModel.smartRefReady.get(), true
    flag mapping end*/
}
