/*
 * Binds the ZalraNex factor input both ways and the save button's enabled state one way. The view
 * model is watched in slot 0 and its saveButtonEnabled observable in slot 1. onFieldChange turns
 * their notifications into dirty bits, and executeBindings masks those bits so only the affected
 * views are rewritten. Text typed into the input goes through the inverse listener into
 * setZalraNexFactor. The view model's notification for property 91 then brings the value back into
 * the input on the next pass.
 */
package com.jalrezo.masterapp.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.jalrezo.masterapp.R;
import com.jalrezo.masterapp.settings.calculations.smartref.viewmodels.ZalraNexViewModel;

/**
 * Generated binding of R.layout.fragment_wort_correction (written by hand in its plainest form): the
 * input shows and writes back viewModel.zalraNexFactor (property 91), the save button follows
 * viewModel.saveButtonEnabled. Dirty bits: 0x1 the view model, 0x2 saveButtonEnabled, 0x4 the factor,
 * 0x8 everything.
 */
public class FragmentZalraNexBindingImpl extends FragmentZalraNexBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // The reset button has an id but no bound expression; it lands at index 3 of bindings and
        // is only exposed as a field of the base class.
        sViewsWithIds.put(R.id.resetButton, 3);
    }

    /**
     * Runs on every text change once executeBindings has attached it; with no view model the typed
     * text is not stored anywhere.
     */
    private final InverseBindingListener zalraNexInputValueandroidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            ZalraNexViewModel viewModel = mViewModel;
            if (viewModel != null) {
                viewModel.setZalraNexFactor(TextViewBindingAdapter.getTextString(zalraNexInputValue));
            }
        }
    };

    /**
     * The constructor's invalidateAll replaces this value with 0x8, which every mask in
     * executeBindings contains.
     */
    private long mDirtyFlags = -1L;

    public FragmentZalraNexBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    private FragmentZalraNexBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Two observable slots: 0 for the view model and 1 for its saveButtonEnabled field. The
        // four bindings entries are the root at 0, the input at 1, the save button at 2 and the
        // reset button at 3.
        super(bindingComponent, root, 2
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[2]
            , (android.widget.EditText) bindings[1]
            );
        ((View) bindings[0]).setTag(null);
        this.saveButton.setTag(null);
        this.zalraNexInputValue.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x8 is the only bit that attaches the text watcher, so the watcher is installed at
            // construction and after each later invalidateAll rather than on every pass.
            mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // 88: id of the viewModel variable
        if (88 == variableId) {
            setViewModel((ZalraNexViewModel) variable);
            return true;
        }
        return false;
    }

    public void setViewModel(@Nullable ZalraNexViewModel ViewModel) {
        // Slot 0 makes the view model's property notifications reach onFieldChange as localFieldId
        // 0.
        updateRegistration(0, ViewModel);
        this.mViewModel = ViewModel;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(88);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                // 91: id of the zalraNexFactor property
                if (fieldId == 0 || fieldId == 91) {
                    synchronized (this) {
                        // A whole-object change (fieldId 0) sets the view model bit, which
                        // refreshes both the text and the button. A change of property 91 sets
                        // only 0x4, so just the input is rewritten.
                        mDirtyFlags |= fieldId == 0 ? 0x1L : 0x4L;
                    }
                    return true;
                }
                return false;
            case 1:
                if (fieldId == 0) {
                    synchronized (this) {
                        // 0x2 is in mask 0xb but not in 0xd, so only the button is updated.
                        mDirtyFlags |= 0x2L;
                    }
                    return true;
                }
                return false;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        ZalraNexViewModel viewModel = mViewModel;
        String viewModelZalraNexFactor = null;
        ObservableBoolean viewModelSaveButtonEnabled = null;
        boolean viewModelSaveButtonEnabledGet = false;

        // 0xd means view model, factor or full rebind. For example, after only a factor change
        // dirtyFlags is 0x4: 0x4 & 0xd is non-zero and 0x4 & 0xb is zero, so the text is set and
        // the button is left alone.
        if ((dirtyFlags & 0xdL) != 0 && viewModel != null) {
            viewModelZalraNexFactor = viewModel.getZalraNexFactor();
        }
        if ((dirtyFlags & 0xbL) != 0) {
            if (viewModel != null) {
                viewModelSaveButtonEnabled = viewModel.getSaveButtonEnabled();
            }
            // Moves slot 1 to the current observable, or drops it when there is no view model; in
            // that case the flag stays false and the button is disabled.
            updateRegistration(1, viewModelSaveButtonEnabled);
            if (viewModelSaveButtonEnabled != null) {
                viewModelSaveButtonEnabledGet = viewModelSaveButtonEnabled.get();
            }
        }
        if ((dirtyFlags & 0xbL) != 0) {
            this.saveButton.setEnabled(viewModelSaveButtonEnabledGet);
        }
        if ((dirtyFlags & 0xdL) != 0) {
            TextViewBindingAdapter.setText(this.zalraNexInputValue, viewModelZalraNexFactor);
        }
        if ((dirtyFlags & 0x8L) != 0) {
            // The three null callbacks leave the before-change, on-change and after-change hooks
            // empty; only the inverse listener is attached.
            TextViewBindingAdapter.setTextWatcher(this.zalraNexInputValue, null, null, null, zalraNexInputValueandroidTextAttrChanged);
        }
    }
}
