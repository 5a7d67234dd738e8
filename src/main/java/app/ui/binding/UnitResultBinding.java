/*
 * Binds three strings, a text style and two nullable Booleans to a result row built on a
 * constraint layout, following data binding's dirty-bit scheme. Each setter stores its value, sets
 * its own bit (0x1 second line, 0x2 first line, 0x4 third line, 0x8 item, 0x10 checked, 0x20
 * active), notifies the matching property id and requests a rebind; invalidateAll sets 0x40
 * instead. executeBindings takes and clears the flags under the lock and updates only the views
 * whose masks match, each mask being one input's bit plus 0x40.
 */
package app.ui.binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.jalrezo.masterapp.R;
import com.jalrezo.masterapp.enums.FontEnum;

import androidx.databinding.adapters.TextViewBindingAdapter;
import app.util2.AppUtils;
import androidx.databinding.ViewDataBinding;
import style.TextStyle;

public final class UnitResultBinding extends ConstraintFormBinding {

    /**
     * Shows firstLine and is read from slot 4 of the mapped views.
     */
    public final TextView unitTextView;

    public long dirtyFlags = -1L;

    public UnitResultBinding(View root) {
        // Five tagged view slots, with no included layouts and no id map.
        this(root, ViewDataBinding.mapBindings(null, root, 5, null, null));
    }

    private UnitResultBinding(View root, Object[] rawBindings) {
        super(root,
                (LinearLayout) rawBindings[0x01],
                (TextView) rawBindings[0x03],
                (TextView) rawBindings[0x02],
                (ConstraintLayout) rawBindings[0x00],
                null);

        this.unitTextView = (TextView) rawBindings[0x04];
        this.unitTextView.setTag(null);

        this.bodyLayout.setTag(null);
        this.rootLayout.setTag(null);
        this.titleView.setTag(null);
        this.subtitleView.setTag(null);

        setRootTag(root);
        this.invalidateAll();
    }

    @Override
    public final void setFirstLine(String firstLine) {
        // firstLine uses bit 0x2 and property 22, and drives both the unit text and its
        // visibility.
        this.firstLine = firstLine;
        synchronized (this) {
            dirtyFlags |= 2L;
        }
        notifyPropertyChanged(22);
        requestRebind();
    }

    @Override
    public final void setSecondLine(String secondLine) {
        // secondLine uses bit 0x1 and property 76 and is shown in the title view.
        this.secondLine = secondLine;
        synchronized (this) {
            dirtyFlags |= 1L;
        }
        notifyPropertyChanged(76);
        requestRebind();
    }

    @Override
    public final void setThirdLine(String thirdLine) {
        // thirdLine uses bit 0x4 and property 77 and is shown in the subtitle view.
        this.thirdLine = thirdLine;
        synchronized (this) {
            dirtyFlags |= 4L;
        }
        notifyPropertyChanged(77);
        requestRebind();
    }

    @Override
    public final void setChecked(Boolean checked) {
        this.checked = checked;
        synchronized (this) {
            dirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(86);
        requestRebind();
    }

    @Override
    public final void setActive(Boolean active) {
        this.active = active;
        synchronized (this) {
            dirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(101);
        requestRebind();
    }

    @Override
    public final void executeBindings() {
        long flags;
        synchronized (this) {
            flags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }

        String secondLine = this.secondLine;
        String firstLine = this.firstLine;
        String thirdLine = this.thirdLine;
        TextStyle item = this.item;
        Boolean checked = this.checked;
        Boolean active = this.active;

        boolean firstLinePresent = false;

        float titleTranslationY = 0.0f;
        float titleOffsetY = 0.0f;

        float titleTextSize = 0.0f;

        FontEnum font = null;

        boolean checkedValue = false;
        boolean activeValue = false;

        if ((flags & 0x42L) != 0) {
            // A null firstLine counts as present, so only an empty string hides the unit text;
            // null leaves the view visible with no text.
            firstLinePresent = !(firstLine != null ? firstLine.isEmpty() : false);
        }

        if ((flags & 0x48L) != 0) {
            boolean isLarge = false;

            // With no item the row uses the small style and a zero body translation.
            if (item != null) {
                titleTranslationY = item.offsetY;
                isLarge = item.large;
            }

            if ((flags & 0x48L) != 0) {
                if (isLarge) {
                    // The bits 0x1500 or 0xA80 record the large or small branch on the local copy
                    // only; they never reach dirtyFlags.
                    flags |= 0x1500L;
                } else {
                    flags |= 0xA80L;
                }
            }

            font = isLarge ? FontEnum.rgTallFine : FontEnum.rgtMedium;

            titleOffsetY = isLarge
                    ? this.titleView.getResources().getDimension(R.dimen.tool_result_unit_large_offset)
                    : this.titleView.getResources().getDimension(R.dimen.tool_result_unit_small_offset);

            titleTextSize = isLarge
                    ? this.titleView.getResources().getDimension(R.dimen.text_size_measure_large)
                    : this.titleView.getResources().getDimension(R.dimen.tool_result_unit_small);
        }

        if ((flags & 0x50L) != 0) {
            // safeUnbox turns a null Boolean into false, so an unset checked or active value hides
            // its layout.
            checkedValue = ViewDataBinding.safeUnbox(checked);
        }

        if ((flags & 0x60L) != 0) {
            activeValue = ViewDataBinding.safeUnbox(active);
        }

        if ((flags & 0x42L) != 0) {
            TextViewBindingAdapter.setText(this.unitTextView, firstLine);
            AppUtils.setVisibleOrGone(this.unitTextView, firstLinePresent);
        }

        if ((flags & 0x48L) != 0) {
            // setTranslationY exists from API 11 onward, hence the guard.
            if (android.os.Build.VERSION.SDK_INT >= 11) {
                this.bodyLayout.setTranslationY(titleTranslationY);
                this.titleView.setTranslationY(titleOffsetY);
            }

            // Unit 0 is TypedValue.COMPLEX_UNIT_PX, matching the pixel value that getDimension
            // returned.
            this.titleView.setTextSize(0, titleTextSize);
            AppUtils.applyFont(this.titleView, font);
        }

        if ((flags & 0x50L) != 0) {
            AppUtils.setVisibleOrGone(this.bodyLayout, checkedValue);
        }

        if ((flags & 0x60L) != 0) {
            AppUtils.setVisibleOrGone(this.rootLayout, activeValue);
        }

        if ((flags & 0x41L) != 0) {
            TextViewBindingAdapter.setText(this.titleView, secondLine);
        }

        if ((flags & 0x44L) != 0) {
            TextViewBindingAdapter.setText(this.subtitleView, thirdLine);
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // Overwrites the flags with 0x40, which every mask in executeBindings contains, so one
            // pass refreshes every view.
            this.dirtyFlags = 0x40L;
        }
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object dataSet, int fetchedReward) {
        // No observables are registered, so no field change is ever consumed.
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, Object variable) {
        boolean applied = false;

        if (76 == variableId) {
            setSecondLine((String) variable);
            applied = true;

        } else if (22 == variableId) {
            setFirstLine((String) variable);
            applied = true;

        } else if (77 == variableId) {
            setThirdLine((String) variable);
            applied = true;

        } else if (17 == variableId) {
            setItem((TextStyle) variable);
            applied = true;

        } else if (86 == variableId) {
            setChecked((Boolean) variable);
            applied = true;

        } else if (101 == variableId) {
            setActive((Boolean) variable);
            applied = true;
        }

        return applied;
    }

    @Override
    public final void setItem(TextStyle item) {
        this.item = item;
        synchronized (this) {
            dirtyFlags |= 8L;
        }
        notifyPropertyChanged(17);
        requestRebind();
    }
}
