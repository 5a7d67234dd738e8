/*
 * Binds a diagnosis screen's view visibility to DeviceDiagnosisEasyDensViewModel and six of its
 * ObservableBooleans. Together they form a chain of stages: not started, checking, succeeded, or
 * failed, where a failure can also show a support panel, an adjustment panel, or both. Setting the
 * view model, or any registered boolean changing, ORs a bit into mDirtyFlags and requests a
 * rebind. executeBindings later takes and clears those bits and recomputes only the views whose
 * inputs changed. Bits 0x1 to 0x40 follow local field ids 0 to 6, 0x80 means everything is stale,
 * and higher bits are set only inside executeBindings to record which branch each condition took.
 */
package com.jalrezo.masterapp.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ViewDataBinding;

import com.jalrezo.masterapp.R;
import com.jalrezo.masterapp.bindingadapters.BindingAdaptersKt;
import com.jalrezo.masterapp.settings.device_settings.device_diagnosis.viewmodels.DeviceDiagnosisEasyDensViewModel;

@SuppressWarnings("unused")
public class FragmentDeviceDiagnosisEasyDensBindingImpl extends FragmentDeviceDiagnosisEasyDensBinding  {

    /**
     * Null because this layout has no included layouts with bindings of their own.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // contactSupportButton is located by its id and stored at index 12; it goes to the
        // superclass but executeBindings never changes it.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.contactSupportButton, 12);
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout mboundView0;
    @NonNull
    private final android.widget.ImageView mboundView1;
    @NonNull
    private final android.widget.LinearLayout mboundView11;
    @NonNull
    private final android.widget.ImageView mboundView2;
    @NonNull
    private final android.widget.TextView mboundView3;
    @NonNull
    private final android.widget.LinearLayout mboundView4;
    @NonNull
    private final android.widget.LinearLayout mboundView5;
    @NonNull
    private final android.widget.LinearLayout mboundView6;
    @NonNull
    private final android.widget.LinearLayout mboundView7;
    // state
    private long mDirtyFlags = -1L;


    public FragmentDeviceDiagnosisEasyDensBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 13 is the size of the bindings array, covering indices 0 to 12, the highest index used
        // below.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }
    private FragmentDeviceDiagnosisEasyDensBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root, @NonNull Object[] bindings) {
        // 7 is the number of observer slots, matching local field ids 0 to 6 used by
        // updateRegistration and onFieldChange.
        super(bindingComponent, root, 7
                , (android.widget.TextView) bindings[12]
                , (android.widget.TextView) bindings[10]
                , (android.widget.TextView) bindings[9]
                , (android.widget.TextView) bindings[8]
                );
        // Each bound view's tag is cleared once the view has been looked up, so no binding marker
        // stays on the views at runtime.
        this.finishButton.setTag(null);
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.ImageView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView11 = (android.widget.LinearLayout) bindings[11];
        this.mboundView11.setTag(null);
        this.mboundView2 = (android.widget.ImageView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (android.widget.TextView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (android.widget.LinearLayout) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (android.widget.LinearLayout) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView6 = (android.widget.LinearLayout) bindings[6];
        this.mboundView6.setTag(null);
        this.mboundView7 = (android.widget.LinearLayout) bindings[7];
        this.mboundView7.setTag(null);
        this.startAdjustmentButton.setTag(null);
        this.startDiagnosisButton.setTag(null);
        // Ties the root view to this binding so the binding can be found from the root later.
        setRootTag(root);
        // Sets 0x80, so the first executeBindings pass sets every view.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x80 is in every mask executeBindings tests (0xa2, 0xfd, 0xb0, 0xb1, 0xb5, 0xbd,
                // 0xf5). Assigning it instead of OR-ing loses nothing, since any view a lower bit
                // would refresh is refreshed by 0x80 too.
                mDirtyFlags = 0x80L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any nonzero bit, the full-refresh bit included, means executeBindings still has work
            // to do.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only variable id 88 is accepted and routed to setViewModel; any other id returns false,
        // telling the caller the variable does not belong to this layout.
        if (88 == variableId) {
            setViewModel((com.jalrezo.masterapp.settings.device_settings.device_diagnosis.viewmodels.DeviceDiagnosisEasyDensViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.jalrezo.masterapp.settings.device_settings.device_diagnosis.viewmodels.DeviceDiagnosisEasyDensViewModel ViewModel) {
        // Slot 5 observes the view model itself, so a change reported by it arrives as local field
        // 5 in onFieldChange.
        updateRegistration(5, ViewModel);
        this.mViewModel = ViewModel;
        synchronized(this) {
            // 0x20 is in every mask, so a new view model recomputes all views. A null view model
            // leaves every input false, which shows the not-started views and hides the rest.
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(88);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateRegistration, and each handler sets the matching
        // low dirty bit. Unknown slots return false, so no rebind is requested.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelCheckingDevice((androidx.databinding.ObservableBoolean) object, fieldId);
            case 1 :
                return onChangeViewModelIsEasyDens1((androidx.databinding.ObservableBoolean) object, fieldId);
            case 2 :
                return onChangeViewModelCheckWasSuccessful((androidx.databinding.ObservableBoolean) object, fieldId);
            case 3 :
                return onChangeViewModelMeasurementValuesAreOff((androidx.databinding.ObservableBoolean) object, fieldId);
            case 4 :
                return onChangeViewModelStartedCheck((androidx.databinding.ObservableBoolean) object, fieldId);
            case 5 :
                return onChangeViewModel((com.jalrezo.masterapp.settings.device_settings.device_diagnosis.viewmodels.DeviceDiagnosisEasyDensViewModel) object, fieldId);
            case 6 :
                return onChangeViewModelContactSupportNecessary((androidx.databinding.ObservableBoolean) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelCheckingDevice(androidx.databinding.ObservableBoolean ViewModelCheckingDevice, int fieldId) {
        // Only fieldId 0 marks the bit and returns true; any other id changes nothing and returns
        // false. Every handler below follows this pattern.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelIsEasyDens1(androidx.databinding.ObservableBoolean ViewModelIsEasyDens1, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelCheckWasSuccessful(androidx.databinding.ObservableBoolean ViewModelCheckWasSuccessful, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelMeasurementValuesAreOff(androidx.databinding.ObservableBoolean ViewModelMeasurementValuesAreOff, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelStartedCheck(androidx.databinding.ObservableBoolean ViewModelStartedCheck, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModel(com.jalrezo.masterapp.settings.device_settings.device_diagnosis.viewmodels.DeviceDiagnosisEasyDensViewModel object, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelContactSupportNecessary(androidx.databinding.ObservableBoolean ViewModelContactSupportNecessary, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // Flags are read and cleared inside the lock, so a change that arrives while views are
        // being set marks a fresh bit and gets its own pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        DeviceDiagnosisEasyDensViewModel viewModel = mViewModel;
        boolean isEasyDens1 = false;
        boolean notEasyDens1 = false;
        boolean startedCheck = false;
        int notStartedVisibility = 0;
        boolean checkingDevice = false;
        boolean startedAndNotChecking = false;
        int checkingVisibility = 0;
        boolean checkWasSuccessful = false;
        boolean checkFailed = false;
        int successVisibility = 0;
        boolean measurementValuesAreOff = false;
        boolean contactSupportNecessary = false;
        int contactSupportVisibility = 0;
        int adjustmentVisibility = 0;

        // 0xff covers every input bit; with none set, both reads below are skipped and their
        // derived values stay false or 0.
        if ((dirtyFlags & 0xffL) != 0) {
            // Only a full refresh, a new view model or isEasyDens1 (0xa2) affects the two image
            // views.
            if ((dirtyFlags & 0xa2L) != 0) {
                ObservableBoolean viewModelIsEasyDens1 = null;
                if (viewModel != null) {
                    viewModelIsEasyDens1 = viewModel.isEasyDens1();
                }
                updateRegistration(1, viewModelIsEasyDens1);
                if (viewModelIsEasyDens1 != null) {
                    isEasyDens1 = viewModelIsEasyDens1.get();
                }
                notEasyDens1 = !isEasyDens1;
            }
            // Every input except isEasyDens1 (0xfd) feeds the started, checking and result chain,
            // so startedCheck is reread for any of them.
            if ((dirtyFlags & 0xfdL) != 0) {
                ObservableBoolean viewModelStartedCheck = null;
                if (viewModel != null) {
                    viewModelStartedCheck = viewModel.getStartedCheck();
                }
                updateRegistration(4, viewModelStartedCheck);
                if (viewModelStartedCheck != null) {
                    startedCheck = viewModelStartedCheck.get();
                }
                // 0x200 or 0x100 records whether the check has started; the next steps test 0x200
                // to decide whether checkingDevice needs reading at all.
                if (startedCheck) {
                    dirtyFlags |= 0x200L;
                } else {
                    dirtyFlags |= 0x100L;
                }
                if ((dirtyFlags & 0xb1L) != 0) {
                    // 0x2000 or 0x1000 records the same choice for the checking-panel group
                    // (0xb1).
                    dirtyFlags |= startedCheck ? 0x2000L : 0x1000L;
                }
                if ((dirtyFlags & 0xb0L) != 0) {
                    dirtyFlags |= !startedCheck ? 0x80000L : 0x40000L;
                    // The intro text and start button are GONE once the check has started and
                    // VISIBLE before.
                    notStartedVisibility = startedCheck ? View.GONE : View.VISIBLE;
                }
            }
        }
        // checkingDevice is read only on the started side (0x200 or 0x2000), as in a short-circuit
        // AND. Before the check starts, its slot 0 listener is not refreshed on this pass.
        if ((dirtyFlags & 0x2200L) != 0) {
            ObservableBoolean viewModelCheckingDevice = null;
            if (viewModel != null) {
                viewModelCheckingDevice = viewModel.getCheckingDevice();
            }
            updateRegistration(0, viewModelCheckingDevice);
            if (viewModelCheckingDevice != null) {
                checkingDevice = viewModelCheckingDevice.get();
            }
            if ((dirtyFlags & 0x200L) != 0) {
                // Holds !checkingDevice only when started; the step below clears it otherwise.
                startedAndNotChecking = !checkingDevice;
            }
        }
        if ((dirtyFlags & 0xfdL) != 0) {
            // started && !checkingDevice
            if (!startedCheck) {
                startedAndNotChecking = false;
            }
            // 0x8000 marks "started and not checking" and gates the read of checkWasSuccessful
            // further down.
            dirtyFlags |= startedAndNotChecking ? 0x8000L : 0x4000L;
            if ((dirtyFlags & 0xb5L) != 0) {
                dirtyFlags |= startedAndNotChecking ? 0x200000L : 0x100000L;
            }
        } else {
            startedAndNotChecking = false;
        }
        if ((dirtyFlags & 0xb1L) != 0) {
            // started && checkingDevice
            if (!startedCheck) {
                checkingDevice = false;
            }
            dirtyFlags |= checkingDevice ? 0x800L : 0x400L;
            // Example: startedCheck true and checkingDevice true give VISIBLE. With startedCheck
            // false, checkingDevice is forced false first, so the panel is GONE.
            checkingVisibility = checkingDevice ? View.VISIBLE : View.GONE;
        }
        // checkWasSuccessful is read only when started and no longer checking (0x8000 or
        // 0x200000), so its value is ignored while a check runs.
        if ((dirtyFlags & 0x208000L) != 0) {
            ObservableBoolean viewModelCheckWasSuccessful = null;
            if (viewModel != null) {
                viewModelCheckWasSuccessful = viewModel.getCheckWasSuccessful();
            }
            updateRegistration(2, viewModelCheckWasSuccessful);
            if (viewModelCheckWasSuccessful != null) {
                checkWasSuccessful = viewModelCheckWasSuccessful.get();
            }
            if ((dirtyFlags & 0x8000L) != 0) {
                // checkFailed is true only when the check started, is not running and did not
                // succeed.
                checkFailed = !checkWasSuccessful;
            }
        }
        if ((dirtyFlags & 0xfdL) != 0) {
            // started && !checkingDevice && !checkWasSuccessful
            if (!startedAndNotChecking) {
                checkFailed = false;
            }
            if ((dirtyFlags & 0xf5L) != 0) {
                // 0x8000000 (failed, support group) gates the read of contactSupportNecessary, and
                // 0x20000000 (failed, adjustment group) gates the read of measurementValuesAreOff.
                dirtyFlags |= checkFailed ? 0x8000000L : 0x4000000L;
            }
            if ((dirtyFlags & 0xbdL) != 0) {
                dirtyFlags |= checkFailed ? 0x20000000L : 0x10000000L;
            }
        } else {
            checkFailed = false;
        }
        if ((dirtyFlags & 0xb5L) != 0) {
            // started && !checkingDevice && checkWasSuccessful
            if (!startedAndNotChecking) {
                checkWasSuccessful = false;
            }
            dirtyFlags |= checkWasSuccessful ? 0x800000L : 0x400000L;
            // VISIBLE only when started, not checking and successful; the first three stages are
            // therefore mutually exclusive.
            successVisibility = checkWasSuccessful ? View.VISIBLE : View.GONE;
        }
        // measurementValuesAreOff matters only after a failed check, so it is read only on that
        // branch.
        if ((dirtyFlags & 0x20000000L) != 0) {
            ObservableBoolean viewModelMeasurementValuesAreOff = null;
            if (viewModel != null) {
                viewModelMeasurementValuesAreOff = viewModel.getMeasurementValuesAreOff();
            }
            updateRegistration(3, viewModelMeasurementValuesAreOff);
            if (viewModelMeasurementValuesAreOff != null) {
                measurementValuesAreOff = viewModelMeasurementValuesAreOff.get();
            }
        }
        if ((dirtyFlags & 0x8000000L) != 0) {
            ObservableBoolean viewModelContactSupportNecessary = null;
            if (viewModel != null) {
                viewModelContactSupportNecessary = viewModel.getContactSupportNecessary();
            }
            updateRegistration(6, viewModelContactSupportNecessary);
            if (viewModelContactSupportNecessary != null) {
                contactSupportNecessary = viewModelContactSupportNecessary.get();
            }
        }
        if ((dirtyFlags & 0xf5L) != 0) {
            if (!checkFailed) {
                contactSupportNecessary = false;
            }
            dirtyFlags |= contactSupportNecessary ? 0x2000000L : 0x1000000L;
            // Example: started true, checking false, success false and contactSupportNecessary
            // true give checkFailed true and VISIBLE. At any earlier stage checkFailed is false,
            // which forces GONE.
            contactSupportVisibility = contactSupportNecessary ? View.VISIBLE : View.GONE;
        }
        if ((dirtyFlags & 0xbdL) != 0) {
            if (!checkFailed) {
                measurementValuesAreOff = false;
            }
            dirtyFlags |= measurementValuesAreOff ? 0x20000L : 0x10000L;
            // VISIBLE only when the check failed and measurementValuesAreOff is true; this panel
            // and the support panel can show together.
            adjustmentVisibility = measurementValuesAreOff ? View.VISIBLE : View.GONE;
        }
        // batch finished
        if ((dirtyFlags & 0xb5L) != 0) {
            // Each setter block uses the same mask as the value it applies, so a view is touched
            // only when one of its inputs changed.
            this.finishButton.setVisibility(successVisibility);
            this.mboundView7.setVisibility(successVisibility);
        }
        if ((dirtyFlags & 0xa2L) != 0) {
            // The two images are exclusive: the project's adapter gets notEasyDens1 for one and
            // isEasyDens1 for the other.
            BindingAdaptersKt.setVisibility(this.mboundView1, notEasyDens1);
            BindingAdaptersKt.setVisibility(this.mboundView2, isEasyDens1);
        }
        if ((dirtyFlags & 0xf5L) != 0) {
            this.mboundView11.setVisibility(contactSupportVisibility);
            this.mboundView5.setVisibility(contactSupportVisibility);
        }
        if ((dirtyFlags & 0xb0L) != 0) {
            this.mboundView3.setVisibility(notStartedVisibility);
            this.startDiagnosisButton.setVisibility(notStartedVisibility);
        }
        if ((dirtyFlags & 0xb1L) != 0) {
            // Shown only while a started check is still running.
            this.mboundView4.setVisibility(checkingVisibility);
        }
        if ((dirtyFlags & 0xbdL) != 0) {
            // The adjustment row and its button share one visibility, so the button never shows
            // without its row.
            this.mboundView6.setVisibility(adjustmentVisibility);
            this.startAdjustmentButton.setVisibility(adjustmentVisibility);
        }
    }
}
