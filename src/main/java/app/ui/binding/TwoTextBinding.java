/*
 * Binds six variables, namely title, subtitle, description and highlighted text plus two highlight
 * flags, to text views under a ConstraintLayout. Each setVariable call ORs one bit from 0x1 to
 * 0x20 into mDirtyFlags, and 0x40 stands for a full rebind. executeBindings takes and clears the
 * bits, then updates only the views whose mask is hit. Title and subtitle are passed a visibility
 * flag that is true only for non-null text, and the highlight view is redrawn through
 * AppUtils.setHighlightedText from the highlighted text and both flags.
 */
package app.ui.binding;

import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.databinding.adapters.TextViewBindingAdapter;
import app.util2.AppUtils;
import androidx.databinding.ViewDataBinding;

public final class TwoTextBinding extends TwoTextBindingBase  {

    public final TextView subtitleView;

    public final TextView titleView;

    /**
     * Bits: 0x1 title, 0x2 highlighted text, 0x4 subtitle, 0x8 title flag, 0x10 subtitle flag,
     * 0x20 description, 0x40 full rebind; the starting -1 is replaced by invalidateAll in the
     * constructor.
     */
    public long mDirtyFlags = -1L;

    public TwoTextBinding(View root) {
        this(root, ViewDataBinding.mapBindings(null, root, 5, null, null));
    }

    /**
     * Slots 1 and 2 go to the base class, slot 3 to subtitleView and slot 4 to titleView; slot 0
     * is the root, five slots in all.
     */
    private TwoTextBinding(View root, Object[] bindings) {
        super(null, root,
                (TextView) bindings[1],
                (TextView) bindings[2]
        );

        ((ConstraintLayout) bindings[0]).setTag(null);
        subtitleView = (TextView) bindings[3];
        subtitleView.setTag(null);
        titleView = (TextView) bindings[4];
        titleView.setTag(null);
        descriptionView.setTag(null);
        highlightView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
                // Assigns only the full-rebind bit, which every mask in executeBindings contains,
                // so the next pass updates every view.
                mDirtyFlags = 0x40L;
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
        if (103 == variableId) {
            this.titleText = (java.lang.String) value;
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            notifyPropertyChanged(103);
            requestRebind();
            return true;
        }
        else if (116 == variableId) {
            this.highlightedText = (java.lang.String) value;
            synchronized (this) {
                mDirtyFlags |= 0x2L;
            }
            notifyPropertyChanged(116);
            requestRebind();
            return true;
        }
        else if (117 == variableId) {
            this.subtitleText = (java.lang.String) value;
            synchronized (this) {
                mDirtyFlags |= 0x4L;
            }
            notifyPropertyChanged(117);
            requestRebind();
            return true;
        }
        else if (35 == variableId) {
            this.titleHighlighted = (java.lang.Boolean) value;
            synchronized (this) {
                mDirtyFlags |= 0x8L;
            }
            notifyPropertyChanged(35);
            requestRebind();
            return true;
        }
        else if (47 == variableId) {
            this.subtitleHighlighted = (java.lang.Boolean) value;
            synchronized (this) {
                mDirtyFlags |= 0x10L;
            }
            notifyPropertyChanged(47);
            requestRebind();
            return true;
        }
        else if (107 == variableId) {
            this.descriptionText = (java.lang.String) value;
            synchronized (this) {
                mDirtyFlags |= 0x20L;
            }
            notifyPropertyChanged(107);
            requestRebind();
            return true;
        }
        return false;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String titleText = this.titleText;
        java.lang.String highlightedText = this.highlightedText;
        java.lang.String subtitleText = this.subtitleText;
        java.lang.Boolean titleHighlighted = this.titleHighlighted;
        java.lang.Boolean subtitleHighlighted = this.subtitleHighlighted;
        java.lang.String descriptionText = this.descriptionText;

        // The title mask 0x41 is its text bit plus the full-rebind bit. Example: titleText null
        // gives titleVisible false, while setText still receives null.
        long titleFlags = 0x41L & dirtyFlags;
        boolean subtitleVisible = false;
        boolean titleVisible = titleFlags != 0L && titleText != null;
        // 0x5a is 0x40 | 0x10 | 0x8 | 0x2, so a change to the highlighted text or to either flag
        // redraws the highlight view; null flags unbox to false.
        long highlightFlags = 0x5aL & dirtyFlags;
        boolean titleHighlightedValue;
        boolean subtitleHighlightedValue;
        if (highlightFlags != 0L) {
            titleHighlightedValue = ViewDataBinding.safeUnbox(titleHighlighted);
            subtitleHighlightedValue = ViewDataBinding.safeUnbox(subtitleHighlighted);
        } else {
            titleHighlightedValue = false;
            subtitleHighlightedValue = false;
        }
        // The subtitle mask 0x44 is its text bit plus the full-rebind bit; visibility follows the
        // same non-null rule as the title.
        long subtitleFlags = dirtyFlags & 0x44L;
        if (subtitleFlags != 0L) {
            subtitleVisible = subtitleText != null;
        }
        // The description mask 0x60 only sets text, with no visibility change.
        long descriptionFlags = dirtyFlags & 0x60L;

        if (subtitleFlags != 0L) {
            TextViewBindingAdapter.setText(this.subtitleView, subtitleText);
            AppUtils.setVisibleOrGone(this.subtitleView, subtitleVisible);
        }
        if (titleFlags != 0L) {
            TextViewBindingAdapter.setText(this.titleView, titleText);
            AppUtils.setVisibleOrGone(this.titleView, titleVisible);
        }
        if (descriptionFlags != 0L) {
            TextViewBindingAdapter.setText(this.descriptionView, descriptionText);
        }
        if (highlightFlags != 0L) {
            // The subtitle flag is passed before the title flag.
            AppUtils.setHighlightedText(this.highlightView, highlightedText, subtitleHighlightedValue, titleHighlightedValue);
        }
    }
}
