/*
 * Binds four plain variables with no observed fields. Each setter stores its value, sets one dirty
 * bit, notifies listeners of that property and requests a rebind. The bits are 0x1 for the element
 * text, 0x2 for the button text, 0x4 for processing and 0x8 for disabled, with 0x10 for a full
 * invalidation. executeBindings applies each text on its own. The enabled state, button-text
 * visibility and colour, and progress-bar visibility are recomputed as one group, because each of
 * them depends on both booleans.
 */
package com.jalrezo.masterapp.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.jalrezo.masterapp.BR;
import com.jalrezo.masterapp.R;

/**
 * Generated binding of layout_form_start_text_end_button, written by hand: the element text at the
 * start, the button text at the end; while processing, a progress indicator stands in for the button
 * text, and a disabled (or processing) row takes no taps and greys its button text.
 */
public class LayoutFormStartTextEndButtonBindingImpl extends LayoutFormStartTextEndButtonBinding {
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final android.widget.TextView mboundView1;
    @NonNull
    private final android.widget.TextView mboundView2;
    @NonNull
    private final android.widget.ProgressBar mboundView3;

    public LayoutFormStartTextEndButtonBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills four entries. The constructor reads them in order as the root layout,
        // the element text, the button text and the progress bar.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, null, null));
    }

    private LayoutFormStartTextEndButtonBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero observed fields: all four variables are plain values, so onFieldChange has nothing
        // to handle and returns false.
        super(bindingComponent, root, 0);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (android.widget.ProgressBar) bindings[3];
        this.mboundView3.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 0x10L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Dispatches on the BR ids and returns true only for the four known variables. A value of
        // the wrong type fails the cast with a ClassCastException.
        if (BR.textElement == variableId) {
            setTextElement((String) variable);
        } else if (BR.textButton == variableId) {
            setTextButton((String) variable);
        } else if (BR.processing == variableId) {
            setProcessing((Boolean) variable);
        } else if (BR.disabled == variableId) {
            setDisabled((Boolean) variable);
        } else {
            return false;
        }
        return true;
    }

    @Override
    public void setTextElement(@Nullable String textElement) {
        this.mTextElement = textElement;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Listeners registered on this binding hear the property change before the views are
        // rebound.
        notifyPropertyChanged(BR.textElement);
        super.requestRebind();
    }

    @Override
    public void setTextButton(@Nullable String textButton) {
        this.mTextButton = textButton;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.textButton);
        super.requestRebind();
    }

    @Override
    public void setProcessing(@Nullable Boolean processing) {
        this.mProcessing = processing;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.processing);
        super.requestRebind();
    }

    @Override
    public void setDisabled(@Nullable Boolean disabled) {
        this.mDisabled = disabled;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(BR.disabled);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // 0x11 is the full-invalidation bit plus the element-text bit. A null text is written as
        // null, which clears the view.
        if ((dirtyFlags & 0x11L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, mTextElement);
        }
        if ((dirtyFlags & 0x12L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, mTextButton);
        }
        // 0x1c joins invalidation with both boolean bits, since enabled is derived from processing
        // and disabled together. A change to either one must recompute all four view properties.
        if ((dirtyFlags & 0x1cL) != 0) {
            // safeUnbox turns a null Boolean into false, so unset flags count as not processing
            // and not disabled.
            boolean processing = safeUnbox(mProcessing);
            // Example: processing false and disabled null give enabled true. Processing true gives
            // enabled false whatever disabled is, so the button text is gone, the progress bar
            // shows and the row takes no taps.
            boolean enabled = !processing && !safeUnbox(mDisabled);
            this.mboundView0.setEnabled(enabled);
            this.mboundView2.setVisibility(processing ? View.GONE : View.VISIBLE);
            // The colour follows the derived enabled value rather than the disabled flag, so the
            // text also turns grey while processing.
            this.mboundView2.setTextColor(getColorFromResource(this.mboundView2,
                enabled ? R.color.fontGhostSmallButton : R.color.fontGhostSmallButtonDisabled));
            com.jalrezo.masterapp.bindingadapters.BindingAdaptersKt.setVisibility(this.mboundView3, processing);
        }
    }

    /**
     * Starts with every bit set, then the constructor's invalidateAll replaces this with 0x10
     * before any bind.
     */
    private long mDirtyFlags = 0xffffffffffffffffL;
}
