package app.ui.binding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.jalrezo.masterapp.projects.archive.ArchivedObjectsViewModel;

/**
 * Base binding of layout fragment_archived_objects (written from its Impl, ArchivedObjectsBinding, and its
 * screen, archive/ArchivedObjectsFragment): the app bar, the list, the loading indicator and the root.
 */
public abstract class ArchivedObjectsBindingBase extends ViewDataBinding {
    public final AppBarDualBinding appBar;
    public final RecyclerView list;
    public final LayoutLoadingIndicatorBinding loadingIndicator;
    public final LinearLayout rootLayout;
    public ArchivedObjectsViewModel viewModel;

    public ArchivedObjectsBindingBase(DataBindingComponent bindingComponent, View root, AppBarDualBinding appBar,
            RecyclerView list, LayoutLoadingIndicatorBinding loadingIndicator, LinearLayout rootLayout) {
        super(bindingComponent, root, 3);
        this.appBar = appBar;
        this.list = list;
        this.loadingIndicator = loadingIndicator;
        this.rootLayout = rootLayout;
    }
}
