/*
 * Binds a String to an EditText: setText stores it, sets dirty bit 0x1 and requests a rebind, and
 * executeBindings later pushes it into the view. Bit 0x2, set by invalidateAll, forces a full
 * rebind that also attaches the text watcher. Every read and write of dirtyFlags is synchronized,
 * so bits set on one thread are not lost while another thread snapshots and clears them.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;

import com.jalrezo.masterapp.R;
import adapters.DispatchAdapter;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

public final class EditTextBindingImpl extends EditTextBinding2 {

    // Kind 24 is the adapter's EditTextBindingImpl case (the first commit's 26 fell to its InputFieldBinding default).
    public final DispatchAdapter callback = new DispatchAdapter(this, 24);

    /**
     * Starts all-ones, but the constructor's invalidateAll replaces it with 0x2.
     */
    public long dirtyFlags = -1L;

    public static final SparseIntArray ID_VIEWS = new SparseIntArray();

    static
    {
        ID_VIEWS.put(R.id.scanButton, 2);
    }

    public EditTextBindingImpl(View root) {
        // Slot 0 is the root layout, slot 1 the EditText and slot 2 the scan button placed by
        // ID_VIEWS; the scan button is not kept.
        this(root, ViewDataBinding.mapBindings(null, root, 3, null, ID_VIEWS));
    }

    // Receives the views mapped once from the root layout.
    private EditTextBindingImpl(View root, Object[] os) {
        super(null, root, (EditText)os[1]);
        this.editText.setTag(null);
        final LinearLayout layoutBody = (LinearLayout)os[0];
        layoutBody.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        final String text = this.text;
        // Mask 0x3 covers both bits, so the text is pushed for a new value and on every full
        // rebind.
        if ((0x3L & dirtyFlags) != 0x0L) {
            TextViewBindingAdapter.setText(this.editText, text);
        }
        // Runs only on a full rebind, so the watcher is attached once rather than on each text
        // change.
        if ((dirtyFlags & 0x2L) != 0x0L) {
            TextViewBindingAdapter.setTextWatcher(this.editText, null, null, null, this.callback);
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
            this.dirtyFlags = 0x2;
        }
        requestRebind();
    }

    @Override
    protected final boolean onFieldChange(int localFieldId, Object variable, int fieldId) {
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, Object variable) {
        // Only variable id 78 is accepted; any other id returns false.
        if(78 == variableId) {
            this.setText((String)variable);
        }
        else {
            return false;
        }
        return true;
    }

    public final void setText(String text) {
        this.text = text;
        synchronized(this) {
            this.dirtyFlags |= 0x1;
        }
        this.notifyPropertyChanged(78);
        requestRebind();
    }
}
