/*
 * Binds a labeled text input. Five variables (input type, text, label, hint, enabled) each set one
 * dirty bit and request a rebind, and executeBindings updates only the views whose bits are set.
 * Text is two-way: a text watcher added on a full refresh feeds edits back through setText, which
 * marks the text bit again. The input type passes through a chain of local bits that chooses
 * between the given value and the plain-text default.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.jalrezo.masterapp.R;
import com.google.android.material.textfield.TextInputEditText;

import androidx.databinding.InverseBindingListener;
import androidx.databinding.adapters.TextViewBindingAdapter;

public final class TextInputBinding extends TextInputBindingBase {

    /**
     * The constructor's invalidateAll() replaces this initial -1 with 32.
     */
    public long dirtyFlags = -1L;
    public final TextView labelText;
    /**
     * Only the input layout is found by id, in slot 3.
     */
    public static final SparseIntArray viewIds = new SparseIntArray();
    // The edit text's changes go back into text (two-way binding).
    public final InverseBindingListener textListener = () -> setText(TextViewBindingAdapter.getTextString(editText));

    static {
        viewIds.put(R.id.inputLayout, 3);
    }

    public TextInputBinding(View view) {
        // Four slots: 0 root linear layout, 1 label, 2 edit text, 3 input layout.
        this(view, mapBindings(null, view, 4, null, viewIds));
    }

    // Receives the views mapped once from the layout
    private TextInputBinding(View view, Object[] bindings) {
        super(null, view, (TextInputEditText) bindings[2]);
        this.editText.setTag(null);
        ((LinearLayout) bindings[0]).setTag(null);
        TextView textView = (TextView) bindings[1];
        this.labelText = textView;
        textView.setTag(null);
        setRootTag(view);
        invalidateAll();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            return this.dirtyFlags != 0L;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // Bits: 1 input type, 2 text, 4 label, 8 hint, 16 enabled, 32 full refresh. In executeBindings()
            // each view checks its own bit plus 32, so for example mask 40 means hint or full.
            this.dirtyFlags = 32L;
        }
        requestRebind();
    }

    @Override
    protected final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /**
     * Also reached from the text listener, so typing records the text and schedules a pass that
     * writes it back to the edit text.
     */
    public final void setText(String str) {
        this.text = str;
        synchronized (this) {
            this.dirtyFlags |= 2L;
        }
        // 42 is the same id that setVariable routes to setText.
        notifyPropertyChanged(42);
        requestRebind();
    }

    @Override
    public final boolean setVariable(int variableId, Object variable) {
        // Ids 44, 42, 33, 58 and 85 select input type, text, label, hint and enabled. Any other id
        // returns false, and a non-null value of the wrong type fails its cast.
        if (44 == variableId) {
            this.inputType = (Integer) variable;
            synchronized (this) {
                this.dirtyFlags |= 1L;
            }
            notifyPropertyChanged(44);
            requestRebind();
        } else if (42 == variableId) {
            setText((String) variable);
        } else if (33 == variableId) {
            this.label = (String) variable;
            synchronized (this) {
                this.dirtyFlags |= 4L;
            }
            notifyPropertyChanged(33);
            requestRebind();
        } else if (58 == variableId) {
            this.hint = (String) variable;
            synchronized (this) {
                this.dirtyFlags |= 8L;
            }
            notifyPropertyChanged(58);
            requestRebind();
        } else {
            if (85 != variableId) {
                return false;
            }
            this.enabled = (Boolean) variable;
            synchronized (this) {
                this.dirtyFlags |= 16L;
            }
            notifyPropertyChanged(85);
            requestRebind();
        }
        return true;
    }

    @Override
    protected final void executeBindings() {
        long flags;
        synchronized (this) {
            flags = this.dirtyFlags;
            // Bits are taken and cleared in one locked step, so changes made during the pass
            // trigger a new one.
            this.dirtyFlags = 0L;
        }
        Integer inputTypeValue = this.inputType;
        String textValue = this.text;
        String labelValue = this.label;
        String hintValue = this.hint;
        Boolean enabledValue = this.enabled;
        long inputTypeChanged = 33L & flags;
        int resolvedInputType = 0;
        boolean inputTypeIsNull = false;
        // Local bits record whether the input type is present (64) or null (128); only 64 leads to
        // unboxing below.
        if (inputTypeChanged != 0L) {
            inputTypeIsNull = inputTypeValue == null;
            if (inputTypeChanged != 0L) {
                if (inputTypeIsNull) {
                    flags |= 128L;
                } else {
                    flags |= 64L;
                }
            }
        }
        // Computed only when the enabled or full-refresh bit is set. Otherwise it is false and
        // goes unused, because setEnabled is skipped under the same mask.
        boolean isEnabled = (48L & flags) != 0L ? !safeUnbox(enabledValue) : false;
        int unboxedInputType = 0;
        boolean useDefaultInputType = false;
        if ((64L & flags) != 0L) {
            unboxedInputType = inputTypeValue == null ? 0 : inputTypeValue;
            // A present value of 0 also selects the default.
            useDefaultInputType = unboxedInputType == 0;
        }
        long inputTypeChanged2 = flags & 33L;
        if (inputTypeChanged2 != 0L) {
            if (inputTypeIsNull) {
                useDefaultInputType = true;
            }
            if (inputTypeChanged2 != 0L) {
                // Bit 512 marks the default; bit 256 marks an explicit value, which is unboxed
                // again below.
                if (useDefaultInputType) {
                    flags |= 512L;
                } else {
                    flags |= 256L;
                }
            }
        } else {
            // When the input type has not changed, nothing reads these values.
            useDefaultInputType = false;
        }
        if ((256L & flags) != 0L) {
            unboxedInputType = inputTypeValue == null ? 0 : inputTypeValue;
        }
        long inputTypeChanged3 = 33L & flags;
        // A missing or zero input type falls back to plain text (1)
        if (inputTypeChanged3 != 0L) {
            // Example: null gives 1, 0 gives 1, and 3 gives 3. The edit text is set only when bit
            // 1 or 32 is pending.
            resolvedInputType = useDefaultInputType ? 1 : unboxedInputType;
        }
        // The call is also guarded by a build SDK level of at least 3.
        if (inputTypeChanged3 != 0L && getBuildSdkInt() >= 3) {
            this.editText.setInputType(resolvedInputType);
        }
        if ((40L & flags) != 0L) {
            this.editText.setHint(hintValue);
        }
        if ((flags & 34L) != 0L) {
            TextViewBindingAdapter.setText(this.editText, textValue);
        }
        if ((flags & 48L) != 0L) {
            this.editText.setEnabled(isEnabled);
        }
        if ((32L & flags) != 0L) {
            // The watcher is attached only on a full refresh, so it is added after construction
            // rather than on every text change.
            TextViewBindingAdapter.setTextWatcher(this.editText, null, null, null, this.textListener);
        }
        if ((flags & 36L) != 0L) {
            // Mask 36 means a label change or a full refresh.
            TextViewBindingAdapter.setText(this.labelText, labelValue);
        }
    }
}
