/*
 * Base for the project popup binding that keeps the root RelativeLayout and five included
 * ImageStatusBinding rows, plus the toggle-state model and the expanded flag. Both setters are
 * abstract so the concrete binding sets its own dirty bits and rebinds; ProjectPopupBinding maps
 * each variable to one bit.
 */
package app.ui.binding;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import app.settings.SortToggleViewModel;

public abstract class ProjectPopupBindingBase extends ViewDataBinding {
    public static final int NO_ID = 0;

    public final ImageStatusBinding headerItem;
    public final ImageStatusBinding titleItem;
    public final RelativeLayout rootLayout;
    public final ImageStatusBinding detailsItem;
    public final ImageStatusBinding statusItem;
    public final ImageStatusBinding actionItem;

    public SortToggleViewModel toggleState;

    /**
     * Boxed, so it may be null; ProjectPopupBinding unboxes it with safeUnbox, which treats null
     * as false.
     */
    public Boolean expanded;

    public ProjectPopupBindingBase(DataBindingComponent bindingComponent,
                                   View root,
                                   ImageStatusBinding headerItem,
                                   ImageStatusBinding titleItem,
                                   RelativeLayout rootLayout,
                                   ImageStatusBinding detailsItem,
                                   ImageStatusBinding statusItem,
                                   ImageStatusBinding actionItem) {
        // 6 reserves observer slots 0 to 5, matching the cases ProjectPopupBinding handles in
        // onFieldChange.
        super(bindingComponent, root, 6);
        this.headerItem = headerItem;
        this.titleItem = titleItem;
        this.rootLayout = rootLayout;
        this.detailsItem = detailsItem;
        this.statusItem = statusItem;
        this.actionItem = actionItem;
    }

    public abstract void setToggleState(SortToggleViewModel toggleState);

    public abstract void setExpanded(Boolean expanded);
}
