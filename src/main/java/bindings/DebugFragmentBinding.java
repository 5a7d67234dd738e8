/*
 * Binds the debug menu's views once, in the constructor, by looking each id up under the given
 * root. Nine rows are each wrapped in their own LayoutFormStandardElementBinding, and the two
 * inputs stay plain EditTexts. The binding declares no variables and observes no fields, so its
 * ViewDataBinding overrides turn away every variable and field-change call and leave all binding
 * work to the rows.
 */
package bindings;

import android.view.View;
import android.widget.EditText;

import androidx.databinding.ViewDataBinding;

import com.jalrezo.masterapp.R;
import com.jalrezo.masterapp.databinding.LayoutFormStandardElementBinding;

/**
 * The binding of the newer debug menu (fragment_debug_menu), written from its callers (DebugClickListener's
 * environment rows, com.jalrezo.masterapp.debug.views.DebugFragment): one standard row a button and the two
 * inputs of the view model's int and long settings.
 */
public class DebugFragmentBinding extends ViewDataBinding {
    public final LayoutFormStandardElementBinding logs;
    public final LayoutFormStandardElementBinding triggerWarning;
    public final LayoutFormStandardElementBinding triggerError;
    public final LayoutFormStandardElementBinding firebaseEnvironmentLayout;
    public final LayoutFormStandardElementBinding cloudEnvironmentLayout;
    public final LayoutFormStandardElementBinding smartRefSync;
    public final LayoutFormStandardElementBinding logDownload;
    public final LayoutFormStandardElementBinding subscription;
    public final LayoutFormStandardElementBinding registerDevice;
    public final EditText intInput;
    public final EditText longInput;

    /**
     * The 0 tells ViewDataBinding that this binding tracks no observable fields, which matches
     * onFieldChange always answering false.
     */
    public DebugFragmentBinding(Object component, View root) {
        super(component, root, 0);
        logs = row(root, R.id.logs);
        triggerWarning = row(root, R.id.triggerWarning);
        triggerError = row(root, R.id.triggerError);
        firebaseEnvironmentLayout = row(root, R.id.firebaseEnvironmentLayout);
        cloudEnvironmentLayout = row(root, R.id.cloudEnvironmentLayout);
        smartRefSync = row(root, R.id.smartRefSync);
        logDownload = row(root, R.id.logDownload);
        subscription = row(root, R.id.subscription);
        registerDevice = row(root, R.id.registerDevice);
        intInput = root.findViewById(R.id.intInput);
        longInput = root.findViewById(R.id.longInput);
    }

    /**
     * The id is that of the included row's root view; bind wraps that view so the row's own views
     * and variables can be reached.
     */
    private static LayoutFormStandardElementBinding row(View root, int id) {
        return LayoutFormStandardElementBinding.bind(root.findViewById(id));
    }

    // The rows are bindings of their own and rebind themselves.
    @Override
    protected void executeBindings() {
    }

    @Override
    public void invalidateAll() {
        // Only schedules a rebind; since executeBindings is empty, nothing on this binding itself
        // changes.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object value) {
        // False tells the caller that no variable with that id exists here; for example,
        // setVariable(BR.viewModel, model) is turned away.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
