/*
 * Binds one String variable to a TextView inside a ConstraintLayout root: setVariable stores it
 * and marks bit 0x1, and executeBindings writes it through TextViewBindingAdapter.setText when
 * that bit or the full-rebind bit 0x2 is set.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.jalrezo.masterapp.R;

import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.ViewDataBinding;

public final class ImageTextBinding extends ImageTextBindingBase  {

    /**
     * Maps R.id.image to binding slot 2, so mapBindings finds that view by id rather than by tag;
     * the array has three slots, 0 to 2.
     */
    public static final SparseIntArray sIdsToViews = new SparseIntArray();
    static
    {
        sIdsToViews.put(R.id.image, 2);
    }

    public long mDirtyFlags = -1L;

    public ImageTextBinding(View root) {
        this(root, ViewDataBinding.mapBindings(null, root, 3, null, sIdsToViews));
    }

    private ImageTextBinding(View root, Object[] bindings) {
        super(null, root,
                (TextView) bindings[1]
        );

        ((ConstraintLayout) bindings[0]).setTag(null);
        textView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
                // Assigns 2L, the full-rebind bit, which the 0x3 mask in executeBindings covers.
                mDirtyFlags = 2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object value) {
        // Variable 107 takes the text; any other id returns false so the caller knows it was not
        // handled.
        if (107 == variableId) {
            this.text = (java.lang.String) value;
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            notifyPropertyChanged(107);
            requestRebind();
            return true;
        }
        return false;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observables are registered here, so no field change ever needs a rebind.
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String text = this.text;

        // 0x3 covers a new text (0x1) and a full rebind (0x2); a null text is passed to setText as
        // is.
        if ((dirtyFlags & 0x3L) != 0) {
            TextViewBindingAdapter.setText(this.textView, text);
        }
    }

}
