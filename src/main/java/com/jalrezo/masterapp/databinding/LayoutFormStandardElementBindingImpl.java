/*
 * Binds six values of a standard form element plus an included badge layout onto the views of its
 * layout. The six values are the first text, the second text, the second-text color, the arrow
 * visibility, the badge visibility and a high-resolution flag for the second text. Setters store a
 * value, set one dirty bit and request a rebind. executeBindings snapshots the bits, updates only
 * the views whose inputs changed, then runs the badge binding's own pending work. The badge
 * binding is tracked as local field 0. Invalidation, pending-binding checks and the lifecycle
 * owner are all forwarded to it.
 */
package com.jalrezo.masterapp.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.jalrezo.masterapp.R;

public class LayoutFormStandardElementBindingImpl extends LayoutFormStandardElementBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;

    static {
        // Five slots; the badge layout included into the root at index 0 fills slot 4 and is built
        // from layout_badge_view.
        sIncludes = new ViewDataBinding.IncludedLayouts(5);
        sIncludes.setIncludes(0, new String[]{"layout_badge_view"},
                new int[]{4}, new int[]{R.layout.layout_badge_view});
        // No views are looked up by id alone.
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public LayoutFormStandardElementBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills the array with the root, three child views and the included badge
        // binding.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }

    private LayoutFormStandardElementBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One local field, the badge binding, which onFieldChange handles as case 0.
        super(bindingComponent, root, 1
                , (app.ui.binding.SingleTextBinding) bindings[4]
                , (android.widget.TextView) bindings[2]
                , (android.widget.TextView) bindings[1]
                , (android.widget.ImageView) bindings[3]
        );
        // Makes this binding the parent of the badge binding so the badge's binding work is driven
        // from here.
        setContainedBinding(this.badgeLayout);
        this.customViewCustomFormElementStandardSecondText.setTag(null);
        this.firstText.setTag(null);
        this.fragmentSettingsMeasurementModeArrow.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 7 (0x80) is part of every mask tested in executeBindings, so every view is
            // rebound.
            mDirtyFlags = 0x80L;
        }
        // The badge's views are bound by its own binding, so it must be invalidated too.
        badgeLayout.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the badge binding counts as pending here as well.
        if (badgeLayout.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // A value that is not an Integer fails the cast, and a null Integer fails when unboxed
        // into the int parameter of setSecondTextColor.
        if (56 == variableId) {
            setSecondTextColor((java.lang.Integer) variable);
        } else if (22 == variableId) {
            setFirstText((java.lang.String) variable);
        } else if (54 == variableId) {
            setSecondText((java.lang.String) variable);
        } else if (61 == variableId) {
            setShowBadge((java.lang.Boolean) variable);
        } else if (24 == variableId) {
            setHideArrow((java.lang.Boolean) variable);
        } else if (55 == variableId) {
            setSecondTextAsHighRes((java.lang.Boolean) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setSecondTextColor(int SecondTextColor) {
        this.mSecondTextColor = SecondTextColor;
        synchronized (this) {
            // Bit 1; the other setters each use their own bit from 0x4 to 0x40, so several calls
            // within a frame add up to one pass.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(56);
        super.requestRebind();
    }

    @Override
    public void setFirstText(@Nullable java.lang.String FirstText) {
        this.mFirstText = FirstText;
        synchronized (this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(22);
        super.requestRebind();
    }

    @Override
    public void setSecondText(@Nullable java.lang.String SecondText) {
        this.mSecondText = SecondText;
        synchronized (this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(54);
        super.requestRebind();
    }

    @Override
    public void setShowBadge(@Nullable java.lang.Boolean ShowBadge) {
        this.mShowBadge = ShowBadge;
        synchronized (this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(61);
        super.requestRebind();
    }

    @Override
    public void setHideArrow(@Nullable java.lang.Boolean HideArrow) {
        this.mHideArrow = HideArrow;
        synchronized (this) {
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(24);
        super.requestRebind();
    }

    @Override
    public void setSecondTextAsHighRes(@Nullable java.lang.Boolean SecondTextAsHighRes) {
        this.mSecondTextAsHighRes = SecondTextAsHighRes;
        synchronized (this) {
            mDirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(55);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Forwarded so the badge binding observes with the same lifecycle owner.
        badgeLayout.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangeBadgeLayout((app.ui.binding.SingleTextBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeBadgeLayout(app.ui.binding.SingleTextBinding BadgeLayout, int fieldId) {
        // Only field id 0 marks bit 0 and returns true; any other id is reported as unhandled.
        if (fieldId == 0) {
            synchronized (this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.Boolean showBadge = mShowBadge;
        java.lang.Boolean hideArrow = mHideArrow;
        java.lang.Boolean secondTextAsHighRes = mSecondTextAsHighRes;
        java.lang.String secondText = mSecondText;
        java.lang.String firstText = mFirstText;
        int secondTextColor = mSecondTextColor;
        boolean secondTextColorIntZero = false;
        boolean secondTextIsEmptyNot = false;
        boolean androidxDatabindingViewDataBindingSafeUnboxSecondTextAsHighResBoolean = false;
        boolean androidxDatabindingViewDataBindingSafeUnboxShowBadgeBoolean = false;
        boolean androidxDatabindingViewDataBindingSafeUnboxHideArrowBooleanNot = false;

        // Example: setSecondTextColor(0) sets bit 0x2, the test is true, branch bit 0x200 is
        // recorded, and the fontThird resource color is substituted further down.
        if ((dirtyFlags & 0x82L) != 0) {
            secondTextColorIntZero = (secondTextColor == 0);
            if (secondTextColorIntZero) {
                dirtyFlags |= 0x200L;
            } else {
                dirtyFlags |= 0x100L;
            }
        }
        if ((dirtyFlags & 0xc8L) != 0) {
            if ((dirtyFlags & 0x88L) != 0) {
                // Gives false only for an empty string; a null text counts as not empty, so true
                // is passed for null.
                secondTextIsEmptyNot = !(secondText != null ? secondText.isEmpty() : false);
            }
            // Recomputed when either the text or the flag changed (0x8 or 0x40), because
            // higherResolutionText takes both.
            androidxDatabindingViewDataBindingSafeUnboxSecondTextAsHighResBoolean = androidx.databinding.ViewDataBinding.safeUnbox(secondTextAsHighRes);
        }
        if ((dirtyFlags & 0x90L) != 0) {
            androidxDatabindingViewDataBindingSafeUnboxShowBadgeBoolean = androidx.databinding.ViewDataBinding.safeUnbox(showBadge);
        }
        if ((dirtyFlags & 0xa0L) != 0) {
            // Negated: a null or false hideArrow gives true to setVisibility, and true gives
            // false.
            androidxDatabindingViewDataBindingSafeUnboxHideArrowBooleanNot = !androidx.databinding.ViewDataBinding.safeUnbox(hideArrow);
        }
        if ((dirtyFlags & 0x82L) != 0) {
            // a color of 0 means none was set, so the default text color is used
            if (secondTextColorIntZero) {
                secondTextColor = getColorFromResource(this.customViewCustomFormElementStandardSecondText, R.color.fontThird);
            }
        }

        if ((dirtyFlags & 0x90L) != 0) {
            // Applies to the included badge's root view; a null showBadge unboxes to false.
            com.jalrezo.masterapp.bindingadapters.BindingAdaptersKt.setVisibility(this.badgeLayout.getRoot(), androidxDatabindingViewDataBindingSafeUnboxShowBadgeBoolean);
        }
        if ((dirtyFlags & 0x88L) != 0) {
            com.jalrezo.masterapp.bindingadapters.BindingAdaptersKt.setVisibility(this.customViewCustomFormElementStandardSecondText, secondTextIsEmptyNot);
        }
        if ((dirtyFlags & 0x82L) != 0) {
            this.customViewCustomFormElementStandardSecondText.setTextColor(secondTextColor);
        }
        if ((dirtyFlags & 0xc8L) != 0) {
            // The second text is set through this adapter together with the high-resolution flag,
            // not through setText.
            com.jalrezo.masterapp.bindingadapters.BindingAdaptersKt.higherResolutionText(this.customViewCustomFormElementStandardSecondText, secondText, androidxDatabindingViewDataBindingSafeUnboxSecondTextAsHighResBoolean);
        }
        if ((dirtyFlags & 0x84L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.firstText, firstText);
        }
        if ((dirtyFlags & 0xa0L) != 0) {
            com.jalrezo.masterapp.bindingadapters.BindingAdaptersKt.setVisibility(this.fragmentSettingsMeasurementModeArrow, androidxDatabindingViewDataBindingSafeUnboxHideArrowBooleanNot);
        }
        // Runs the badge binding's pending work now, after this layout's own views are set.
        executeBindingsOn(badgeLayout);
    }
    // dirty flag: bit 0 badgeLayout, bit 1 secondTextColor, bit 2 firstText, bit 3 secondText,
    // bit 4 showBadge, bit 5 hideArrow, bit 6 secondTextAsHighRes, bit 7 invalidateAll
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
