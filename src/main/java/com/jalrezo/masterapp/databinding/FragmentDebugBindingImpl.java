/*
 * Connects the debug screen layout to a DebugViewModel. It fills views from the view model, pushes
 * typed text back into it, and sends three clicks to view model actions. Each observed change (the
 * view model, its password and authenticated observables, and three included form-element
 * bindings) sets one bit in mDirtyFlags. executeBindings later takes a snapshot of those bits and
 * redraws only the views whose masks they hit. Bit 0x80 is the full-refresh bit set by
 * invalidateAll, and only it triggers the one-time wiring of click listeners, text watchers and
 * include labels.
 */
package com.jalrezo.masterapp.databinding;

import android.view.View;
import android.widget.EditText;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.jalrezo.masterapp.R;
import com.jalrezo.masterapp.custom_views.custom_section.CustomFormElementButton;
import com.jalrezo.masterapp.debug_menu.viewmodels.DebugViewModel;
import com.jalrezo.masterapp.generated.callback.OnClickListener;

/**
 * Implements OnClickListener.Listener so that each OnClickListener built with this object and an
 * id sends its click into _internalCallbackOnClick.
 */
public class FragmentDebugBindingImpl extends FragmentDebugBinding implements OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;

    static {
        // Fourteen binding slots in total; the indexes used here must match the bindings[...]
        // casts in the private constructor.
        sIncludes = new ViewDataBinding.IncludedLayouts(14);
        // Slot 4, later kept as the LinearLayout mboundView4, hosts three includes of the same
        // form-element layout in slots 8, 9 and 10, which are handed to the superclass
        // constructor.
        sIncludes.setIncludes(4,
                new String[]{"layout_form_standard_element", "layout_form_standard_element", "layout_form_standard_element"},
                new int[]{8, 9, 10},
                new int[]{R.layout.layout_form_standard_element, R.layout.layout_form_standard_element, R.layout.layout_form_standard_element});
        // The three switch views are found by id into slots 11 to 13 and only passed to the
        // superclass; nothing in this class binds values to them.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.fragment_debug_premium_switch, 11);
        sViewsWithIds.put(R.id.fragment_debug_detailed_measurement_switch, 12);
        sViewsWithIds.put(R.id.fragment_debug_calculations_switch, 13);
    }

    // views
    @NonNull
    private final android.widget.RelativeLayout mboundView0;
    @NonNull
    private final android.widget.LinearLayout mboundView1;
    @NonNull
    private final android.widget.TextView mboundView3;
    @NonNull
    private final android.widget.LinearLayout mboundView4;
    @NonNull
    private final EditText mboundView5;
    @NonNull
    private final CustomFormElementButton mboundView7;
    // callbacks
    private final View.OnClickListener mCallback4;
    private final View.OnClickListener mCallback2;
    private final View.OnClickListener mCallback3;
    // listeners
    private InverseBindingListener customViewCustomFormElementButtonFirstTvandroidTextAttrChanged = new InverseBindingListener() {
        // Runs when the password text view changes: it reads the view's current string and stores
        // it in viewModel.passwordText. It does nothing if either the view model or that field is
        // null. A changed value can come back through onChangeViewModelPasswordText as flag 0x4
        // and be written into the same view on the next pass.
        @Override
        public void onChange() {
            // Inverse of viewModel.passwordText.get()
            //         is viewModel.passwordText.set((java.lang.String) callbackArg_0)
            String customViewCustomFormElementButtonFirstTvandroidTextattrChangedSetAndroidTextTo = TextViewBindingAdapter.getTextString(customViewCustomFormElementButtonFirstTv);
            // localize variables for thread safety
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // viewModel.passwordText
            ObservableField<java.lang.String> viewModelPasswordText = null;
            // viewModel
            DebugViewModel viewModel = mViewModel;
            // viewModel.passwordText != null
            boolean viewModelPasswordTextJavaLangObjectNull = false;


            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {


                viewModelPasswordText = viewModel.getPasswordText();

                viewModelPasswordTextJavaLangObjectNull = (viewModelPasswordText) != (null);
                if (viewModelPasswordTextJavaLangObjectNull) {




                    viewModelPasswordText.set(((java.lang.String) (customViewCustomFormElementButtonFirstTvandroidTextattrChangedSetAndroidTextTo)));
                }
            }
        }
    };
    private InverseBindingListener mboundView5androidTextAttrChanged = new InverseBindingListener() {
        // Runs when the battery EditText changes and hands its current string to setBatteryValue,
        // doing nothing while no view model is set. The value goes through a setter, not an
        // observable field. So the EditText is refreshed only when the view model reports property
        // id 8 (0x40), is replaced (0x10), or on a full refresh (0x80).
        @Override
        public void onChange() {
            // Inverse of viewModel.batteryValue
            //         is viewModel.batteryValue = (java.lang.String) callbackArg_0
            String mboundView5androidTextAttrChangedSetAndroidTextTo = TextViewBindingAdapter.getTextString(mboundView5);
            // localize variables for thread safety
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // viewModel
            DebugViewModel viewModel = mViewModel;


            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {




                viewModel.setBatteryValue(mboundView5androidTextAttrChangedSetAndroidTextTo);
            }
        }
    };
    /**
     * Pending-change bits, guarded by synchronized(this): 0x1 logs, 0x2 triggerError, 0x4
     * passwordText, 0x8 authenticated, 0x10 the view model itself, 0x20 triggerWarning, 0x40
     * view-model property 8, 0x80 full refresh. It starts at -1 (all bits set) until the
     * constructor's invalidateAll sets it to 0x80.
     */
    private long mDirtyFlags = -1L;

    public FragmentDebugBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills a 14-slot array from the root view, using sIncludes and sViewsWithIds
        // to decide which slot each view or include goes to.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
    }

    private FragmentDebugBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 6 is the number of local observable slots, matching ids 0 to 5 handled in onFieldChange.
        super(bindingComponent, root, 6
                , (android.widget.EditText) bindings[2]
                , (android.widget.TextView) bindings[6]
                , (com.jalrezo.masterapp.custom_views.custom_section.CustomFormElementSwitch) bindings[13]
                , (com.jalrezo.masterapp.custom_views.custom_section.CustomFormElementSwitch) bindings[12]
                , (com.jalrezo.masterapp.custom_views.custom_section.CustomFormElementSwitch) bindings[11]
                , (com.jalrezo.masterapp.databinding.LayoutFormStandardElementBinding) bindings[8]
                , (com.jalrezo.masterapp.databinding.LayoutFormStandardElementBinding) bindings[10]
                , (com.jalrezo.masterapp.databinding.LayoutFormStandardElementBinding) bindings[9]
        );
        this.customViewCustomFormElementButtonFirstTv.setTag(null);
        this.fragmentDebugBatteryReset.setTag(null);
        // Each include is linked to this parent binding. The three includes are also invalidated,
        // checked for pending work, given the lifecycle owner and executed together with this
        // binding.
        setContainedBinding(this.logs);
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.LinearLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView3 = (android.widget.TextView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (android.widget.LinearLayout) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (android.widget.EditText) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView7 = (com.jalrezo.masterapp.custom_views.custom_section.CustomFormElementButton) bindings[7];
        this.mboundView7.setTag(null);
        setContainedBinding(this.triggerError);
        setContainedBinding(this.triggerWarning);
        setRootTag(root);
        // listeners
        mCallback4 = new OnClickListener(this, 3);
        // Click-source ids: 1 for the view in slot 3, 2 for the battery reset view, 3 for the form
        // button in slot 7. The listeners are only attached inside executeBindings under flag
        // 0x80.
        mCallback2 = new OnClickListener(this, 1);
        mCallback3 = new OnClickListener(this, 2);
        // Must come last, after every field above is assigned: it sets 0x80, so the first
        // executeBindings both wires all listeners and fills every view.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assignment rather than OR: 0x80 is part of every mask in executeBindings, so other
            // bits add nothing once it is set.
            mDirtyFlags = 0x80L;
        }
        logs.invalidateAll();
        triggerWarning.invalidateAll();
        triggerError.invalidateAll();
        // The includes are invalidated too, so the next pass also redraws their content.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // The lock covers only this class's own flags; the includes keep their own state and
            // are asked one after another.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (logs.hasPendingBindings()) {
            return true;
        }
        if (triggerWarning.hasPendingBindings()) {
            return true;
        }
        if (triggerError.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // 88 is the variable id this binding takes as its view model. Any other id changes nothing
        // and returns false, so the caller knows the variable was not accepted.
        if (88 == variableId) {
            setViewModel((com.jalrezo.masterapp.debug_menu.viewmodels.DebugViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.jalrezo.masterapp.debug_menu.viewmodels.DebugViewModel ViewModel) {
        // Moves the observer in local slot 4 from the old view model to the new one (null just
        // drops it), so later property notifications reach onChangeViewModel.
        updateRegistration(4, ViewModel);
        this.mViewModel = ViewModel;
        synchronized (this) {
            // 0x10 is in every data mask (0x94, 0xd0, 0x98), so a new view model re-reads the
            // password, battery text and authentication state.
            mDirtyFlags |= 0x10L;
        }
        // Notifies observers of this binding that property 88, the view model slot, changed.
        notifyPropertyChanged(88);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        // Passed on to each include so their bindings follow the same lifecycle owner.
        super.setLifecycleOwner(lifecycleOwner);
        logs.setLifecycleOwner(lifecycleOwner);
        triggerWarning.setLifecycleOwner(lifecycleOwner);
        triggerError.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the registration slot: 0, 1 and 5 are includes, 2 and 3 are view-model
        // observables, 4 is the view model. Returning true marks a pending rebind for the base
        // class; false means the change is ignored.
        switch (localFieldId) {
            case 0:
                return onChangeLogs((com.jalrezo.masterapp.databinding.LayoutFormStandardElementBinding) object, fieldId);
            case 1:
                return onChangeTriggerError((com.jalrezo.masterapp.databinding.LayoutFormStandardElementBinding) object, fieldId);
            case 2:
                return onChangeViewModelPasswordText((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 3:
                return onChangeViewModelAuthenticated((androidx.databinding.ObservableBoolean) object, fieldId);
            case 4:
                return onChangeViewModel((com.jalrezo.masterapp.debug_menu.viewmodels.DebugViewModel) object, fieldId);
            case 5:
                return onChangeTriggerWarning((com.jalrezo.masterapp.databinding.LayoutFormStandardElementBinding) object, fieldId);
        }
        return false;
    }

    private boolean onChangeLogs(LayoutFormStandardElementBinding Logs, int fieldId) {
        // Only fieldId 0, the all-properties notification, marks this include dirty; a change of
        // any single property of it is ignored here.
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeTriggerError(LayoutFormStandardElementBinding TriggerError, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeViewModelPasswordText(ObservableField<java.lang.String> ViewModelPasswordText, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeViewModelAuthenticated(ObservableBoolean ViewModelAuthenticated, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeViewModel(DebugViewModel ViewModel, int fieldId) {
        // fieldId 0 (all properties) marks the whole view model dirty, while id 8 marks only the
        // battery text. Any other property id returns false and causes no rebind.
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x10L;
            }
            return true;
        } else if (fieldId == 8) {
            synchronized (this) {
                mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeTriggerWarning(LayoutFormStandardElementBinding TriggerWarning, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        int viewModelAuthenticatedViewGONEViewVISIBLE = 0;
        int viewModelAuthenticatedViewVISIBLEViewGONE = 0;
        java.lang.String viewModelPasswordTextGet = null;
        java.lang.String viewModelBatteryValue = null;
        synchronized (this) {
            // Snapshot and clear in one locked step, so changes that arrive during this pass set
            // fresh bits for the next pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        androidx.databinding.ObservableBoolean viewModelAuthenticated = null;
        androidx.databinding.ObservableField<java.lang.String> viewModelPasswordText = null;
        com.jalrezo.masterapp.debug_menu.viewmodels.DebugViewModel viewModel = mViewModel;
        boolean viewModelAuthenticatedViewModelAuthenticatedGet = false;

        // 0xdc joins every bit that needs a view-model read (0x4, 0x8, 0x10, 0x40, 0x80).
        // Include-only changes (0x1, 0x2, 0x20) skip to executeBindingsOn at the end.
        if ((dirtyFlags & 0xdcL) != 0) {


            // Example: a password change sets only 0x4. 0x4 & 0x94 is non-zero, so the text is
            // re-read here. 0x4 & 0xd0 and 0x4 & 0x98 are zero, so battery text and visibility
            // stay untouched.
            if ((dirtyFlags & 0x94L) != 0) {
                    if (viewModel != null) {
                        // read viewModel.passwordText
                        viewModelPasswordText = viewModel.getPasswordText();
                    }
                // Re-registering on every read keeps slot 2 on whatever field object the view
                // model holds now. A null field simply leaves nothing observed.
                updateRegistration(2, viewModelPasswordText);


                if (viewModelPasswordText != null) {
                    // read viewModel.passwordText.get()
                    viewModelPasswordTextGet = viewModelPasswordText.get();
                }
            }
            // Battery text is re-read for property 8 (0x40), a new view model (0x10) or a full
            // refresh (0x80).
            if ((dirtyFlags & 0xd0L) != 0) {



                    if (viewModel != null) {
                        // read viewModel.batteryValue
                        viewModelBatteryValue = viewModel.getBatteryValue();
                    }
            }
            if ((dirtyFlags & 0x98L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.authenticated
                        viewModelAuthenticated = viewModel.getAuthenticated();
                    }
                // As with slot 2, slot 3 follows the current authenticated observable, or nothing
                // if it is null.
                updateRegistration(3, viewModelAuthenticated);


                if (viewModelAuthenticated != null) {
                    // read viewModel.authenticated.get()
                    viewModelAuthenticatedViewModelAuthenticatedGet = viewModelAuthenticated.get();
                }
                if((dirtyFlags & 0x98L) != 0) {
                    if(viewModelAuthenticatedViewModelAuthenticatedGet) {
                            dirtyFlags |= 0x200L;
                            dirtyFlags |= 0x800L;
                    }
                    else {
                            dirtyFlags |= 0x100L;
                            dirtyFlags |= 0x400L;
                    }
                }
                // Authenticated true gives GONE for the slot-1 layout and VISIBLE for the slot-4
                // layout holding the includes; false swaps them. A null view model or null field
                // leaves the boolean false, so the slot-1 layout shows.
                viewModelAuthenticatedViewGONEViewVISIBLE = ((viewModelAuthenticatedViewModelAuthenticatedGet) ? (View.GONE) : (View.VISIBLE));
                viewModelAuthenticatedViewVISIBLEViewGONE = ((viewModelAuthenticatedViewModelAuthenticatedGet) ? (View.VISIBLE) : (View.GONE));
            }
        }
        if ((dirtyFlags & 0x94L) != 0) {

            // The password string is null when the view model or its field is null. It is written
            // under the same mask 0x94 it was read under.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.customViewCustomFormElementButtonFirstTv, viewModelPasswordTextGet);
        }
        // Runs only on a full refresh, so each listener, watcher and label is attached once per
        // invalidateAll rather than on every data change.
        if ((dirtyFlags & 0x80L) != 0) {

            // The last argument is the inverse listener; the three null before/on/after callbacks
            // mean only the two-way update is hooked.
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.customViewCustomFormElementButtonFirstTv, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, customViewCustomFormElementButtonFirstTvandroidTextAttrChanged);
            this.fragmentDebugBatteryReset.setOnClickListener(mCallback3);
            {
            // Include labels come from string resources of the root view and are set again on each
            // full refresh.
            java.lang.String logsFirstText = getRoot().getResources().getString(R.string.logs);
            this.logs.setFirstText(logsFirstText);
            }
            this.mboundView3.setOnClickListener(mCallback2);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.mboundView5, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, mboundView5androidTextAttrChanged);
            this.mboundView7.setOnClickListener(mCallback4);
            {
            java.lang.String triggerErrorFirstText = getRoot().getResources().getString(R.string.trigger_error);
            this.triggerError.setFirstText(triggerErrorFirstText);
            }
            {
            java.lang.String triggerWarningFirstText = getRoot().getResources().getString(R.string.trigger_warning);
            this.triggerWarning.setFirstText(triggerWarningFirstText);
            }
        }
        // Visibility is rewritten only when the authenticated observable (0x8), the view model
        // (0x10) or a full refresh (0x80) is pending.
        if ((dirtyFlags & 0x98L) != 0) {

            this.mboundView1.setVisibility(viewModelAuthenticatedViewGONEViewVISIBLE);
            this.mboundView4.setVisibility(viewModelAuthenticatedViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0xd0L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView5, viewModelBatteryValue);
        }
        // The included bindings run last, after this pass may have given them new labels.
        executeBindingsOn(logs);
        executeBindingsOn(triggerWarning);
        executeBindingsOn(triggerError);
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId, android.view.View callbackArg_0) {
        // sourceId is the id each OnClickListener was built with: 1 from the slot-3 view, 2 from
        // the battery reset view, 3 from the slot-7 button. Each branch reads mViewModel once and
        // does nothing when it is null; any other id does nothing.
        switch(sourceId) {
            case 1: {
                // localize variables for thread safety
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;
                // viewModel
                com.jalrezo.masterapp.debug_menu.viewmodels.DebugViewModel viewModel = mViewModel;


                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {




                    viewModel.onSignInClicked();
                }
                break;
            }
            case 2: {
                // localize variables for thread safety
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;
                // viewModel
                com.jalrezo.masterapp.debug_menu.viewmodels.DebugViewModel viewModel = mViewModel;


                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {




                    viewModel.resetBatteryValue();
                }
                break;
            }
            case 3: {
                // localize variables for thread safety
                // viewModel
                com.jalrezo.masterapp.debug_menu.viewmodels.DebugViewModel viewModel = mViewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;


                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {




                    viewModel.crashApp();
                }
                break;
            }
        }
    }
}
