/*
 * Keeps the measurement start screen's view visibility in step with a view model and four of its
 * observable booleans. setViewModel and the onChange handlers set bits in mDirtyFlags under the
 * object lock, then ask for a rebind. executeBindings takes and clears those bits and reads only
 * the observables that a chain of short-circuit conditions needs, registering listeners on them as
 * it goes. It then sets VISIBLE or INVISIBLE on three targets: the line view, the ABV button, and
 * the text group. The constructor ends with invalidateAll so that the first pass computes
 * everything.
 */
package com.jalrezo.masterapp.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public class LayoutMeasurementStartViewBindingImpl extends LayoutMeasurementStartViewBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public LayoutMeasurementStartViewBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Six binding slots cover the root and five tagged views; there are no includes and no id
        // map, so every view is found by its layout tag.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private LayoutMeasurementStartViewBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Five local fields are the observable slots 0 to 4 used by updateRegistration and
        // onFieldChange; the bindings indexes are passed in the order the parent constructor
        // declares its views.
        super(bindingComponent, root, 5
            , (com.jalrezo.masterapp.custom_views.views.MeasurementLineView) bindings[3]
            , (android.widget.LinearLayout) bindings[5]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[2]
            , (android.view.View) bindings[1]
            );
        // The tags only served to locate these views during mapping, so they are cleared once the
        // views are held in fields.
        this.fragmentMeasurementLineView.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.measureAbvButton.setTag(null);
        this.measurementText.setTag(null);
        this.textView.setTag(null);
        this.view.setTag(null);
        // Ties the root view to this binding so a later bind on the same view finds it.
        setRootTag(root);
        // Sets bit 0x20, which lies inside every mask executeBindings tests, so the first pass
        // assigns all visibilities.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces any pending bits with bit 5 alone; bit 5 is in all three masks (0x3f,
                // 0x29, 0x3d), so the next pass recomputes every view.
                mDirtyFlags = 0x20L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit means a pass is still owed, including the all-ones starting value before
            // the constructor's invalidateAll.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only id 88 is accepted; any other id returns false and leaves this binding unchanged.
        if (88 == variableId) {
            setViewModel((com.jalrezo.masterapp.measurement.viewmodels.MeasurementViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable com.jalrezo.masterapp.measurement.viewmodels.MeasurementViewModel ViewModel) {
        // Moves the slot-3 listener from the old view model to the new one, so later notifications
        // from it reach onChangeViewModel.
        updateRegistration(3, ViewModel);
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x8 is in every mask, so a new view model (or null) recomputes all three
            // visibility groups.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(88);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Each slot maps to one handler that sets its own dirty bit: slot 0 sets 0x1, slot 1 sets
        // 0x2, slot 2 sets 0x4, slot 3 sets 0x8, and slot 4 sets 0x10. A true result means a
        // rebind is needed.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelShowInitialHomeScreenView((androidx.databinding.ObservableBoolean) object, fieldId);
            case 1 :
                return onChangeViewModelShowMeasureABV((androidx.databinding.ObservableBoolean) object, fieldId);
            case 2 :
                return onChangeViewModelMeasureResultsAvailable((androidx.databinding.ObservableBoolean) object, fieldId);
            case 3 :
                return onChangeViewModel((com.jalrezo.masterapp.measurement.viewmodels.MeasurementViewModel) object, fieldId);
            case 4 :
                return onChangeViewModelMeasuring((androidx.databinding.ObservableBoolean) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelShowInitialHomeScreenView(androidx.databinding.ObservableBoolean ViewModelShowInitialHomeScreenView, int fieldId) {
        // ObservableBoolean.set reports its change with fieldId 0 through notifyChange; any other
        // id is ignored here.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelShowMeasureABV(androidx.databinding.ObservableBoolean ViewModelShowMeasureABV, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelMeasureResultsAvailable(androidx.databinding.ObservableBoolean ViewModelMeasureResultsAvailable, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModel(com.jalrezo.masterapp.measurement.viewmodels.MeasurementViewModel ViewModel, int fieldId) {
        // Only a whole-object notification (id 0) from the view model marks it dirty;
        // notifications for its individual properties are ignored.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelMeasuring(androidx.databinding.ObservableBoolean ViewModelMeasuring, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The bits are copied and cleared under the lock, so a change that arrives during this
            // pass sets fresh bits and gets its own pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.jalrezo.masterapp.measurement.viewmodels.MeasurementViewModel viewModel = mViewModel;
        androidx.databinding.ObservableBoolean viewModelShowInitialHomeScreenView = null;
        androidx.databinding.ObservableBoolean viewModelMeasuring = null;
        androidx.databinding.ObservableBoolean viewModelMeasureResultsAvailable = null;
        androidx.databinding.ObservableBoolean viewModelShowMeasureABV = null;
        boolean viewModelShowInitialHomeScreenViewGet = false;
        boolean viewModelMeasuringGet = false;
        boolean viewModelMeasureResultsAvailableGet = false;
        boolean viewModelShowMeasureABVGet = false;
        boolean viewModelShowMeasureABVNotGet = false;
        boolean initialOrMeasuring = false;
        boolean initialOrMeasuringOrResults = false;
        boolean hideMeasureAbvButton = false;
        int measurementLineViewVisibility = 0;
        int measurementTextVisibility = 0;
        int measureAbvButtonVisibility = 0;

        // Every visibility depends on showInitialHomeScreenView, so it is read whenever any input
        // bit is set.
        if ((dirtyFlags & 0x3fL) != 0) {
                if (viewModel != null) {
                    // read viewModel.showInitialHomeScreenView
                    viewModelShowInitialHomeScreenView = viewModel.getShowInitialHomeScreenView();
                }
                // With no view model this registers null in slot 0 and the value stays false.
                updateRegistration(0, viewModelShowInitialHomeScreenView);

                if (viewModelShowInitialHomeScreenView != null) {
                    // read viewModel.showInitialHomeScreenView.get()
                    viewModelShowInitialHomeScreenViewGet = viewModelShowInitialHomeScreenView.get();
                }
            if((dirtyFlags & 0x29L) != 0) {
                if(viewModelShowInitialHomeScreenViewGet) {
                        dirtyFlags |= 0x200L;
                }
                else {
                        dirtyFlags |= 0x100L;
                }
            }
            // The measuring value only matters when the home-screen flag is false; bit 0x400 marks
            // that case and gates the read of measuring below.
            if((dirtyFlags & 0x3fL) != 0) {
                if(viewModelShowInitialHomeScreenViewGet) {
                        dirtyFlags |= 0x800L;
                }
                else {
                        dirtyFlags |= 0x400L;
                }
            }
            // Mask 0x29 covers bits 0, 3 and 5, because the line view depends only on the
            // home-screen flag. For example, if the flag is true the line view becomes INVISIBLE.
            if((dirtyFlags & 0x29L) != 0) {
                // read viewModel.showInitialHomeScreenView.get() ? View.INVISIBLE : View.VISIBLE
                measurementLineViewVisibility = ((viewModelShowInitialHomeScreenViewGet) ? (android.view.View.INVISIBLE) : (android.view.View.VISIBLE));
            }
        }
        // This is the short-circuit: measuring is fetched and listened to only when the
        // home-screen flag was false.
        if ((dirtyFlags & 0x400L) != 0) {
                if (viewModel != null) {
                    // read viewModel.measuring
                    viewModelMeasuring = viewModel.getMeasuring();
                }
                updateRegistration(4, viewModelMeasuring);

                if (viewModelMeasuring != null) {
                    // read viewModel.measuring.get()
                    viewModelMeasuringGet = viewModelMeasuring.get();
                }
        }

        // Equivalent to showInitialHomeScreenView || measuring.
        if ((dirtyFlags & 0x3fL) != 0) {
                // read viewModel.showInitialHomeScreenView.get() ? true : viewModel.measuring.get()
                initialOrMeasuring = ((viewModelShowInitialHomeScreenViewGet) ? (true) : (viewModelMeasuringGet));
            if((dirtyFlags & 0x3fL) != 0) {
                // Bit 0x1000 marks that both values were false, which is the only case where
                // measureResultsAvailable can change the outcome.
                if(initialOrMeasuring) {
                        dirtyFlags |= 0x2000L;
                }
                else {
                        dirtyFlags |= 0x1000L;
                }
            }
        }
        // measureResultsAvailable is read only when neither earlier condition already decided the
        // result.
        if ((dirtyFlags & 0x1000L) != 0) {
                if (viewModel != null) {
                    // read viewModel.measureResultsAvailable
                    viewModelMeasureResultsAvailable = viewModel.getMeasureResultsAvailable();
                }
                updateRegistration(2, viewModelMeasureResultsAvailable);

                if (viewModelMeasureResultsAvailable != null) {
                    // read viewModel.measureResultsAvailable.get()
                    viewModelMeasureResultsAvailableGet = viewModelMeasureResultsAvailable.get();
                }
        }

        if ((dirtyFlags & 0x3fL) != 0) {
                // read (showInitialHomeScreenView || measuring) ? true : viewModel.measureResultsAvailable.get()
                initialOrMeasuringOrResults = ((initialOrMeasuring) ? (true) : (viewModelMeasureResultsAvailableGet));
            // Mask 0x3d leaves out bit 1, because the text group does not depend on
            // showMeasureABV.
            if((dirtyFlags & 0x3dL) != 0) {
                if(initialOrMeasuringOrResults) {
                        dirtyFlags |= 0x8000L;
                }
                else {
                        dirtyFlags |= 0x4000L;
                }
            }
            // Bit 0x10000 marks that all three earlier conditions are false, which is the only
            // case where showMeasureABV is read.
            if((dirtyFlags & 0x3fL) != 0) {
                if(initialOrMeasuringOrResults) {
                        dirtyFlags |= 0x20000L;
                }
                else {
                        dirtyFlags |= 0x10000L;
                }
            }
            // The text group is VISIBLE only when the home-screen flag, measuring and
            // measureResultsAvailable are all false.
            if((dirtyFlags & 0x3dL) != 0) {
                // read (showInitialHomeScreenView || measuring || measureResultsAvailable) ? View.INVISIBLE : View.VISIBLE
                measurementTextVisibility = ((initialOrMeasuringOrResults) ? (android.view.View.INVISIBLE) : (android.view.View.VISIBLE));
            }
        }
        // showMeasureABV is read and its listener registered only when the three earlier
        // conditions are all false.
        if ((dirtyFlags & 0x10000L) != 0) {
                if (viewModel != null) {
                    // read viewModel.showMeasureABV
                    viewModelShowMeasureABV = viewModel.getShowMeasureABV();
                }
                updateRegistration(1, viewModelShowMeasureABV);

                if (viewModelShowMeasureABV != null) {
                    // read viewModel.showMeasureABV.get()
                    viewModelShowMeasureABVGet = viewModelShowMeasureABV.get();
                }
                // read !viewModel.showMeasureABV.get()
                viewModelShowMeasureABVNotGet = !viewModelShowMeasureABVGet;
        }

        // The button is hidden if any earlier condition holds or showMeasureABV is false. For
        // example, with all three false and showMeasureABV true, the button is VISIBLE.
        if ((dirtyFlags & 0x3fL) != 0) {
                // read (showInitialHomeScreenView || measuring || measureResultsAvailable) ? true : !viewModel.showMeasureABV.get()
                hideMeasureAbvButton = ((initialOrMeasuringOrResults) ? (true) : (viewModelShowMeasureABVNotGet));
            if((dirtyFlags & 0x3fL) != 0) {
                if(hideMeasureAbvButton) {
                        dirtyFlags |= 0x80L;
                }
                else {
                        dirtyFlags |= 0x40L;
                }
            }
                measureAbvButtonVisibility = ((hideMeasureAbvButton) ? (android.view.View.INVISIBLE) : (android.view.View.VISIBLE));
        }

        // Each group is written only when one of its inputs changed. For example, if only
        // showMeasureABV changed (0x2), then 0x2 & 0x29 and 0x2 & 0x3d are both 0, so only the
        // button is updated.
        if ((dirtyFlags & 0x29L) != 0) {
            this.fragmentMeasurementLineView.setVisibility(measurementLineViewVisibility);
        }
        if ((dirtyFlags & 0x3fL) != 0) {
            this.measureAbvButton.setVisibility(measureAbvButtonVisibility);
        }
        if ((dirtyFlags & 0x3dL) != 0) {
            this.measurementText.setVisibility(measurementTextVisibility);
            // The text, the text view and the plain view always share one visibility value.
            this.textView.setVisibility(measurementTextVisibility);
            this.view.setVisibility(measurementTextVisibility);
        }
    }
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;

    /* flag mapping
        flag 0 (0x1L): viewModel.showInitialHomeScreenView
        flag 1 (0x2L): viewModel.showMeasureABV
        flag 2 (0x4L): viewModel.measureResultsAvailable
        flag 3 (0x8L): viewModel
        flag 4 (0x10L): viewModel.measuring
        flag 5 (0x20L): null
    flag mapping end*/
}
