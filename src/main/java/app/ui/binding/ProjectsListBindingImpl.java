/*
 * Drives a popup of three included menu bindings: the first and third get fixed texts and icons on
 * a full rebind, the flag goes to setVisibleOrGone for popupView and the third menu, and the style
 * data goes to the second menu's toggle state. setFlag and setStyleData mark bits and request a
 * rebind; executeBindings applies the dirty parts and then runs each child's pending bindings.
 * invalidateAll, hasPendingBindings and setLifecycleOwner forward to all three children so parent
 * and children stay in step.
 */
package app.ui.binding;

import com.jalrezo.masterapp.databinding.ItemProjectsListViewPopupwindowBinding;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.lifecycle.LifecycleOwner;

import app.settings.SortToggleViewModel;
import app.util2.AppUtils;
import com.jalrezo.masterapp.R;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.databinding.ViewDataBinding;

public final class ProjectsListBindingImpl extends ProjectsListBinding {

    public final View popupView;

    /**
     * Bits: 0x1, 0x2 and 0x4 for changes in the first, third and second menu, 0x8 style data, 0x10
     * flag, 0x20 full rebind; the constructor's invalidateAll replaces the all-ones start with
     * 0x20.
     */
    public long dirtyFlags = -1L;

    public static final IncludedLayouts POPUP_INCLUDES = new IncludedLayouts(6);

    static
    {
        // Index 1, the LinearLayout, includes two item layouts at indices 3 and 4 and the sorting
        // layout at 5.
        POPUP_INCLUDES.setIncludes(1, new String[] { "item_projects_list_view_popupwindow", "item_projects_list_view_popupwindow", "layout_list_view_sorting_popupwindow" }, new int[] { 3, 4, 5 }, new int[] { R.layout.item_projects_list_view_popupwindow, R.layout.item_projects_list_view_popupwindow, R.layout.layout_list_view_sorting_popupwindow });
    }

    public ProjectsListBindingImpl(View root) {
        this(root, mapBindings(null, root, 6, POPUP_INCLUDES, null));
    }

    // Receives the views mapped once from the root layout.
    private ProjectsListBindingImpl(View root, Object[] os) {
        // Slot 0 is the container, 1 the LinearLayout, 2 popupView, 3 firstMenu, 4 thirdMenu, 5
        // secondMenu; each child is attached with setContainedBinding.
        super(null, root, (ItemProjectsListViewPopupwindowBinding)os[3], (RelativeLayout)os[0], (ExpandableItemBindingBase)os[5], (ItemProjectsListViewPopupwindowBinding)os[4]);
        final ViewDataBinding firstMenu = this.firstMenu;
        if (firstMenu != null) {
            setContainedBinding(firstMenu);
        }
        final LinearLayout mboundView1 = (LinearLayout)os[1];
        mboundView1.setTag(null);
        this.popupView = (View)os[2];
        this.popupView.setTag(null);
        this.container.setTag(null);
        final ViewDataBinding secondMenu = this.secondMenu;
        if (secondMenu != null) {
            setContainedBinding(secondMenu);
        }
        final ViewDataBinding thirdMenu = this.thirdMenu;
        if (thirdMenu != null) {
            setContainedBinding(thirdMenu);
        }
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public final void setFlag(Boolean flag) {
        this.flag = flag;
        synchronized(this) {
            // Bit 0x10 feeds the 0x30 visibility mask in executeBindings.
            this.dirtyFlags |= 0x10;
        }
        this.notifyPropertyChanged(99);
        requestRebind();
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags;
        Boolean flag;
        boolean flagSafeUnbox;
        SortToggleViewModel styleData;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        flag = this.flag;
        flagSafeUnbox = false;
        styleData = this.styleData;
        // Worked case: setFlag(null) sets 0x10, safeUnbox yields false, and both popupView and the
        // third menu's root receive false.
        flagSafeUnbox = ((dirtyFlags & 0x30L) != 0L) ? ViewDataBinding.safeUnbox(flag) : flagSafeUnbox;
        // Labels and icons are set only on a full rebind; later flag or style changes leave them
        // as they are.
        if((dirtyFlags & 0x20) != 0) {
            this.firstMenu.setText(getRoot().getResources().getString(R.string.create));
            this.firstMenu.setImage(AppCompatResources.getDrawable(getRoot().getContext(), R.drawable.icv_add));
            this.thirdMenu.setText(getRoot().getResources().getString(R.string.styles));
            this.thirdMenu.setImage(AppCompatResources.getDrawable(getRoot().getContext(), R.drawable.ic_list));
        }
        if ((dirtyFlags & 0x30L) != 0L) {
            AppUtils.setVisibleOrGone(this.popupView, flagSafeUnbox);
            AppUtils.setVisibleOrGone(this.thirdMenu.getRoot(), flagSafeUnbox);
        }
        // Mask 0x28 is style data or a full rebind.
        if ((dirtyFlags & 0x28L) != 0L) {
            this.secondMenu.setToggleState(styleData);
        }
        // Children run their own pending bindings on every pass, after the parent has set their
        // inputs, so the values set above reach their views now.
        this.firstMenu.executePendingBindings();
        this.thirdMenu.executePendingBindings();
        this.secondMenu.executePendingBindings();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            if(this.dirtyFlags != 0) {
                return true;
            }
        }
        // Checks its own bits first, then each child in turn, and reports true on the first dirty
        // one.
        if(this.firstMenu.hasPendingBindings()) {
            return true;
        }
        if(this.thirdMenu.hasPendingBindings()) {
            return true;
        }
        if(this.secondMenu.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
            // Bit 0x20 is in every mask, and each child is invalidated too so the whole popup
            // rebinds in one pass.
            this.dirtyFlags = 0x20;
        }
        this.firstMenu.invalidateAll();
        this.thirdMenu.invalidateAll();
        this.secondMenu.invalidateAll();
        requestRebind();
    }

    @Override
    protected final boolean onFieldChange(int localFieldId, Object variable, int fieldId) {
        // Local slots 0 to 3 map to firstMenu, thirdMenu, secondMenu and styleData; each handler
        // marks its bit only for property 0 and returns false otherwise.
        switch(localFieldId) {
        case 0: {
            return this.onChangeFirstMenu((ItemProjectsListViewPopupwindowBinding)variable, fieldId);
        }
        case 1: {
            return this.onChangeThirdMenu((ItemProjectsListViewPopupwindowBinding)variable, fieldId);
        }
        case 2: {
            return this.onChangeSecondMenu((ExpandableItemBindingBase)variable, fieldId);
        }
        case 3: {
            return this.onChangeStyleData((SortToggleViewModel)variable, fieldId);
        }
        }
        return false;
    }
    private boolean onChangeFirstMenu(ItemProjectsListViewPopupwindowBinding firstMenu, int fieldId) {
        switch(fieldId) {
        case 0: {
            synchronized(this) {
                this.dirtyFlags |= 0x1;
            }
            return true;
        }
        }
        return false;
    }
    private boolean onChangeThirdMenu(ItemProjectsListViewPopupwindowBinding thirdMenu, int fieldId) {
        switch(fieldId) {
        case 0: {
            synchronized(this) {
                this.dirtyFlags |= 0x2;
            }
            return true;
        }
        }
        return false;
    }
    private boolean onChangeSecondMenu(ExpandableItemBindingBase secondMenu, int fieldId) {
        switch(fieldId) {
        case 0: {
            synchronized(this) {
                this.dirtyFlags |= 0x4;
            }
            return true;
        }
        }
        return false;
    }
    private boolean onChangeStyleData(SortToggleViewModel styleData, int fieldId) {
        switch(fieldId) {
        case 0: {
            synchronized(this) {
                this.dirtyFlags |= 0x8;
            }
            return true;
        }
        }
        return false;
    }

    @Override
    public final void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Children get the same owner so their lifecycle-aware bindings follow this one.
        this.firstMenu.setLifecycleOwner(lifecycleOwner);
        this.thirdMenu.setLifecycleOwner(lifecycleOwner);
        this.secondMenu.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public final boolean setVariable(int variableId, Object variable) {
        // Accepts variable ids 99 (flag) and 93 (style data); others return false.
        if(99 == variableId) {
            this.setFlag((Boolean)variable);
        }
        else if(93 == variableId) {
            this.setStyleData((SortToggleViewModel)variable);
        }
        else {
            return false;
        }
        return true;
    }

    @Override
    public final void setStyleData(SortToggleViewModel styleData) {
        // styleData (a view model, no Observable) is not registered; onChangeStyleData stays unreached.
        this.styleData = styleData;
        // Bit 0x8 makes the next pass call setToggleState on the second menu.
        synchronized(this) {
            this.dirtyFlags |= 0x8;
        }
        this.notifyPropertyChanged(93);
        requestRebind();
    }
}
