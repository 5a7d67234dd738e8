/*
 * Binds a device management form to two view models: a ConnectViewModel that hands out two
 * LiveData of DeviceConnection, and a ManageDevicesViewModel that hands out observable booleans
 * and plain support getters. setVariable and the onChange handlers only record what changed, as
 * bits in mDirtyFlags. executeBindings takes and clears those bits under the lock and re-reads
 * only the sources whose mask is hit, registering an observer on each observable it reads. It then
 * sets visibility, processing and disabled state on rows, dividers, badges and the five included
 * layouts, and flushes those included bindings at the end of the same pass.
 */
package app.ui.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;

import com.jalrezo.masterapp.R;
import com.jalrezo.masterapp.custom_views.custom_section.CustomFormElementDivider;
import com.jalrezo.masterapp.custom_views.custom_section.CustomFormElementIconText;

import com.jalrezo.masterapp.bindingadapters.BindingAdaptersKt;
import app.device.DeviceConnection;
import androidx.databinding.ViewDataBinding;
import com.jalrezo.masterapp.settings.device_settings.viewmodels.ManageDevicesViewModel;
import androidx.databinding.ObservableBoolean;
import com.jalrezo.masterapp.databinding.LayoutFormAddNewDeviceBinding;
import com.jalrezo.masterapp.databinding.LayoutFormStandardElementBinding;
import com.jalrezo.masterapp.databinding.LayoutFormStartTextEndButtonBinding;
import androidx.databinding.Observable;
import app.bluetooth.viewmodel.ConnectViewModel;

public final class DeviceFormBinding extends FormDataBindingBase  {

    /**
     * Holds twenty binding slots, the same count the public constructor passes to mapBindings, so
     * every index the private constructor casts, 0 to 19, exists in the array.
     */
    public static final ViewDataBinding.IncludedLayouts idMapper = new ViewDataBinding.IncludedLayouts(20);
    static
    {
        // The five includes sit under the view at slot 1 and fill slots 15 to 19 in the order
        // listed. The constructor's casts depend on it: standard element to LayoutFormStandardElementBinding,
        // start text end button to LayoutFormStartTextEndButtonBinding, add new device to LayoutFormAddNewDeviceBinding.
        idMapper.setIncludes(1,
                new String[] {"layout_form_standard_element", "layout_form_start_text_end_button", "layout_form_standard_element", "layout_form_start_text_end_button", "layout_form_add_new_device"},
                new int[] {15, 16, 17, 18, 19},
                new int[] {R.layout.layout_form_standard_element, R.layout.layout_form_start_text_end_button, R.layout.layout_form_standard_element, R.layout.layout_form_start_text_end_button, R.layout.layout_form_add_new_device});
    }

    public final CustomFormElementDivider dividerFirst;

    public final CustomFormElementDivider dividerFourth;

    public final CustomFormElementDivider dividerSecond;

    public final CustomFormElementDivider dividerSeventh;

    public final CustomFormElementDivider dividerSixth;

    public final CustomFormElementDivider dividerThird;

    public final CustomFormElementDivider dividerFifth;

    /**
     * Bits 0x1 to 0x2000 mirror observer slots 0 to 13 (bit = 1 << slot), 0x4000 marks a new
     * settings view model, 0x8000 and 0x10000 mark the device model's fields 97 and 100, and
     * 0x20000 marks a full rebind. Bits from 0x40000 upward are only ever ORed into the local copy
     * inside executeBindings. The starting value -1 sets every bit until the constructor's
     * invalidateAll replaces it.
     */
    public long mDirtyFlags = -1L;

    /**
     * Variable 8 stores the ConnectViewModel without an observer on the model itself, so only
     * another setVariable call or a change in the LiveData it returns (slots 7 and 12) triggers
     * work. Its bit 0x4000 makes the next pass fetch both LiveData again. Any id other than 8 or
     * 118 returns false, so the caller knows it was not handled.
     */
    @Override
    public boolean setVariable(int variableId, Object value) {
        if (8 == variableId) {
            settingsViewModel = (ConnectViewModel) value;
            synchronized (this) {
                mDirtyFlags |= 16384;
            }
            notifyPropertyChanged(8);
            requestRebind();
            return true;
        }
        // Variable 118 stores the ManageDevicesViewModel; its bit 0x2000 appears in every
        // device-model mask in executeBindings, so each of its observables and support getters is
        // read again on the next pass.
        if (118 == variableId) {
            ManageDevicesViewModel deviceViewModel = (ManageDevicesViewModel) value;
            // Slot 13 is what routes the device model's property changes to
            // onChangeManageDevicesViewModel.
            updateRegistration(13, deviceViewModel);
            this.deviceViewModel = deviceViewModel;
            synchronized (this) {
                mDirtyFlags |= 8192;
            }
            notifyPropertyChanged(118);
            requestRebind();
            return true;
        }
        return false;
    }

    /**
     * Walks the inflated tree once through mapBindings into a 20-entry array, then hands it to the
     * private constructor, which picks views and included bindings out by index.
     */
    public DeviceFormBinding(View root) {
        this(root, mapBindings(null, root, 20, idMapper, null));
    }

    /**
     * The cast indexes must match idMapper: slots 15 to 19 hold the included bindings, slot 0 is
     * the root FrameLayout and slot 1 the LinearLayout that holds the includes; the remaining
     * slots are the views found by tag.
     */
    private DeviceFormBinding(View root, Object[] bindings) {
        super(null, root,
                (LayoutFormAddNewDeviceBinding) bindings[19],
                (LayoutFormStartTextEndButtonBinding) bindings[16],
                (LayoutFormStartTextEndButtonBinding) bindings[18],
                (CustomFormElementIconText) bindings[14],
                (LayoutFormStandardElementBinding) bindings[15],
                (CustomFormElementIconText) bindings[10],
                (CustomFormElementIconText) bindings[4],
                (CustomFormElementIconText) bindings[8],
                (LayoutFormStandardElementBinding) bindings[17],
                (CustomFormElementIconText) bindings[12],
                (CustomFormElementIconText) bindings[6]
        );

        // Each non-null included binding is registered as contained in this binding, so its
        // updates are driven through this binding's rebind passes.
        if (this.toggleImage != null) {
            setContainedBinding(this.toggleImage);
        }
        if (this.easydensCheck != null) {
            setContainedBinding(this.easydensCheck);
        }
        if (this.smartrefCheck != null) {
            setContainedBinding(this.smartrefCheck);
        }
        // setTag(null) clears the tag each view carried so that mapBindings could find it.
        easydensRow.setTag(null);
        if (this.easydensBadge != null) {
            setContainedBinding(this.easydensBadge);
        }
        easydensSection.setTag(null);
        easydensHeader.setTag(null);
        ((FrameLayout) bindings[0]).setTag(null);
        ((LinearLayout) bindings[1]).setTag(null);
        // Divider slots do not follow the order of the names: first is slot 11, second 13, third
        // 2, fourth 3, fifth 5, sixth 7 and seventh 9.
        dividerFirst = (CustomFormElementDivider) bindings[11];
        dividerFirst.setTag(null);
        dividerSecond = (CustomFormElementDivider) bindings[13];
        dividerSecond.setTag(null);
        dividerThird = (CustomFormElementDivider) bindings[2];
        dividerThird.setTag(null);
        dividerFourth = (CustomFormElementDivider) bindings[3];
        dividerFourth.setTag(null);
        dividerFifth = (CustomFormElementDivider) bindings[5];
        dividerFifth.setTag(null);
        dividerSixth = (CustomFormElementDivider) bindings[7];
        dividerSixth.setTag(null);
        dividerSeventh = (CustomFormElementDivider) bindings[9];
        dividerSeventh.setTag(null);
        this.smartrefIcon.setTag(null);
        if (this.smartrefBadge != null) {
            setContainedBinding(this.smartrefBadge);
        }
        smartrefSection.setTag(null);
        smartrefRow.setTag(null);
        // Attaches this binding to the root view; invalidateAll then schedules the first full
        // pass.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
                mDirtyFlags = 131072;
        }
        easydensBadge.invalidateAll();
        easydensCheck.invalidateAll();
        smartrefBadge.invalidateAll();
        smartrefCheck.invalidateAll();
        toggleImage.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (easydensBadge.hasPendingBindings()) {
            return true;
        }
        if (easydensCheck.hasPendingBindings()) {
            return true;
        }
        if (smartrefBadge.hasPendingBindings()) {
            return true;
        }
        if (smartrefCheck.hasPendingBindings()) {
            return true;
        }
        if (toggleImage.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeToggleImage((LayoutFormAddNewDeviceBinding) object, fieldId);
            case 1 :
                return onChangeManageDevicesViewModelLoading((Observable) object, fieldId);
            case 2 :
                return onChangeSmartrefCheck((LayoutFormStartTextEndButtonBinding) object, fieldId);
            case 3 :
                return onChangeEasydensBadge((LayoutFormStandardElementBinding) object, fieldId);
            case 4 :
                return onChangeManageDevicesViewModelEasydensDetected((Observable) object, fieldId);
            case 5 :
                return onChangeManageDevicesViewModelSmartrefDetected((Observable) object, fieldId);
            case 6 :
                return onChangeSmartrefBadge((LayoutFormStandardElementBinding) object, fieldId);
            case 7 :
                return onChangeSettingsViewModelEasydensState((LiveData<DeviceConnection>) object, fieldId);
            case 8 :
                return onChangeManageDevicesViewModelEasydensEnabled((Observable) object, fieldId);
            case 9 :
                return onChangeManageDevicesViewModelShowEasydens((Observable) object, fieldId);
            case 10 :
                return onChangeManageDevicesViewModelSmartrefEnabled((Observable) object, fieldId);
            case 11 :
                return onChangeEasydensCheck((LayoutFormStartTextEndButtonBinding) object, fieldId);
            case 12 :
                return onChangeSettingsViewModelSmartrefState((LiveData<DeviceConnection>) object, fieldId);
            case 13 :
                return onChangeManageDevicesViewModel((ManageDevicesViewModel) object, fieldId);
        }
        return false;
    }
    /**
     * Each handler for slots 0 to 12 sets bit 1 << slot only for fieldId 0, so any other property
     * id reported by that observable is ignored.
     */
    private boolean onChangeToggleImage(LayoutFormAddNewDeviceBinding ToggleImage, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeManageDevicesViewModelLoading(Observable deviceViewModelLoading, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeSmartrefCheck(LayoutFormStartTextEndButtonBinding SmartrefCheck, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeEasydensBadge(LayoutFormStandardElementBinding EasydensBadge, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeManageDevicesViewModelEasydensDetected(Observable deviceViewModelEasydensDetected, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeManageDevicesViewModelSmartrefDetected(Observable deviceViewModelSmartrefDetected, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeSmartrefBadge(LayoutFormStandardElementBinding SmartrefBadge, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeSettingsViewModelEasydensState(LiveData<DeviceConnection> settingsViewModelEasydensState, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeManageDevicesViewModelEasydensEnabled(Observable deviceViewModelEasydensEnabled, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                    mDirtyFlags |= 0x100L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeManageDevicesViewModelShowEasydens(Observable deviceViewModelShowEasydens, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                    mDirtyFlags |= 0x200L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeManageDevicesViewModelSmartrefEnabled(Observable deviceViewModelSmartrefEnabled, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                    mDirtyFlags |= 0x400L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeEasydensCheck(LayoutFormStartTextEndButtonBinding EasydensCheck, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                    mDirtyFlags |= 0x800L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeSettingsViewModelSmartrefState(LiveData<DeviceConnection> settingsViewModelSmartrefState, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                    mDirtyFlags |= 0x1000L;
            }
            return true;
        }
        return false;
    }
    /**
     * The device model reports three kinds of change. fieldId 0 marks it whole (0x2000). 97 sets
     * 0x8000, which the easydens masks 0x2a000, 0x2a002, 0x2a010 and 0x2e090 test. 100 sets
     * 0x10000, which the smartref masks 0x32000, 0x32020 and 0x37020 test.
     */
    private boolean onChangeManageDevicesViewModel(ManageDevicesViewModel deviceViewModel, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                    mDirtyFlags |= 0x2000L;
            }
            return true;
        }
        else if (fieldId == 97) {
            synchronized (this) {
                    mDirtyFlags |= 0x8000L;
            }
            return true;
        }
        else if (fieldId == 100) {
            synchronized (this) {
                    mDirtyFlags |= 0x10000L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Copies both view models into locals once, so the whole pass works with the same two
        // objects.
        ConnectViewModel settingsViewModel = this.settingsViewModel;
        ManageDevicesViewModel deviceViewModel = this.deviceViewModel;
        DeviceConnection settingsViewModelEasydensStateValue;
        boolean easydensConnected;
        LiveData settingsViewModelEasydensState;
        LiveData settingsViewModelSmartrefState;
        DeviceConnection settingsViewModelSmartrefStateValue;
        boolean smartrefConnected;
        // 0x25080 covers a full rebind, a new settings model and LiveData slots 7 and 12. With
        // none of them set, both connection states stay null and false and the badges are not
        // touched.
        if ((0x25080L & dirtyFlags) != 0L) {
            if ((dirtyFlags & 0x24080L) != 0L) {
                if (settingsViewModel != null) {
                    settingsViewModelEasydensState = settingsViewModel.getDensitymeter();
                } else {
                    settingsViewModelEasydensState = null;
                }
                // Registering slot 7 on each fetch moves the observer to whatever LiveData the
                // current model returns, or drops it on null. A null model, null LiveData or null
                // value gives easydensConnected false.
                updateLiveDataRegistration(7, settingsViewModelEasydensState);
                if (settingsViewModelEasydensState != null) {
                    settingsViewModelEasydensStateValue = (DeviceConnection) settingsViewModelEasydensState.getValue();
                } else {
                    settingsViewModelEasydensStateValue = null;
                }
                if (settingsViewModelEasydensStateValue != null) {
                    easydensConnected = settingsViewModelEasydensStateValue.getConnected();
                } else {
                    easydensConnected = false;
                }
            } else {
                settingsViewModelEasydensState = null;
                settingsViewModelEasydensStateValue = null;
                easydensConnected = false;
            }
            // Same steps for getRefractometer on slot 12, producing smartrefConnected.
            if ((dirtyFlags & 0x25000L) != 0L) {
                if (settingsViewModel != null) {
                    settingsViewModelSmartrefState = settingsViewModel.getRefractometer();
                } else {
                    settingsViewModelSmartrefState = null;
                }
                updateLiveDataRegistration(12, settingsViewModelSmartrefState);
                if (settingsViewModelSmartrefState != null) {
                    settingsViewModelSmartrefStateValue = (DeviceConnection) settingsViewModelSmartrefState.getValue();
                } else {
                    settingsViewModelSmartrefStateValue = null;
                }
                if (settingsViewModelSmartrefStateValue != null) {
                    smartrefConnected = settingsViewModelSmartrefStateValue.getConnected();
                } else {
                    smartrefConnected = false;
                }
            } else {
                settingsViewModelSmartrefState = null;
                settingsViewModelSmartrefStateValue = null;
                smartrefConnected = false;
            }
        } else {
            settingsViewModelEasydensState = null;
            settingsViewModelSmartrefState = null;
            settingsViewModelSmartrefStateValue = null;
            smartrefConnected = false;
            settingsViewModelEasydensStateValue = null;
            easydensConnected = false;
        }
        boolean notLoading;
        boolean easydensDetected;
        boolean smartrefDetected;
        boolean smartrefSeen;
        boolean smartrefEnabled;
        Boolean deviceViewModelSmartrefEnabled;
        Boolean showEasydens;
        ObservableBoolean easydensEnabledFlow;
        Boolean deviceViewModelEasydensEnabled;
        boolean easydensSeen;
        // 0x3f7b2 is the union of every mask tested inside this block; when none is hit, all
        // device-derived values keep their defaults.
        if ((dirtyFlags & 0x3f7b2L) != 0L) {
            long loadingFlags = dirtyFlags & 0x2a002L;
            if (loadingFlags != 0L) {
                ObservableBoolean deviceViewModelLoading;
                if (deviceViewModel != null) {
                    deviceViewModelLoading = deviceViewModel.isEasyDens1UserOnly();
                } else {
                    deviceViewModelLoading = null;
                }
                // Registering slot 1 routes later changes to
                // onChangeManageDevicesViewModelLoading. A null model or null observable unboxes
                // to false, so notLoading becomes true.
                updateRegistration(1, deviceViewModelLoading);
                boolean loading = ViewDataBinding.safeUnbox(deviceViewModelLoading != null ? deviceViewModelLoading.get() : null);
                notLoading = !loading;
                // Not loading sets 0x2000000, which later lets getSupportsEasydens be read at the
                // 0x2200000 test when only the loading flag changed. Loading sets 0x1000000, and
                // no support read follows because the section is hidden anyway.
                if (loadingFlags != 0L) {
                    dirtyFlags |= !loading ? 33554432L : 16777216L;
                }
            } else {
                notLoading = false;
            }
            if ((dirtyFlags & 0x2e090L) != 0L) {
                ObservableBoolean deviceViewModelEasydensDetected;
                if (deviceViewModel != null) {
                    deviceViewModelEasydensDetected = deviceViewModel.getWasConnectedToEasyDensOnce();
                } else {
                    deviceViewModelEasydensDetected = null;
                }
                updateRegistration(4, deviceViewModelEasydensDetected);
                easydensDetected = ViewDataBinding.safeUnbox(deviceViewModelEasydensDetected != null ? deviceViewModelEasydensDetected.get() : null);
                // Detected true sets 0x80000, which later causes the first LiveData's connected
                // state to be read for the easydens check. False sets 0x40000 and no connection
                // read follows, because the check is hidden whenever the device is not detected.
                if ((dirtyFlags & 0x26090L) != 0L) {
                    if (easydensDetected) {
                        dirtyFlags |= 0x80000L;
                    } else {
                        dirtyFlags |= 0x40000L;
                    }
                }
                // For the third divider, detected sets 0x200000 so that getSupportsEasydens is
                // read at the 0x2200000 test; otherwise the divider is hidden without that read.
                if ((dirtyFlags & 0x2a010L) != 0L) {
                    dirtyFlags |= easydensDetected ? 2097152L : 1048576L;
                }
            } else {
                easydensDetected = false;
            }
            if ((dirtyFlags & 0x37020L) != 0L) {
                ObservableBoolean deviceViewModelSmartrefDetected;
                if (deviceViewModel != null) {
                    deviceViewModelSmartrefDetected = deviceViewModel.getWasConnectedToSmartRefOnce();
                } else {
                    deviceViewModelSmartrefDetected = null;
                }
                updateRegistration(5, deviceViewModelSmartrefDetected);
                smartrefDetected = ViewDataBinding.safeUnbox(deviceViewModelSmartrefDetected != null ? deviceViewModelSmartrefDetected.get() : null);
                // Detected sets 0x800000 for the fourth divider's getSupportsSmartref read and
                // 0x20000000 for the second LiveData read behind the smartref check; the false
                // bits lead to neither read.
                if ((dirtyFlags & 0x32020L) != 0L) {
                    if (smartrefDetected) {
                        dirtyFlags |= 0x800000L;
                    } else {
                        dirtyFlags |= 0x400000L;
                    }
                }
                if ((dirtyFlags & 0x27020L) != 0L) {
                    if (smartrefDetected) {
                        dirtyFlags |= 0x20000000L;
                    } else {
                        dirtyFlags |= 0x10000000L;
                    }
                }
            } else {
                smartrefDetected = false;
            }
            // The support values come from plain getters, not observables. They are never
            // registered and are read again only when a mask bit such as 0x2000 or 0x10000 asks
            // for it.
            if ((dirtyFlags & 0x32000L) != 0L && deviceViewModel != null) {
                smartrefSeen = deviceViewModel.getSupportsSmartref();
            } else {
                smartrefSeen = false;
            }
            // Slot 8's value stays boxed here: it goes to easydensCheck.setProcessing as is, null
            // included, and is unboxed only for checksEnabled.
            if ((dirtyFlags & 0x22100L) != 0L) {
                if (deviceViewModel != null) {
                    easydensEnabledFlow = deviceViewModel.getConnectingToEasyDens();
                } else {
                    easydensEnabledFlow = null;
                }
                updateRegistration(8, easydensEnabledFlow);
                if (easydensEnabledFlow != null) {
                    deviceViewModelEasydensEnabled = easydensEnabledFlow.get();
                } else {
                    deviceViewModelEasydensEnabled = null;
                }
            } else {
                easydensEnabledFlow = null;
                deviceViewModelEasydensEnabled = null;
            }
            if ((dirtyFlags & 0x2a000L) != 0L && deviceViewModel != null) {
                easydensSeen = deviceViewModel.getSupportsEasydens();
            } else {
                easydensSeen = false;
            }
            // Slot 9 reads getConnectingToAll, and its boxed value, possibly null, drives
            // toggleImage.setProcessing.
            if ((dirtyFlags & 0x22200L) != 0L) {
                ObservableBoolean deviceViewModelShowEasydens;
                if (deviceViewModel != null) {
                    deviceViewModelShowEasydens = deviceViewModel.getConnectingToAll();
                } else {
                    deviceViewModelShowEasydens = null;
                }
                updateRegistration(9, deviceViewModelShowEasydens);
                if (deviceViewModelShowEasydens != null) {
                    showEasydens = deviceViewModelShowEasydens.get();
                } else {
                    showEasydens = null;
                }
            } else {
                showEasydens = null;
            }
            // 0x22500 contains the slot 8 bit 0x100 as well as the slot 10 bit 0x400 because both
            // feed the combined checksEnabled value.
            long smartrefEnabledFlags = dirtyFlags & 0x22500L;
            if (smartrefEnabledFlags != 0L) {
                ObservableBoolean smartrefEnabledFlow;
                if (deviceViewModel != null) {
                    smartrefEnabledFlow = deviceViewModel.getConnectingToSmartRef();
                } else {
                    smartrefEnabledFlow = null;
                }
                updateRegistration(10, smartrefEnabledFlow);
                if (smartrefEnabledFlow != null) {
                    deviceViewModelSmartrefEnabled = smartrefEnabledFlow.get();
                } else {
                    deviceViewModelSmartrefEnabled = null;
                }
                smartrefEnabled = ViewDataBinding.safeUnbox(deviceViewModelSmartrefEnabled);
                // True sets 0x8000000, and checksEnabled needs no further read. False sets
                // 0x4000000, which makes the pass read slot 8 at the test below. Example: slot 10
                // false and slot 8 true give checksEnabled true; both false give false.
                if (smartrefEnabledFlags != 0L) {
                    if (smartrefEnabled) {
                        dirtyFlags |= 0x8000000L;
                    } else {
                        dirtyFlags |= 0x4000000L;
                    }
                }
            } else {
                deviceViewModelSmartrefEnabled = null;
                smartrefEnabled = false;
            }
        } else {
            deviceViewModelSmartrefEnabled = null;
            smartrefEnabled = false;
            showEasydens = null;
            smartrefDetected = false;
            easydensDetected = false;
            smartrefSeen = false;
            easydensSeen = false;
            notLoading = false;
            easydensEnabledFlow = null;
            deviceViewModelEasydensEnabled = null;
        }
        // From here on, each read runs only when a derived bit chosen above is set, filling in a
        // value the first stage left at its default.
        if ((dirtyFlags & 0x800000L) != 0L && deviceViewModel != null) {
            smartrefSeen = deviceViewModel.getSupportsSmartref();
        }
        boolean easydensCheckVisible;
        boolean smartrefNotConnected;
        // 0x20080000 joins 0x20000000 and 0x80000. A connection LiveData is read here only when
        // its device was detected. When the first stage did not run for it the local is null, so
        // the getter and the registration run again.
        if ((dirtyFlags & 0x20080000L) != 0L) {
            if ((dirtyFlags & 0x80000L) != 0L) {
                if (settingsViewModel != null) {
                    settingsViewModelEasydensState = settingsViewModel.getDensitymeter();
                }
                updateLiveDataRegistration(7, settingsViewModelEasydensState);
                if (settingsViewModelEasydensState != null) {
                    settingsViewModelEasydensStateValue = (DeviceConnection) settingsViewModelEasydensState.getValue();
                }
                if (settingsViewModelEasydensStateValue != null) {
                    easydensConnected = settingsViewModelEasydensStateValue.getConnected();
                }
                // Starts as not connected; the detected test further down then clears it. Example:
                // detected true and connected false give visible true; connected true gives false.
                easydensCheckVisible = !easydensConnected;
            } else {
                easydensCheckVisible = false;
            }
            if ((dirtyFlags & 0x20000000L) != 0L) {
                if (settingsViewModel != null) {
                    settingsViewModelSmartrefState = settingsViewModel.getRefractometer();
                }
                updateLiveDataRegistration(12, settingsViewModelSmartrefState);
                if (settingsViewModelSmartrefState != null) {
                    settingsViewModelSmartrefStateValue = (DeviceConnection) settingsViewModelSmartrefState.getValue();
                }
                if (settingsViewModelSmartrefStateValue != null) {
                    smartrefConnected = settingsViewModelSmartrefStateValue.getConnected();
                }
                smartrefNotConnected = !smartrefConnected;
            } else {
                smartrefNotConnected = false;
            }
        } else {
            smartrefNotConnected = false;
            easydensCheckVisible = false;
        }
        boolean checksEnabled;
        // 0x4000000 is set only when slot 10 is false, so slot 8 supplies the other half of
        // checksEnabled here; the getter and the registration on slot 8 repeat even if the 0x22100
        // branch already ran them.
        if ((dirtyFlags & 0x4000000L) != 0L) {
            if (deviceViewModel != null) {
                easydensEnabledFlow = deviceViewModel.getConnectingToEasyDens();
            }
            updateRegistration(8, easydensEnabledFlow);
            if (easydensEnabledFlow != null) {
                deviceViewModelEasydensEnabled = easydensEnabledFlow.get();
            }
            checksEnabled = ViewDataBinding.safeUnbox(deviceViewModelEasydensEnabled);
        } else {
            checksEnabled = false;
        }
        // Either derived bit, 0x2000000 (not loading) or 0x200000 (easydens detected), needs
        // getSupportsEasydens when the 0x2a000 read did not run.
        if ((dirtyFlags & 0x2200000L) != 0L && deviceViewModel != null) {
            easydensSeen = deviceViewModel.getSupportsEasydens();
        }
        // Leaves the check visible only when the device is detected and not connected; when no bit
        // of 0x26090 is set, the setter below is skipped anyway.
        long easydensCheckFlags = dirtyFlags & 0x26090L;
        if (easydensCheckFlags == 0L || !easydensDetected) {
            easydensCheckVisible = false;
        }
        long dividerThirdFlags = dirtyFlags & 0x2a010L;
        // Parses as (flags set and detected) ? easydensSeen : false, so the third divider needs
        // both detection and support.
        boolean dividerThirdVisible = dividerThirdFlags != 0L && easydensDetected ? easydensSeen : false;
        long dividerFourthFlags = dirtyFlags & 0x32020L;
        boolean dividerFourthVisible;
        if (dividerFourthFlags != 0L) {
            dividerFourthVisible = smartrefDetected ? smartrefSeen : false;
        } else {
            dividerFourthVisible = false;
        }
        // The easydens section shows only when the loading flag is false and getSupportsEasydens
        // is true; while loading it stays hidden.
        long easydensSectionFlags = dirtyFlags & 0x2a002L;
        boolean easydensSectionVisible;
        if (easydensSectionFlags != 0L) {
            easydensSectionVisible = notLoading ? easydensSeen : false;
        } else {
            easydensSectionVisible = false;
        }
        // both checks get the combined state: smartref enabled or easydens enabled
        long checksEnabledFlags = dirtyFlags & 0x22500L;
        if (checksEnabledFlags != 0L) {
            if (smartrefEnabled) {
                checksEnabled = true;
            }
        } else {
            checksEnabled = false;
        }
        // The smartref check is visible only when detected and not connected, like the easydens
        // check.
        long smartrefCheckFlags = dirtyFlags & 0x27020L;
        boolean smartrefCheckVisible = smartrefCheckFlags != 0L ? smartrefDetected ? smartrefNotConnected : false : false;
        if ((dirtyFlags & 0x22200L) != 0L) {
            this.toggleImage.setProcessing(showEasydens);
        }
        // texts are only set on a full rebind
        if ((dirtyFlags & 0x20000L) != 0L) {
            this.easydensCheck.setTextElement(getRoot().getResources().getString(R.string.easydens));
            this.easydensCheck.setTextButton(getRoot().getResources().getString(R.string.settings_connect));
            smartrefCheck.setTextElement(getRoot().getResources().getString(R.string.smartref));
            smartrefCheck.setTextButton(getRoot().getResources().getString(R.string.settings_connect));
            easydensBadge.setFirstText(getRoot().getResources().getString(R.string.easydens));
            easydensBadge.setSecondText(getRoot().getResources().getString(R.string.settings_connected));
            smartrefBadge.setFirstText(getRoot().getResources().getString(R.string.smartref));
            smartrefBadge.setSecondText(getRoot().getResources().getString(R.string.settings_connected));
        }
        if ((dirtyFlags & 0x22100L) != 0L) {
            this.easydensCheck.setProcessing(deviceViewModelEasydensEnabled);
        }
        if (checksEnabledFlags != 0L) {
            // Both check rows get the same value through setDisabled, so a true value on slot 8 or
            // slot 10 disables both.
            this.easydensCheck.setDisabled(checksEnabled);
            smartrefCheck.setDisabled(checksEnabled);
        }
        if (easydensCheckFlags != 0L) {
            // setVisibility gets the included binding's root view, so the whole included row is
            // shown or hidden.
            BindingAdaptersKt.setVisibility(this.easydensCheck.getRoot(), easydensCheckVisible);
        }
        if ((dirtyFlags & 0x22400L) != 0L) {
            smartrefCheck.setProcessing(deviceViewModelSmartrefEnabled);
        }
        if (smartrefCheckFlags != 0L) {
            BindingAdaptersKt.setVisibility(smartrefCheck.getRoot(), smartrefCheckVisible);
        }
        // The getSupportsEasydens result drives all six of these views, smartrefIcon included.
        if ((dirtyFlags & 0x2a000L) != 0L) {
            BindingAdaptersKt.setVisibility(easydensRow, easydensSeen);
            BindingAdaptersKt.setVisibility(easydensHeader, easydensSeen);
            BindingAdaptersKt.setVisibility(dividerFirst, easydensSeen);
            BindingAdaptersKt.setVisibility(dividerFifth, easydensSeen);
            BindingAdaptersKt.setVisibility(dividerSeventh, easydensSeen);
            BindingAdaptersKt.setVisibility(smartrefIcon, easydensSeen);
        }
        // Each badge shows only while its DeviceConnection reports connected; a null LiveData or
        // null value hides it.
        if ((0x24080L & dirtyFlags) != 0L) {
            BindingAdaptersKt.setVisibility(easydensBadge.getRoot(), easydensConnected);
        }
        if (easydensSectionFlags != 0L) {
            BindingAdaptersKt.setVisibility(easydensSection, easydensSectionVisible);
        }
        // The getSupportsSmartref result drives these four views.
        if ((dirtyFlags & 0x32000L) != 0L) {
            BindingAdaptersKt.setVisibility(dividerSecond, smartrefSeen);
            BindingAdaptersKt.setVisibility(dividerSixth, smartrefSeen);
            BindingAdaptersKt.setVisibility(smartrefSection, smartrefSeen);
            BindingAdaptersKt.setVisibility(smartrefRow, smartrefSeen);
        }
        if (dividerThirdFlags != 0L) {
            BindingAdaptersKt.setVisibility(dividerThird, dividerThirdVisible);
        }
        if (dividerFourthFlags != 0L) {
            BindingAdaptersKt.setVisibility(dividerFourth, dividerFourthVisible);
        }
        if ((dirtyFlags & 0x25000L) != 0L) {
            BindingAdaptersKt.setVisibility(smartrefBadge.getRoot(), smartrefConnected);
        }
        // Flushes the included bindings now, so the texts, processing, disabled and visibility
        // values set on them above are applied within this pass.
        easydensBadge.executePendingBindings();
        this.easydensCheck.executePendingBindings();
        smartrefBadge.executePendingBindings();
        smartrefCheck.executePendingBindings();
        this.toggleImage.executePendingBindings();
    }

    @Override
    public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        easydensBadge.setLifecycleOwner(lifecycleOwner);
        easydensCheck.setLifecycleOwner(lifecycleOwner);
        smartrefBadge.setLifecycleOwner(lifecycleOwner);
        smartrefCheck.setLifecycleOwner(lifecycleOwner);
        toggleImage.setLifecycleOwner(lifecycleOwner);
    }

}
