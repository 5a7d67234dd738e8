/*
 * Concrete binding for the badge item layout. Each setter stores its value, sets one bit in
 * mDirtyFlags under the object lock, notifies its property id and requests a rebind; setVariable
 * maps ids to these steps. executeBindings takes and clears the bits and updates only the views
 * whose mask includes a dirty bit. Every mask also contains 0x200, the bit invalidateAll sets, so
 * a full invalidation refreshes all views. The included badge layout is executed at the end of
 * each pass and shares this binding's lifecycle owner and invalidation.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LifecycleOwner;

import com.jalrezo.masterapp.R;

import app.util2.AppUtils;

public final class BadgeItemBindingImpl extends BadgeItemBinding {
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Dirty bits: 0x1 included binding, 0x2 selected, 0x4 expanded, 0x8 text, 0x10 hidden, 0x20
     * color, 0x40 label, 0x80 visible, 0x100 label active, 0x200 full invalidation. The field
     * starts at -1, but the constructor's invalidateAll replaces that with 0x200.
     */
    public long mDirtyFlags = -1L;

    static {
        // There are six binding slots. Slot 0, the root, includes layout_badge_view, and that
        // binding lands in slot 5.
        ViewDataBinding.IncludedLayouts includedLayouts = new ViewDataBinding.IncludedLayouts(6);
        sIncludes = includedLayouts;
        includedLayouts.setIncludes(0, new String[]{"layout_badge_view"}, new int[]{5}, new int[]{R.layout.layout_badge_view});
    }

    public BadgeItemBindingImpl(View view) {
        // mapBindings fills the six-slot array from the view tree using sIncludes, and the private
        // constructor reads the views out of it.
        this(view, mapBindings(null, view, 6, sIncludes, null));
    }

    private BadgeItemBindingImpl(View view, Object[] bindings) {
        // Slot order: 5 is the included binding, 2 leftIcon, 1 rightIcon, 3 leftLabel, 4
        // rightLabel and 0 the root ConstraintLayout.
        super(null, view, (SingleTextBinding) bindings[5], (TextView) bindings[2], (TextView) bindings[1], (ImageView) bindings[3], (ImageView) bindings[4]);
        // The included binding is linked to this one.
        setContainedBinding(this.includedLayout);
        // Tags are cleared on each bound view and on the root before setRootTag tags the root
        // view.
        this.leftIcon.setTag(null);
        this.rightIcon.setTag(null);
        this.leftLabel.setTag(null);
        this.rightLabel.setTag(null);
        ((ConstraintLayout) bindings[0]).setTag(null);
        setRootTag(view);
        // Marks everything dirty so the first executeBindings pass fills every view.
        invalidateAll();
    }

    @Override
    public final void setHidden(Boolean mHidden) {
        super.mHidden = mHidden;
        synchronized (this) {
            // Bit 0x10 drives leftLabel visibility, inverted, in executeBindings.
            this.mDirtyFlags |= 16;
        }
        notifyPropertyChanged(34);
        super.requestRebind();
    }

    @Override
    public final void setItemExpanded(Boolean mItemExpanded) {
        super.mItemExpanded = mItemExpanded;
        synchronized (this) {
            // Bit 0x4 drives rightLabel visibility.
            this.mDirtyFlags |= 4;
        }
        notifyPropertyChanged(50);
        super.requestRebind();
    }

    @Override
    public final void setItemText(String mItemText) {
        super.mItemText = mItemText;
        synchronized (this) {
            // Bit 0x8 drives both leftIcon visibility and its highlighted text.
            this.mDirtyFlags |= 8;
        }
        notifyPropertyChanged(79);
        super.requestRebind();
    }

    @Override
    public final void executeBindings() {
        long j;
        // Flags are copied and zeroed under the lock. Setter calls made during this pass then set
        // bits for the next pass instead of being cleared unseen.
        synchronized (this) {
            j = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        Boolean itemSelected = super.mItemSelected;
        Boolean itemExpanded = super.mItemExpanded;
        String itemText = super.mItemText;
        Boolean hidden = super.mHidden;
        int itemColor = super.mItemColor;
        String itemLabel = super.mItemLabel;
        Boolean itemVisible = super.mItemVisible;
        Boolean labelActive = super.mLabelActive;
        int useDefaultColor = 1;
        boolean selected;
        boolean active;
        boolean hasText;
        // 0x30a covers selected, text, label active and full invalidation, the inputs of the
        // highlighted text. safeUnbox turns a null Boolean into false.
        if ((j & 0x30aL) != 0L) {
            selected = ViewDataBinding.safeUnbox(itemSelected);
            active = ViewDataBinding.safeUnbox(labelActive);
            // Only an empty string hides leftIcon, and a null text counts as present. For example,
            // "" gives false while "3" and null give true.
            hasText = (j & 0x208L) != 0L ? !(itemText != null ? itemText.isEmpty() : false) : false;
        } else {
            selected = false;
            active = false;
            hasText = false;
        }
        boolean expanded = (j & 0x204L) != 0L ? ViewDataBinding.safeUnbox(itemExpanded) : false;
        // The hidden value is inverted: TRUE hides leftLabel, while FALSE or null shows it.
        boolean notHidden = (j & 0x210L) != 0L ? !ViewDataBinding.safeUnbox(hidden) : false;
        long colorFlags = j & 0x220L;
        if (colorFlags != 0L) {
            // an item color of 0 means the default text color is used
            if (itemColor != 0) {
                useDefaultColor = 0;
            }
            if (colorFlags != 0L) {
                j |= useDefaultColor != 0 ? 2048L : 1024L;
            }
        } else {
            useDefaultColor = 0;
        }
        long labelFlags = j & 0x240L;
        long visibleFlags = j & 0x280L;
        boolean visible = visibleFlags != 0L ? ViewDataBinding.safeUnbox(itemVisible) : false;
        long textColorFlags = j & 0x220L;
        if (textColorFlags != 0L) {
            // A color of 0 makes leftIcon take R.color.fontThird from resources; any other value
            // is used as given. For example, itemColor 0 becomes the fontThird color, while
            // itemColor 5 stays 5.
            if (useDefaultColor != 0) {
                TextView leftIcon = this.leftIcon;
                itemColor = getColorFromResource(leftIcon, R.color.fontThird);
            }
        } else {
            itemColor = 0;
        }
        // The visibility of the included layout's root follows itemVisible, and null unboxes to
        // false before it reaches setVisibleOrGone.
        if (visibleFlags != 0L) {
            AppUtils.setVisibleOrGone(this.includedLayout.getRoot(), visible);
        }
        if ((j & 0x208L) != 0L) {
            AppUtils.setVisibleOrGone(this.leftIcon, hasText);
        }
        if (textColorFlags != 0L) {
            this.leftIcon.setTextColor(itemColor);
        }
        if ((0x30aL & j) != 0L) {
            // setHighlightedText receives the raw text, which may be null, together with the
            // selected and active flags.
            AppUtils.setHighlightedText(this.leftIcon, itemText, selected, active);
        }
        if (labelFlags != 0L) {
            // itemLabel goes to rightIcon through the data-binding TextView adapter.
            TextViewBindingAdapter.setText(this.rightIcon, itemLabel);
        }
        if ((j & 0x210L) != 0L) {
            AppUtils.setVisibleOrGone(this.leftLabel, notHidden);
        }
        if ((j & 0x204L) != 0L) {
            AppUtils.setVisibleOrGone(this.rightLabel, expanded);
        }
        // The included binding is executed on every pass, whatever bits were dirty.
        executeBindingsOn(this.includedLayout);
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            // Work is pending when this binding has dirty bits or when the included one reports
            // pending work.
            if (this.mDirtyFlags != 0) {
                return true;
            }
        }
        if (this.includedLayout.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // This assigns rather than ORs. Single bits can be dropped because 0x200 is in every
            // mask. The included binding is invalidated too.
            this.mDirtyFlags = 512L;
        }
        this.includedLayout.invalidateAll();
        super.requestRebind();
    }

    @Override
    protected final boolean onFieldChange(int i, Object obj, int i2) {
        switch (i) {
            case 0:
                SingleTextBinding badgeLayoutBinding = (SingleTextBinding) obj;
                // Only field id 0 of the included binding sets bit 0x1; other field ids return
                // false. No mask in executeBindings tests bit 0x1.
                if (i2 != 0) {
                    return false;
                }
                synchronized (this) {
                    this.mDirtyFlags |= 1L;
                }
                return true;
            default:
                return false;
        }
    }

    @Override
    public final void setItemColor(int i) {
        super.mItemColor = i;
        synchronized (this) {
            // Bit 0x20 selects leftIcon's text color.
            this.mDirtyFlags |= 32;
        }
        notifyPropertyChanged(81);
        super.requestRebind();
    }

    @Override
    public final void setItemLabel(String str) {
        super.mItemLabel = str;
        synchronized (this) {
            // Bit 0x40 drives rightIcon's text.
            this.mDirtyFlags |= 64;
        }
        notifyPropertyChanged(30);
        super.requestRebind();
    }

    @Override
    public final void setItemVisible(Boolean bool) {
        super.mItemVisible = bool;
        synchronized (this) {
            // Bit 0x80 drives the included layout's visibility.
            this.mDirtyFlags |= 128;
        }
        notifyPropertyChanged(88);
        super.requestRebind();
    }

    @Override
    public final void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // The included binding gets the same lifecycle owner as this one.
        this.includedLayout.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public final boolean setVariable(int i, Object obj) {
        // Ids 47 and 80 have no setter, so their fields and bits 0x2 and 0x100 are set here
        // directly; the other ids call their setters. Values are cast without checks, so a wrong
        // type throws ClassCastException.
        if (47 == i) {
            super.mItemSelected = (Boolean) obj;
            synchronized (this) {
                this.mDirtyFlags |= 2;
            }
            notifyPropertyChanged(47);
            super.requestRebind();
        } else if (50 == i) {
            setItemExpanded((Boolean) obj);
        } else if (79 == i) {
            setItemText((String) obj);
        } else if (34 == i) {
            setHidden((Boolean) obj);
        } else if (81 == i) {
            // A null value for id 81 throws NullPointerException when it is unboxed.
            setItemColor(((Integer) obj).intValue());
        } else if (30 == i) {
            setItemLabel((String) obj);
        } else if (88 == i) {
            setItemVisible((Boolean) obj);
        } else if (80 == i) {
            super.mLabelActive = (Boolean) obj;
            synchronized (this) {
                this.mDirtyFlags |= 256;
            }
            notifyPropertyChanged(80);
            super.requestRebind();
        } else {
            // Unknown ids return false, so the caller sees that the variable was not taken.
            return false;
        }
        return true;
    }
}
