/*
 * Binds a ChangeNameViewModel and a hint argument to a name EditText and a count TextView. setText
 * and setVariable store values, mark bits and request a rebind; property changes on the registered
 * model mark bits through onChangeModel; executeBindings then reads the model and writes only the
 * views whose mask matches. Bits: 0x1 model replaced or model property 0, 0x2 text, 0x4 model
 * property 23, 0x8 model property 43, 0x10 full rebind.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.util2.AppUtils;
import com.jalrezo.masterapp.R;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import com.jalrezo.masterapp.settings.device_settings.change_name.viewmodels.ChangeNameViewModel;
import adapters.DispatchAdapter;

public final class NameInputBindingImpl extends NameInputBinding {

    public final TextView countView;

    public final DispatchAdapter callback = new DispatchAdapter(this, 22);

    public long dirtyFlags = -1L;

    public static final SparseIntArray ID_VIEWS = new SparseIntArray();

    static
    {
        ID_VIEWS.put(R.id.fragment_change_name_x, 3);
    }

    public NameInputBindingImpl(View root) {
        // Slot 0 is the root layout, 1 the EditText, 2 the count view and 3 the icon, placed by
        // ID_VIEWS.
        this(root, mapBindings(null, root, 4, null, ID_VIEWS));
    }

    // Receives the views mapped once from the root layout.
    private NameInputBindingImpl(View root, Object[] os) {
        super(null, root, (EditText)os[1], (ImageView)os[3]);
        this.editText.setTag(null);
        final LinearLayout mboundView1 = (LinearLayout)os[0];
        mboundView1.setTag(null);
        this.countView = (TextView)os[2];
        this.countView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    protected final void executeBindings() {
        long dirtyFlags;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        final String text = this.text;
        final ChangeNameViewModel model = this.model;
        final long hintDirty = 0x12L & dirtyFlags;
        String editTextText = null;
        // The text is a format argument to the hint string; mask 0x12 formats it only when the
        // text or a full rebind is pending.
        final String hint = (hintDirty != 0x0L) ? this.editText.getResources().getString(R.string.change_easydens_name_hint, text) : null;
        boolean countViewVisible = false;
        if ((dirtyFlags & 0x1DL) != 0x0L) {
            // Mask 0x15 is 0x1, 0x4 or 0x10; with a null model the EditText gets null text.
            if ((dirtyFlags & 0x15L) != 0x0L && model != null) {
                editTextText = model.getDeviceName().get();
            }
            // Mask 0x19 is 0x1, 0x8 or 0x10; for example a change of property 43 sets only 0x8, so
            // 0x8 & 0x15 is zero and the EditText is left alone while the count view is updated. A
            // null model leaves countViewVisible false.
            if ((dirtyFlags & 0x19L) != 0x0L && model != null) {
                countViewVisible = model.getInputTooLong().get();
            }
        }
        if ((dirtyFlags & 0x15L) != 0x0L) {
            TextViewBindingAdapter.setText(this.editText, editTextText);
        }
        if (hintDirty != 0x0L) {
            this.editText.setHint(hint);
        }
        // Only a full rebind attaches the watcher, so it is not re-added each time the model or
        // text changes.
        if ((dirtyFlags & 0x10L) != 0x0L) {
            TextViewBindingAdapter.setTextWatcher(this.editText, null, null, null, this.callback);
        }
        if ((dirtyFlags & 0x19L) != 0x0L) {
            AppUtils.setVisibleOrGone(this.countView, countViewVisible);
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            if(this.dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
            // Assigns rather than ORs, so pending bits collapse into 0x10, which every mask in
            // executeBindings includes.
            this.dirtyFlags = 0x10;
        }
        requestRebind();
    }

    @Override
    protected final boolean onFieldChange(int localFieldId, Object variable, int fieldId) {
        switch(localFieldId) {
        case 0: {
            return this.onChangeModel((ChangeNameViewModel)variable, fieldId);
        }
        }
        return false;
    }
    private boolean onChangeModel(ChangeNameViewModel model, int fieldId) {
        switch(fieldId) {
        case 0: {
            synchronized(this) {
                this.dirtyFlags |= 0x1;
            }
            return true;
        }
        case 23: {
            synchronized(this) {
                this.dirtyFlags |= 0x4;
            }
            return true;
        }
        case 43: {
            synchronized(this) {
                this.dirtyFlags |= 0x8;
            }
            return true;
        }
        }
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, Object variable) {
        if(23 == variableId) {
            this.setText((String)variable);
        }
        else if(118 == variableId) {
            final ChangeNameViewModel model = (ChangeNameViewModel)variable;
            // Moves local slot 0 onto the new model so its property changes arrive in
            // onChangeModel; bit 0x1 then refreshes everything read from it.
            this.updateRegistration(0, model);
            this.model = model;
            synchronized(this) {
                this.dirtyFlags |= 0x1;
            }
            this.notifyPropertyChanged(118);
            requestRebind();
        }
        else {
            return false;
        }
        return true;
    }

    @Override
    public final void setText(String text) {
        this.text = text;
        synchronized(this) {
            this.dirtyFlags |= 0x2;
        }
        this.notifyPropertyChanged(23);
        requestRebind();
    }
}
