/*
 * Abstract binding that exposes the layout's RecyclerView and declares no observed local fields,
 * as the 0 passed to the superclass shows.
 */
package app.ui.binding;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class RecyclerItemBinding extends ViewDataBinding {
    public final RecyclerView recyclerView;

    public RecyclerItemBinding(DataBindingComponent dataBindingComponent, View view, RecyclerView recyclerView) {
        super(dataBindingComponent, view, 0);
        this.recyclerView = recyclerView;
    }
}
