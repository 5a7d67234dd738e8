/*
 * Abstract binding for a projects-list popup: it holds two popup item bindings, an expandable
 * sorting binding, the RelativeLayout container, a Boolean flag and a SortToggleViewModel, and
 * reserves four observable slots, which the subclass assigns to the three child bindings and the
 * style data.
 */
package app.ui.binding;

import com.jalrezo.masterapp.databinding.ItemProjectsListViewPopupwindowBinding;
import android.view.View;
import android.widget.RelativeLayout;

import app.settings.SortToggleViewModel;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public abstract class ProjectsListBinding extends ViewDataBinding {

    public static final int DEFAULT_FLAGS = 0;

    public final ItemProjectsListViewPopupwindowBinding firstMenu;

    public final ItemProjectsListViewPopupwindowBinding thirdMenu;

    public Boolean flag;

    public SortToggleViewModel styleData;

    public final RelativeLayout container;

    public final ExpandableItemBindingBase secondMenu;

    /**
     * Parameter order differs from the fields: firstMenu, container, secondMenu, thirdMenu.
     */
    public ProjectsListBinding(DataBindingComponent component, View root, ItemProjectsListViewPopupwindowBinding firstMenu, RelativeLayout container, ExpandableItemBindingBase secondMenu, ItemProjectsListViewPopupwindowBinding thirdMenu) {
        super(component, root, 4);
        this.firstMenu = firstMenu;
        this.container = container;
        this.secondMenu = secondMenu;
        this.thirdMenu = thirdMenu;
    }

    public abstract void setFlag(Boolean flag);

    public abstract void setStyleData(SortToggleViewModel styleData);
}
