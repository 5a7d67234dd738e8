/*
 * Looks up the tools-result screen's views by id and writes the view model's three observable
 * values into the value, unit and description texts. It does this when a RecordingViewModel is set
 * or when one of those observables changes. A single dirty flag drives the work: setVariable,
 * onFieldChange and invalidateAll raise it and request a rebind, and executeBindings clears it and
 * rewrites all three texts.
 */
package app.ui.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import app.recording.RecordingViewModel;
import app.views.MeasureLineView;
import com.jalrezo.masterapp.BR;
import com.jalrezo.masterapp.R;

/**
 * Binding of layout fragment_tools_result, written by hand in the generated form from its screen
 * (ToolsResultFragment): the result's value, unit and description of the view model ("viewModel"), the
 * swipe-up hint line, the detail cards' holder and the screenshot/share buttons.
 */
public class FragmentToolsResultBinding extends ViewDataBinding {

    public final TextView resultValue;
    public final TextView resultUnit;
    public final TextView resultDescription;
    public final MeasureLineView touchIcon;
    public final MeasureLineView line;
    public final FrameLayout detailResultHolder;
    public final ImageButton screenshotButton;
    public final ImageButton shareButton;
    public RecordingViewModel viewModel;
    public long dirtyFlags;

    public FragmentToolsResultBinding(View root) {
        // The three observable slots, ids 0 to 2, hold the view model's name input, value input
        // and description text.
        super(null, root, 3);
        resultValue = root.findViewById(R.id.resultValue);
        resultUnit = root.findViewById(R.id.resultUnit);
        resultDescription = root.findViewById(R.id.resultDescription);
        touchIcon = root.findViewById(R.id.touchIcon);
        line = root.findViewById(R.id.line);
        detailResultHolder = root.findViewById(R.id.detailResultHolder);
        screenshotButton = root.findViewById(R.id.screenshotButton);
        shareButton = root.findViewById(R.id.shareButton);
        root.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.dirtyFlags != 0L;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Any change in any registered slot marks the whole binding dirty, and returning true
        // makes ViewDataBinding schedule the rebind.
        synchronized (this) {
            this.dirtyFlags = 1L;
        }
        return true;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        if (variableId != BR.viewModel) return false;
        // The cast throws ClassCastException for a value that is not a RecordingViewModel. A null
        // value is stored, and the next rebind then returns early and leaves the texts as they
        // are.
        viewModel = (RecordingViewModel) variable;
        synchronized (this) {
            this.dirtyFlags = 1L;
        }
        notifyPropertyChanged(BR.viewModel);
        requestRebind();
        return true;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // The flag is cleared before the values are read, so a change that arrives while the
            // texts are being written raises it again and brings another rebind.
            this.dirtyFlags = 0L;
        }
        RecordingViewModel model = viewModel;
        if (model == null) return;
        updateRegistration(0, model.getNameInput());
        updateRegistration(1, model.getValueInput());
        updateRegistration(2, model.getDescriptionText());
        // resultValue shows the name input and resultUnit shows the value input. For example, a
        // value input holding 12.5 puts "12.5" in the unit text.
        resultValue.setText(text(model.getNameInput().getValue()));
        resultUnit.setText(text(model.getValueInput().getValue()));
        resultDescription.setText(text(model.getDescriptionText().getValue()));
    }

    /**
     * Null becomes the empty string; any other value becomes its toString().
     */
    private static String text(Object value) {
        return value == null ? "" : value.toString();
    }
}
