package app.ui.binding;

import android.view.View;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;

import com.jalrezo.masterapp.databinding.LayoutFormSelectionBinding;

/**
 * The generated base binding of fragment_measurement_unit_dialog (the unit picker): the drag handle, the included
 * layout_form_selection list, the "more units" button and the scrolling root. Written from FormSelectionBinding and
 * MeasurementUnitDialogFragment, its callers.
 */
public abstract class FormSelectionBindingBase extends androidx.databinding.ViewDataBinding {

	public final View dragHandle;
	public final LayoutFormSelectionBinding formSelection;
	public final TextView moreUnits;
	public final NestedScrollView scrollView;

	public FormSelectionBindingBase(androidx.databinding.DataBindingComponent bindingComponent, View root, View dragHandle,
									LayoutFormSelectionBinding formSelection, TextView moreUnits, NestedScrollView scrollView) {
		super(bindingComponent, root, 1);
		this.dragHandle = dragHandle;
		this.formSelection = formSelection;
		this.moreUnits = moreUnits;
		this.scrollView = scrollView;
	}
}
