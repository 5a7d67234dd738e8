/*
 * Drives the views of an ABV measuring screen, and three included layouts, from one
 * MeasureAbvViewModel. Each observable flag on the view model is listened to under a local id from
 * 0 to 11. A change to one of them sets one bit in mDirtyFlags and requests a rebind.
 * executeBindings then takes and clears those bits, rereads only the observables that the set bits
 * reach, derives visibility, text and alpha values, and writes them to the views. Bit 0x800 (view
 * model replaced) and bit 0x1000 (set by invalidateAll) appear in nearly every mask, so either of
 * them forces a full recompute; the included bindings receive the same view model, lifecycle owner
 * and invalidation and run last in every pass.
 */
package com.jalrezo.masterapp.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.jalrezo.masterapp.R;
import com.jalrezo.masterapp.bindingadapters.BindingAdaptersKt;
import com.jalrezo.masterapp.enums.ABVBeerStyle;
import com.jalrezo.masterapp.measurement.measure_abv.viewmodels.MeasureAbvViewModel;

/**
 * Holds the measure-ABV screen's bindings: twelve change listeners, one dirty-bit word, and three
 * contained bindings that it keeps in step with itself.
 */
public class FragmentMeasureAbvBindingImpl extends FragmentMeasureAbvBinding  {

    /**
     * Describes 16 binding slots; the root at slot 0 contains the start, result and
     * device-connection layouts, which land in slots 13, 14 and 15 in that order.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = new ViewDataBinding.IncludedLayouts(16);
        sIncludes.setIncludes(0,
            new String[] {"layout_measure_abv_start", "layout_measure_abv_measure_result", "layout_measure_abv_devices_connection"},
            new int[] {13, 14, 15},
            new int[] {com.jalrezo.masterapp.R.layout.layout_measure_abv_start, com.jalrezo.masterapp.R.layout.layout_measure_abv_measure_result, com.jalrezo.masterapp.R.layout.layout_measure_abv_devices_connection});
        // No view is looked up by id alone, so every bound view comes from a tagged slot that
        // mapBindings fills.
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final android.view.View mboundView1;
    /**
     * Plain view in slot 2, shown while a calculation has started or a result is available.
     */
    @NonNull
    private final android.view.View mboundView2;
    /**
     * Root ConstraintLayout in slot 0; it is kept only so its binding tag can be cleared.
     */
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    /**
     * mapBindings walks the inflated root and collects the 16 tagged views and included bindings
     * into an array indexed like sIncludes.
     */
    public FragmentMeasureAbvBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 16, sIncludes, sViewsWithIds));
    }
    private FragmentMeasureAbvBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 12 tells the base class how many local listener ids to reserve, matching ids 0 to 11
        // in onFieldChange; each array slot is cast to the type its named field expects.
        super(bindingComponent, root, 12
            , (com.jalrezo.masterapp.databinding.LayoutMeasureAbvDevicesConnectionBinding) bindings[15]
            , (android.widget.LinearLayout) bindings[5]
            , (android.widget.TextView) bindings[12]
            , (com.jalrezo.masterapp.databinding.LayoutMeasureAbvMeasureResultBinding) bindings[14]
            , (com.jalrezo.masterapp.custom_views.views.MeasurementLineView) bindings[4]
            , (android.widget.LinearLayout) bindings[10]
            , (com.jalrezo.masterapp.custom_views.views.MeasurementLineView) bindings[3]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[11]
            , (com.jalrezo.masterapp.databinding.LayoutMeasureAbvStartBinding) bindings[13]
            , (android.widget.TextView) bindings[9]
            );
        // Links each included binding to this one, so the include's rebind requests are routed
        // through this binding instead of being scheduled on their own.
        setContainedBinding(this.connectionView);
        // Tags were only markers for mapBindings to find the views; clearing them keeps later
        // lookups from mistaking these views for unbound ones.
        this.fragmentMeasurementSaveSection.setTag(null);
        this.learnMoreABV.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.view.View) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.view.View) bindings[2];
        this.mboundView2.setTag(null);
        setContainedBinding(this.measureResults);
        this.measurementLine.setTag(null);
        this.navigateBackContainer.setTag(null);
        this.progressLine.setTag(null);
        this.restartButton.setTag(null);
        this.saveButton.setTag(null);
        this.startFreeTrialButton.setTag(null);
        this.startScreenBeerStyleButton.setTag(null);
        setContainedBinding(this.startView);
        this.stopMeasurementButton.setTag(null);
        // Ties this binding to the root view so it can be found again from the root.
        setRootTag(root);
        // Marks everything dirty so the first pass writes every view, even before a view model is
        // set.
        invalidateAll();
    }

    /**
     * Replaces, rather than ORs, the flags with 0x1000, since that bit is in nearly every mask and
     * already forces a full pass; the includes are invalidated too so they redraw with this
     * binding.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1000L;
        }
        startView.invalidateAll();
        measureResults.invalidateAll();
        connectionView.invalidateAll();
        requestRebind();
    }

    /**
     * Reports pending work if this binding has any dirty bit or any of the three includes still
     * has unapplied changes.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (startView.hasPendingBindings()) {
            return true;
        }
        if (measureResults.hasPendingBindings()) {
            return true;
        }
        if (connectionView.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    /**
     * Only variable id 88 is accepted and routed to setViewModel; any other id returns false so
     * the caller knows the variable was not taken.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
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
        // Moves listener slot 11 from the previous view model to this one; passing null removes
        // the listener, so changes on an old view model stop marking this binding dirty.
        updateRegistration(11, ViewModel);
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x800 is in nearly every mask in executeBindings, so a new view model rereads
            // every observable and re-registers every listener.
            mDirtyFlags |= 0x800L;
        }
        // Notifies this binding's own observers that variable 88 changed, then schedules the pass
        // that applies it.
        notifyPropertyChanged(88);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        // Each include gets the same owner, so LiveData bound inside them follows the same
        // lifecycle as this screen.
        super.setLifecycleOwner(lifecycleOwner);
        startView.setLifecycleOwner(lifecycleOwner);
        measureResults.setLifecycleOwner(lifecycleOwner);
        connectionView.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Maps listener id n to dirty bit 1 << n; for example id 6 (currentBeerStyle) sets 0x40
        // and id 10 sets 0x400. Returning true tells the base class to schedule a rebind, and an
        // unknown id returns false.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelSmartRefReady((androidx.databinding.ObservableBoolean) object, fieldId);
            case 1 :
                return onChangeViewModelEasyDensReady((androidx.databinding.ObservableBoolean) object, fieldId);
            case 2 :
                return onChangeViewModelCanSeeMeasurement((androidx.databinding.ObservableBoolean) object, fieldId);
            case 3 :
                return onChangeConnectionView((com.jalrezo.masterapp.databinding.LayoutMeasureAbvDevicesConnectionBinding) object, fieldId);
            case 4 :
                return onChangeViewModelStartedCalculation((androidx.databinding.ObservableBoolean) object, fieldId);
            case 5 :
                return onChangeMeasureResults((com.jalrezo.masterapp.databinding.LayoutMeasureAbvMeasureResultBinding) object, fieldId);
            case 6 :
                return onChangeViewModelCurrentBeerStyle((androidx.databinding.ObservableField<com.jalrezo.masterapp.enums.ABVBeerStyle>) object, fieldId);
            case 7 :
                return onChangeViewModelCanSaveMeasurement((androidx.databinding.ObservableBoolean) object, fieldId);
            case 8 :
                return onChangeViewModelMeasureResultAvailable((androidx.databinding.ObservableBoolean) object, fieldId);
            case 9 :
                return onChangeStartView((com.jalrezo.masterapp.databinding.LayoutMeasureAbvStartBinding) object, fieldId);
            case 10 :
                return onChangeViewModelCurrentlyMeasuringContinuous((androidx.databinding.ObservableBoolean) object, fieldId);
            case 11 :
                return onChangeViewModel((com.jalrezo.masterapp.measurement.measure_abv.viewmodels.MeasureAbvViewModel) object, fieldId);
        }
        return false;
    }
    /**
     * Only fieldId 0 marks the bit and asks for a rebind; any other field id returns false and
     * triggers nothing.
     */
    private boolean onChangeViewModelSmartRefReady(androidx.databinding.ObservableBoolean ViewModelSmartRefReady, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelEasyDensReady(androidx.databinding.ObservableBoolean ViewModelEasyDensReady, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelCanSeeMeasurement(androidx.databinding.ObservableBoolean ViewModelCanSeeMeasurement, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeConnectionView(com.jalrezo.masterapp.databinding.LayoutMeasureAbvDevicesConnectionBinding ConnectionView, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelStartedCalculation(androidx.databinding.ObservableBoolean ViewModelStartedCalculation, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeMeasureResults(com.jalrezo.masterapp.databinding.LayoutMeasureAbvMeasureResultBinding MeasureResults, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelCurrentBeerStyle(androidx.databinding.ObservableField<com.jalrezo.masterapp.enums.ABVBeerStyle> ViewModelCurrentBeerStyle, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelCanSaveMeasurement(androidx.databinding.ObservableBoolean ViewModelCanSaveMeasurement, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelMeasureResultAvailable(androidx.databinding.ObservableBoolean ViewModelMeasureResultAvailable, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x100L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeStartView(com.jalrezo.masterapp.databinding.LayoutMeasureAbvStartBinding StartView, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x200L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelCurrentlyMeasuringContinuous(androidx.databinding.ObservableBoolean ViewModelCurrentlyMeasuringContinuous, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x400L;
            }
            return true;
        }
        return false;
    }
    /**
     * The view model itself reporting fieldId 0 sets the same bit as replacing it, so every
     * observable is read again.
     */
    private boolean onChangeViewModel(com.jalrezo.masterapp.measurement.measure_abv.viewmodels.MeasureAbvViewModel ViewModel, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x800L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // The bits are copied and cleared under the lock, so a change that lands during this pass
        // sets fresh bits and schedules another pass rather than being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Read once into a local so that a setViewModel call during the pass cannot mix two view
        // models in one set of writes.
        MeasureAbvViewModel viewModel = mViewModel;
        java.lang.String viewModelButtonText = null;
        boolean viewModelMeasureResultAvailableGet;
        boolean viewModelCurrentlyMeasuringContinuousGet;
        ObservableBoolean viewModelEasyDensReady;
        boolean viewModelMeasureResultAvailableInv;
        boolean viewModelEasyDensReadyGet;
        boolean viewModelStartedCalculationInv;
        boolean viewModelCurrentlyMeasuringContinuousInv;
        java.lang.String viewModelCurrentBeerStylePreviewString;
        boolean viewModelCanSeeMeasurementInv;
        boolean viewModelStartedCalculationGet;
        boolean viewModelCanSeeMeasurementGet;
        boolean viewModelSmartRefReadyGet;
        boolean viewModelCanSaveMeasurementGet;
        float viewModelCanSaveMeasurementAlpha;

        // 0x1dd7 covers listener bits 0, 1, 2, 4, 6, 7, 8 and 10 plus 0x800 and 0x1000; if none is
        // set, every derived value falls back to its default in the else branch.
        if ((dirtyFlags & 0x1dd7L) != 0) {

            // smartRefReady is needed whenever smartRefReady, easyDensReady or startedCalculation
            // changed, because the measurement line and the beer-style button combine all three.
            long smartRefReadyFlags = dirtyFlags & 0x1813L;
            if (smartRefReadyFlags != 0) {
                ObservableBoolean viewModelSmartRefReady;
                if (viewModel != null) {
                    // read viewModel.smartRefReady
                    viewModelSmartRefReady = viewModel.getSmartRefReady();
                } else {
                    viewModelSmartRefReady = null;
                }
                // Re-registers listener 0 on whatever observable the view model now returns, or
                // removes it when there is no view model, so later changes keep arriving as bit
                // 0x1.
                updateRegistration(0, viewModelSmartRefReady);
                if (viewModelSmartRefReady != null) {
                    // read viewModel.smartRefReady.get()
                    viewModelSmartRefReadyGet = viewModelSmartRefReady.get();
                } else {
                    viewModelSmartRefReadyGet = false;
                }
                if (smartRefReadyFlags != 0) {
                    // The high bits record which branch the value took; for example a true value
                    // sets 0x40000000, which later lets the block that rereads easyDensReady run
                    // even when easyDensReady itself did not change.
                    dirtyFlags |= viewModelSmartRefReadyGet ? 0x40000000L : 0x20000000L;
                }
            } else {
                viewModelSmartRefReadyGet = false;
            }

            // 0x1803 reads easyDensReady only for its own change, a smartRefReady change, or a new
            // or invalidated view model.
            long easyDensReadyFlags = dirtyFlags & 0x1803L;
            if (easyDensReadyFlags != 0) {
                if (viewModel != null) {
                    // read viewModel.easyDensReady
                    viewModelEasyDensReady = viewModel.getEasyDensReady();
                } else {
                    viewModelEasyDensReady = null;
                }
                updateRegistration(1, viewModelEasyDensReady);
                if (viewModelEasyDensReady != null) {
                    // read viewModel.easyDensReady.get()
                    viewModelEasyDensReadyGet = viewModelEasyDensReady.get();
                } else {
                    viewModelEasyDensReadyGet = false;
                }
                if (easyDensReadyFlags != 0) {
                    if (viewModelEasyDensReadyGet) {
                            dirtyFlags |= 0x10000000L;
                    }
                    else {
                            dirtyFlags |= 0x8000000L;
                    }
                }
            } else {
                viewModelEasyDensReadyGet = false;
                viewModelEasyDensReady = null;
            }

            // canSeeMeasurement and its negation choose between the save button and the free-trial
            // button.
            if ((dirtyFlags & 0x1804L) != 0) {
                ObservableBoolean viewModelCanSeeMeasurement;
                if (viewModel != null) {
                    // read viewModel.canSeeMeasurement
                    viewModelCanSeeMeasurement = viewModel.getCanSeeMeasurement();
                } else {
                    viewModelCanSeeMeasurement = null;
                }
                updateRegistration(2, viewModelCanSeeMeasurement);
                if (viewModelCanSeeMeasurement != null) {
                    // read viewModel.canSeeMeasurement.get()
                    viewModelCanSeeMeasurementGet = viewModelCanSeeMeasurement.get();
                } else {
                    viewModelCanSeeMeasurementGet = false;
                }
                // read !viewModel.canSeeMeasurement.get()
                viewModelCanSeeMeasurementInv = !viewModelCanSeeMeasurementGet;
            } else {
                viewModelCanSeeMeasurementGet = false;
                viewModelCanSeeMeasurementInv = false;
            }

            // 0x1913 also rereads startedCalculation when smartRefReady, easyDensReady or
            // measureResultAvailable changed, because each of those is combined with it below.
            if ((dirtyFlags & 0x1913L) != 0) {
                ObservableBoolean viewModelStartedCalculation;
                if (viewModel != null) {
                    // read viewModel.startedCalculation
                    viewModelStartedCalculation = viewModel.getStartedCalculation();
                } else {
                    viewModelStartedCalculation = null;
                }
                updateRegistration(4, viewModelStartedCalculation);
                if (viewModelStartedCalculation != null) {
                    // read viewModel.startedCalculation.get()
                    viewModelStartedCalculationGet = viewModelStartedCalculation.get();
                } else {
                    viewModelStartedCalculationGet = false;
                }
                if ((dirtyFlags & 0x1910L) != 0) {
                    dirtyFlags |= viewModelStartedCalculationGet ? 0x40000L : 0x20000L;
                }
                // read !viewModel.startedCalculation.get()
                viewModelStartedCalculationInv = !viewModelStartedCalculationGet;
                if ((dirtyFlags & 0x1813L) != 0) {
                    // A false startedCalculation sets 0x10000, which sends the pass through the
                    // easyDensReady reread at the block testing 0x40010000.
                    dirtyFlags |= viewModelStartedCalculationInv ? 0x10000L : 0x8000L;
                }
                if ((dirtyFlags & 0x1910L) != 0) {
                    dirtyFlags |= viewModelStartedCalculationInv ? 0x100000000L : 0x80000000L;
                }
            } else {
                viewModelStartedCalculationGet = false;
                viewModelStartedCalculationInv = false;
            }

            // The beer-style label is rebuilt only when the style, the view model or the whole
            // binding is dirty.
            if ((dirtyFlags & 0x1840L) != 0) {
                ObservableField<ABVBeerStyle> viewModelCurrentBeerStyle;
                if (viewModel != null) {
                    // read viewModel.currentBeerStyle
                    viewModelCurrentBeerStyle = viewModel.getCurrentBeerStyle();
                } else {
                    viewModelCurrentBeerStyle = null;
                }
                updateRegistration(6, viewModelCurrentBeerStyle);
                ABVBeerStyle viewModelCurrentBeerStyleGet;
                if (viewModelCurrentBeerStyle != null) {
                    // read viewModel.currentBeerStyle.get()
                    viewModelCurrentBeerStyleGet = viewModelCurrentBeerStyle.get();
                } else {
                    viewModelCurrentBeerStyleGet = null;
                }
                // read viewModel.currentBeerStyle.get().localizedTitle(context)
                java.lang.String viewModelCurrentBeerStyleTitle = viewModelCurrentBeerStyleGet != null ? viewModelCurrentBeerStyleGet.localizedTitle(getRoot().getContext()) : null;
                // The title is formatted into R.string.for_beer_style_format using the button's
                // own resources, so the text follows that view's configuration.
                viewModelCurrentBeerStylePreviewString = startScreenBeerStyleButton.getResources().getString(R.string.for_beer_style_format, viewModelCurrentBeerStyleTitle);
            } else {
                viewModelCurrentBeerStylePreviewString = null;
            }

            long canSaveMeasurementFlags = dirtyFlags & 0x1880L;
            if (canSaveMeasurementFlags != 0) {
                ObservableBoolean viewModelCanSaveMeasurement;
                if (viewModel != null) {
                    // read viewModel.canSaveMeasurement
                    viewModelCanSaveMeasurement = viewModel.getCanSaveMeasurement();
                } else {
                    viewModelCanSaveMeasurement = null;
                }
                updateRegistration(7, viewModelCanSaveMeasurement);
                if (viewModelCanSaveMeasurement != null) {
                    // read viewModel.canSaveMeasurement.get()
                    viewModelCanSaveMeasurementGet = viewModelCanSaveMeasurement.get();
                } else {
                    viewModelCanSaveMeasurementGet = false;
                }
                if (canSaveMeasurementFlags != 0) {
                    dirtyFlags |= viewModelCanSaveMeasurementGet ? 0x1000000L : 0x800000L;
                }
                // read viewModel.canSaveMeasurement.get() ? 1f : 0.7f
                if (viewModelCanSaveMeasurementGet) {
                    viewModelCanSaveMeasurementAlpha = 1.0f;
                } else {
                    viewModelCanSaveMeasurementAlpha = 0.7f;
                }
            } else {
                viewModelCanSaveMeasurementGet = false;
                // This 0 is never written to the view, since the alpha is applied only under mask
                // 0x1880, which is the same mask that computes it.
                viewModelCanSaveMeasurementAlpha = 0.0f;
            }

            // 0x1910 also rereads measureResultAvailable when startedCalculation changes, because
            // the progress and navigation visibilities combine the two.
            long measureResultAvailableFlags = dirtyFlags & 0x1910L;
            if (measureResultAvailableFlags != 0) {
                ObservableBoolean viewModelMeasureResultAvailable;
                if (viewModel != null) {
                    // read viewModel.measureResultAvailable
                    viewModelMeasureResultAvailable = viewModel.getMeasureResultAvailable();
                } else {
                    viewModelMeasureResultAvailable = null;
                }
                updateRegistration(8, viewModelMeasureResultAvailable);
                if (viewModelMeasureResultAvailable != null) {
                    // read viewModel.measureResultAvailable.get()
                    viewModelMeasureResultAvailableGet = viewModelMeasureResultAvailable.get();
                } else {
                    viewModelMeasureResultAvailableGet = false;
                }
                // read !viewModel.measureResultAvailable.get()
                viewModelMeasureResultAvailableInv = !viewModelMeasureResultAvailableGet;
                if (measureResultAvailableFlags != 0) {
                    if (viewModelMeasureResultAvailableInv) {
                            dirtyFlags |= 0x400000L;
                            dirtyFlags |= 0x4000000L;
                    }
                    else {
                            dirtyFlags |= 0x200000L;
                            dirtyFlags |= 0x2000000L;
                    }
                }
            } else {
                viewModelMeasureResultAvailableGet = false;
                viewModelMeasureResultAvailableInv = false;
            }

            // 0x1c00 makes continuous-measuring state swap the restart button for the stop button.
            if ((dirtyFlags & 0x1c00L) != 0) {
                ObservableBoolean viewModelCurrentlyMeasuringContinuous;
                if (viewModel != null) {
                    // read viewModel.currentlyMeasuringContinuous
                    viewModelCurrentlyMeasuringContinuous = viewModel.getCurrentlyMeasuringContinuous();
                } else {
                    viewModelCurrentlyMeasuringContinuous = null;
                }
                updateRegistration(10, viewModelCurrentlyMeasuringContinuous);
                if (viewModelCurrentlyMeasuringContinuous != null) {
                    // read viewModel.currentlyMeasuringContinuous.get()
                    viewModelCurrentlyMeasuringContinuousGet = viewModelCurrentlyMeasuringContinuous.get();
                } else {
                    viewModelCurrentlyMeasuringContinuousGet = false;
                }
                // read !viewModel.currentlyMeasuringContinuous.get()
                viewModelCurrentlyMeasuringContinuousInv = !viewModelCurrentlyMeasuringContinuousGet;
            } else {
                viewModelCurrentlyMeasuringContinuousInv = false;
                viewModelCurrentlyMeasuringContinuousGet = false;
            }
        } else {
            // Nothing relevant is dirty, so the defaults only have to type-check; every later
            // write is guarded by a mask that these bits do not meet.
            viewModelCurrentBeerStylePreviewString = null;
            viewModelEasyDensReady = null;
            viewModelMeasureResultAvailableGet = false;
            viewModelCurrentlyMeasuringContinuousGet = false;
            viewModelCanSaveMeasurementAlpha = 0.0f;
            viewModelCanSeeMeasurementGet = false;
            viewModelCanSaveMeasurementGet = false;
            viewModelMeasureResultAvailableInv = false;
            viewModelSmartRefReadyGet = false;
            viewModelCanSeeMeasurementInv = false;
            viewModelCurrentlyMeasuringContinuousInv = false;
            viewModelStartedCalculationGet = false;
            viewModelStartedCalculationInv = false;
            viewModelEasyDensReadyGet = false;
        }

        // 0x40010000 is set when smartRefReady is true or startedCalculation is false. If dirty
        // was only 0x10, easyDensReady was skipped above, so without this reread the beer-style
        // button would be computed from a false default.
        if ((dirtyFlags & 0x40010000L) != 0) {
            if (viewModel != null) {
                // read viewModel.easyDensReady
                viewModelEasyDensReady = viewModel.getEasyDensReady();
            }
            // Registration is refreshed here as well, so listener 1 stays attached even when the
            // first easyDensReady block did not run.
            updateRegistration(1, viewModelEasyDensReady);
            if (viewModelEasyDensReady != null) {
                // read viewModel.easyDensReady.get()
                viewModelEasyDensReadyGet = viewModelEasyDensReady.get();
            }
            if ((dirtyFlags & 0x1803L) != 0) {
                if (viewModelEasyDensReadyGet) {
                        dirtyFlags |= 0x10000000L;
                }
                else {
                        dirtyFlags |= 0x8000000L;
                }
            }
        }

        boolean viewModelStartedCalculationOrMeasureResultAvailable;
        boolean viewModelMeasureResultAvailableInvAndStartedCalculationInv;
        boolean viewModelMeasureResultAvailableInvAndStartedCalculation;
        boolean viewModelStartedCalculationInvOrMeasureResultAvailable;
        // Example: started true and result not yet available gives progressLine shown, mboundView2
        // shown, connection view and mboundView1 hidden, and navigateBackContainer hidden.
        if ((dirtyFlags & 0x1910L) != 0) {
            viewModelStartedCalculationOrMeasureResultAvailable = viewModelStartedCalculationGet ? true : viewModelMeasureResultAvailableGet;
            viewModelMeasureResultAvailableInvAndStartedCalculation = viewModelMeasureResultAvailableInv ? viewModelStartedCalculationGet : false;
            if (viewModelMeasureResultAvailableInv) {
                viewModelMeasureResultAvailableInvAndStartedCalculationInv = viewModelStartedCalculationInv;
            } else {
                viewModelMeasureResultAvailableInvAndStartedCalculationInv = false;
            }
            viewModelStartedCalculationInvOrMeasureResultAvailable = viewModelStartedCalculationInv ? true : viewModelMeasureResultAvailableGet;
        } else {
            viewModelStartedCalculationOrMeasureResultAvailable = false;
            viewModelMeasureResultAvailableInvAndStartedCalculationInv = false;
            viewModelMeasureResultAvailableInvAndStartedCalculation = false;
            viewModelStartedCalculationInvOrMeasureResultAvailable = false;
        }

        // Both values need startedCalculation, smartRefReady and easyDensReady, so they are
        // recomputed under the same 0x1813 mask that reads those three.
        long readyFlags = dirtyFlags & 0x1813L;
        boolean viewModelStartedCalculationInvAndEasyDensReady;
        boolean viewModelSmartRefReadyAndEasyDensReady;
        if (readyFlags != 0) {
            if (viewModelStartedCalculationInv) {
                viewModelStartedCalculationInvAndEasyDensReady = viewModelEasyDensReadyGet;
            } else {
                viewModelStartedCalculationInvAndEasyDensReady = false;
            }
            if (viewModelSmartRefReadyGet) {
                viewModelSmartRefReadyAndEasyDensReady = viewModelEasyDensReadyGet;
            } else {
                viewModelSmartRefReadyAndEasyDensReady = false;
            }
            if (readyFlags != 0) {
                dirtyFlags |= viewModelStartedCalculationInvAndEasyDensReady ? 0x4000L : 0x2000L;
            }
            if ((dirtyFlags & 0x1813L) != 0) {
                dirtyFlags |= viewModelSmartRefReadyAndEasyDensReady ? 0x400000000L : 0x200000000L;
            }
        } else {
            viewModelStartedCalculationInvAndEasyDensReady = false;
            viewModelSmartRefReadyAndEasyDensReady = false;
        }

        // beer style button: not started and both devices ready; measurement line: both ready or started
        boolean viewModelBeerStyleButtonVisible;
        boolean viewModelMeasurementLineVisible;
        // Example: both devices ready and not started shows both views; once started, the button
        // hides while the line stays visible through startedCalculation even if a device stops
        // reporting ready.
        if ((dirtyFlags & 0x1813L) != 0) {
            viewModelBeerStyleButtonVisible = viewModelStartedCalculationInvAndEasyDensReady ? viewModelSmartRefReadyGet : false;
            viewModelMeasurementLineVisible = viewModelSmartRefReadyAndEasyDensReady ? true : viewModelStartedCalculationGet;
        } else {
            viewModelBeerStyleButtonVisible = false;
            viewModelMeasurementLineVisible = false;
        }

        // The restart button reads R.string.home_restart only when both devices are ready;
        // otherwise it reads R.string.reconnect.
        long restartFlags = dirtyFlags & 0x1803L;
        if (restartFlags != 0) {
            // read viewModel.easyDensReady.get() && viewModel.smartRefReady.get()
            boolean viewModelDevicesReady = viewModelEasyDensReadyGet ? viewModelSmartRefReadyGet : false;
            if (restartFlags != 0) {
                dirtyFlags |= viewModelDevicesReady ? 0x100000L : 0x80000L;
            }
            viewModelButtonText = restartButton.getResources().getString(viewModelDevicesReady ? R.string.home_restart : R.string.reconnect);
        }

        // Includes get the view model only when it was replaced or everything was invalidated, not
        // on every flag change.
        if ((dirtyFlags & 0x1800L) != 0) {
            this.connectionView.setViewModel(viewModel);
            this.measureResults.setViewModel(viewModel);
            this.startView.setViewModel(viewModel);
        }
        // The connection view and mboundView1 share one value: shown only while nothing has
        // started and no result is available.
        if ((dirtyFlags & 0x1910L) != 0) {
            BindingAdaptersKt.setVisibility(this.connectionView.getRoot(), viewModelMeasureResultAvailableInvAndStartedCalculationInv);
            BindingAdaptersKt.setVisibility(this.mboundView1, viewModelMeasureResultAvailableInvAndStartedCalculationInv);
            BindingAdaptersKt.setVisibility(this.mboundView2, viewModelStartedCalculationOrMeasureResultAvailable);
            BindingAdaptersKt.setVisibility(this.navigateBackContainer, viewModelStartedCalculationInvOrMeasureResultAvailable);
            BindingAdaptersKt.setVisibility(this.progressLine, viewModelMeasureResultAvailableInvAndStartedCalculation);
        }
        // The save section and the result layout both follow measureResultAvailable alone.
        if ((dirtyFlags & 0x1900L) != 0) {
            BindingAdaptersKt.setVisibility(this.fragmentMeasurementSaveSection, viewModelMeasureResultAvailableGet);
            BindingAdaptersKt.setVisibility(this.measureResults.getRoot(), viewModelMeasureResultAvailableGet);
        }
        // The learn-more link and the start layout are shown only until a calculation starts.
        if ((dirtyFlags & 0x1810L) != 0) {
            BindingAdaptersKt.setVisibility(this.learnMoreABV, viewModelStartedCalculationInv);
            BindingAdaptersKt.setVisibility(this.startView.getRoot(), viewModelStartedCalculationInv);
        }
        if ((dirtyFlags & 0x1813L) != 0) {
            BindingAdaptersKt.setVisibility(this.measurementLine, viewModelMeasurementLineVisible);
            BindingAdaptersKt.setVisibility(this.startScreenBeerStyleButton, viewModelBeerStyleButtonVisible);
        }
        if ((dirtyFlags & 0x1803L) != 0) {
            TextViewBindingAdapter.setText(this.restartButton, viewModelButtonText);
        }
        if ((dirtyFlags & 0x1c00L) != 0) {
            // Exactly one of restart and stop is visible, since the two use a value and its
            // negation.
            BindingAdaptersKt.setVisibility(this.restartButton, viewModelCurrentlyMeasuringContinuousInv);
            BindingAdaptersKt.setVisibility(this.stopMeasurementButton, viewModelCurrentlyMeasuringContinuousGet);
        }
        if ((dirtyFlags & 0x1880L) != 0) {
            // View.setAlpha exists only from API 11, so on older builds just the enabled state is
            // changed.
            if (getBuildSdkInt() >= 11) {
                this.saveButton.setAlpha(viewModelCanSaveMeasurementAlpha);
            }
            this.saveButton.setEnabled(viewModelCanSaveMeasurementGet);
        }
        // A user who can see the measurement gets the save button; otherwise the free-trial button
        // is shown in its place.
        if ((dirtyFlags & 0x1804L) != 0) {
            BindingAdaptersKt.setVisibility(this.saveButton, viewModelCanSeeMeasurementGet);
            BindingAdaptersKt.setVisibility(this.startFreeTrialButton, viewModelCanSeeMeasurementInv);
        }
        if ((dirtyFlags & 0x1840L) != 0) {
            TextViewBindingAdapter.setText(this.startScreenBeerStyleButton, viewModelCurrentBeerStylePreviewString);
        }
        // Includes run after this binding's writes, so they pick up the view model passed to them
        // earlier in this same pass.
        executeBindingsOn(startView);
        executeBindingsOn(measureResults);
        executeBindingsOn(connectionView);
    }
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;
}
