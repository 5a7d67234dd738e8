package app.ui.binding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.jalrezo.masterapp.custom_views.views.CustomSegmentControlInterface;

import java.util.List;

import kotlin.jvm.functions.Function1;

/**
 * The generated base of layout_horizontal_picker_scrollview's binding (missing, written from HorizontalPickerBinding):
 * the row the picker items go into and its three variables, the picked item, the click callback and the items.
 */
public abstract class PickerBindingBase extends ViewDataBinding {
    public final LinearLayout itemsLayout;
    @Nullable
    public CustomSegmentControlInterface model;
    @Nullable
    public Function1 callback;
    @Nullable
    public List items;

    protected PickerBindingBase(DataBindingComponent bindingComponent, View root, LinearLayout itemsLayout) {
        super(bindingComponent, root, 0);
        this.itemsLayout = itemsLayout;
    }
}
