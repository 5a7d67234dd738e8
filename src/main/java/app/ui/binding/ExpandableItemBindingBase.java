/*
 * Base for a binding of an expandable layout that keeps a root RelativeLayout and three included
 * popup-item bindings. The toggle-state setter is abstract, so each subclass decides which dirty
 * bits a new model marks.
 */
package app.ui.binding;

import com.jalrezo.masterapp.databinding.ItemProjectsListViewPopupwindowBinding;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import app.settings.SortToggleViewModel;

public abstract class ExpandableItemBindingBase extends ViewDataBinding {

    public final ItemProjectsListViewPopupwindowBinding titleItem;
    public final ItemProjectsListViewPopupwindowBinding headerItem;
    public final RelativeLayout rootLayout;
    public final ItemProjectsListViewPopupwindowBinding detailsItem;

    public SortToggleViewModel toggleState;

    /**
     * Parameters arrive as root layout, header, title, details, which differs from the field
     * order, so callers must pass the included bindings in this sequence.
     */
    public ExpandableItemBindingBase(DataBindingComponent bindingComponent, View root, RelativeLayout rootLayout,
                                     ItemProjectsListViewPopupwindowBinding headerItem, ItemProjectsListViewPopupwindowBinding titleItem, ItemProjectsListViewPopupwindowBinding detailsItem) {
        // 4 reserves observer slots 0 to 3 for updateRegistration.
        super(bindingComponent, root, 4);
        this.rootLayout = rootLayout;
        this.headerItem = headerItem;
        this.titleItem = titleItem;
        this.detailsItem = detailsItem;
    }

    public abstract void setToggleState(SortToggleViewModel toggleState);
}
