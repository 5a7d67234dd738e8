/*
 * Binds one selectable form row to the views of its layout. setItem and setSupportsMoreOption
 * store a value, set a bit in mDirtyFlags and ask for a rebind. executeBindings later reads and
 * clears those bits and updates only the views whose inputs changed. The item supplies the title,
 * description, selected state and the flags for the arrow, pro badge and more-option icon.
 * supportsMoreOption only counts when the item itself asks for the more-option icon. The
 * premium-member status behind the pro badge is read during binding rather than observed, so a
 * change to it shows only after the item is set again or everything is invalidated.
 */
package com.jalrezo.masterapp.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.jalrezo.masterapp.R;

public class LayoutFormSelectionItemBindingImpl extends LayoutFormSelectionItemBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;

    static {
        // These views are found by resource id rather than by binding tag; the barrier lands in
        // slot 6 of the seven-slot array that mapBindings fills.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.buttonBarrier, 6);
    }

    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public LayoutFormSelectionItemBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Seven slots: the root ConstraintLayout at index 0 plus six child views at 1 to 6,
        // matching the casts in the private constructor.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }

    private LayoutFormSelectionItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero local observable fields are passed, which is why onFieldChange has nothing to
        // handle.
        super(bindingComponent, root, 0
                , (android.widget.ImageView) bindings[5]
                , (androidx.constraintlayout.widget.Barrier) bindings[6]
                , (android.widget.TextView) bindings[3]
                , (android.widget.ImageView) bindings[4]
                , (android.widget.TextView) bindings[2]
                , (android.widget.TextView) bindings[1]
        );
        // The tags used while mapping are cleared from each bound view, and setRootTag then
        // attaches this binding to the root so it can be looked up from that view.
        this.arrow.setTag(null);
        this.description.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.moreOption.setTag(null);
        this.proBadge.setTag(null);
        this.title.setTag(null);
        setRootTag(root);
        // Forces the first executeBindings pass to bind every view even before any variable is
        // set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigned rather than ORed: bit 2 on its own is enough, since both outer checks in
            // executeBindings (0x7 and 0x5) include it.
            mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Any set bit means a setter or invalidateAll ran since the last executeBindings pass
            // cleared the flags.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Unknown ids return false so the caller can tell this layout has no such variable; a
        // value of the wrong type fails the cast.
        if (31 == variableId) {
            setItem((com.jalrezo.masterapp.custom_views.adapters.LayoutFormSelectionItem) variable);
        } else if (72 == variableId) {
            setSupportsMoreOption((java.lang.Boolean) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setItem(@Nullable com.jalrezo.masterapp.custom_views.adapters.LayoutFormSelectionItem Item) {
        this.mItem = Item;
        synchronized (this) {
            // ORed in so a pending supportsMoreOption change is kept; several setter calls before
            // the next frame collapse into one binding pass.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(31);
        super.requestRebind();
    }

    @Override
    public void setSupportsMoreOption(@Nullable java.lang.Boolean SupportsMoreOption) {
        this.mSupportsMoreOption = SupportsMoreOption;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(72);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are tracked, so every change notification returns false.
        switch (localFieldId) {
            default:
                return false;
        }
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Flags are copied and cleared under the lock so a setter running during this pass marks a
        // fresh rebind instead of being wiped out.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.jalrezo.masterapp.custom_views.adapters.LayoutFormSelectionItem item = mItem;
        java.lang.Boolean supportsMoreOption = mSupportsMoreOption;
        boolean itemSelectedBoolean = false;
        boolean itemAsNavigationBoolean = false;
        boolean itemShowProBadgeBoolean = false;
        boolean itemShowMoreOptionBoolean = false;
        boolean androidxDatabindingViewDataBindingSafeUnboxSupportsMoreOptionBoolean = false;
        boolean notPremiumMemberBoolean = false;
        com.jalrezo.masterapp.enums.FontEnum itemSelectedFontEnumRgtMediumFontEnumRgtRegular = null;
        int itemSelectedColorFontThemedFontFormButtonColorFontThemedFontBody = 0;
        java.lang.String itemTitle = null;
        java.lang.String itemDescriptionString = null;

        if ((dirtyFlags & 0x7L) != 0) {

            // Item-driven values are recomputed only when the item changed or everything was
            // invalidated (0x1 or 0x4); a null item leaves them at their defaults of false and
            // null.
            if ((dirtyFlags & 0x5L) != 0) {

                if (item != null) {
                    itemTitle = item.getTitle();
                    itemAsNavigationBoolean = item.asNavigation();
                    itemDescriptionString = item.getDescription();
                    itemSelectedBoolean = item.getSelected();
                    itemShowProBadgeBoolean = item.showProBadge();
                }
                // Bits from 0x8 upward record which branch each condition took; of these only 0x40
                // and 0x100 are tested later.
                if (itemSelectedBoolean) {
                    dirtyFlags |= 0x10L;
                    dirtyFlags |= 0x400L;
                } else {
                    dirtyFlags |= 0x8L;
                    dirtyFlags |= 0x200L;
                }
                if (itemShowProBadgeBoolean) {
                    dirtyFlags |= 0x100L;
                } else {
                    dirtyFlags |= 0x80L;
                }
                // Example: a selected item gets the fontFormButton color and the rgtMedium font,
                // an unselected one fontBody and rgtRegular.
                itemSelectedColorFontThemedFontFormButtonColorFontThemedFontBody = itemSelectedBoolean ? getColorFromResource(title, R.color.fontFormButton) : getColorFromResource(title, R.color.fontBody);

                if (itemSelectedBoolean) {
                    itemSelectedFontEnumRgtMediumFontEnumRgtRegular = com.jalrezo.masterapp.enums.FontEnum.rgtMedium;
                } else {
                    itemSelectedFontEnumRgtMediumFontEnumRgtRegular = com.jalrezo.masterapp.enums.FontEnum.rgtRegular;
                }
            }

            // Read when any input changed, not only the item, because the more-option visibility
            // also depends on supportsMoreOption; a null item leaves it false.
            if (item != null) {
                itemShowMoreOptionBoolean = item.showMoreOption();
            }
            if (itemShowMoreOptionBoolean) {
                dirtyFlags |= 0x40L;
            } else {
                dirtyFlags |= 0x20L;
            }
        }
        if ((dirtyFlags & 0x40L) != 0) {
            // Evaluated only when the item asks for the option; safeUnbox turns a null
            // supportsMoreOption into false.
            androidxDatabindingViewDataBindingSafeUnboxSupportsMoreOptionBoolean = androidx.databinding.ViewDataBinding.safeUnbox(supportsMoreOption);
        }
        // The premium status is looked up only when the item wants a badge, and only in a pass
        // where the item changed or everything was invalidated.
        if ((dirtyFlags & 0x100L) != 0) {
            // the pro badge is only shown to non-premium members
            notPremiumMemberBoolean = !com.jalrezo.masterapp.utils.SharedPreferencesUtil.INSTANCE.getIsPremiumMember();
        }

        if ((dirtyFlags & 0x5L) != 0) {
            com.jalrezo.masterapp.bindingadapters.BindingAdaptersKt.setVisibility(this.arrow, itemAsNavigationBoolean);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.description, itemDescriptionString);
            // True only when both hold; for example showProBadge true with a premium member gives
            // false.
            com.jalrezo.masterapp.bindingadapters.BindingAdaptersKt.setVisibility(this.proBadge, (itemShowProBadgeBoolean) ? (notPremiumMemberBoolean) : false);
            this.title.setTextColor(itemSelectedColorFontThemedFontFormButtonColorFontThemedFontBody);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.title, itemTitle);
            com.jalrezo.masterapp.bindingadapters.BindingAdaptersKt.fontType(this.title, itemSelectedFontEnumRgtMediumFontEnumRgtRegular);
        }
        if ((dirtyFlags & 0x7L) != 0) {
            // Example: showMoreOption true with supportsMoreOption null yields false, so both the
            // item and the caller must opt in for the icon.
            com.jalrezo.masterapp.bindingadapters.BindingAdaptersKt.setVisibility(this.moreOption, (itemShowMoreOptionBoolean) ? (androidxDatabindingViewDataBindingSafeUnboxSupportsMoreOptionBoolean) : false);
        }
    }
    // dirty flag: bit 0 item, bit 1 supportsMoreOption, bit 2 invalidateAll
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
