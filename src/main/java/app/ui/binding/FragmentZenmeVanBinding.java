/*
 * Maps the ABV recording screen's root, looks up its recordings list and binds the included
 * no-data panel. With no variables or observables, a rebind only clears the dirty flag.
 */
package app.ui.binding;

import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.jalrezo.masterapp.R;

/**
 * Binding of layout fragment_abv_recording, written by hand in the generated form: the ABV recording detail's
 * recordings list and its included no-data panel (`nodata`); nothing is bound.
 */
public class FragmentZenmeVanBinding extends ViewDataBinding {

    public long dirtyFlags;

    public final RecyclerView listRecordings;
    public final LayoutAbvRecordingNodataBinding nodata;

    public FragmentZenmeVanBinding(View root) {
        super(null, root, 0);
        // There is one slot: bindings[0] is the root, whose tag is then cleared. The list and the
        // panel are found by id instead.
        Object[] bindings = mapBindings(null, root, 1, null, null);
        ((View) bindings[0]).setTag(null);
        listRecordings = root.findViewById(R.id.list_recordings);
        // The included panel gets its own binding, built from the view with id nodata.
        nodata = LayoutAbvRecordingNodataBinding.bind(root.findViewById(R.id.nodata));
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
        // The base was given zero observable slots, so no field change can arrive, and both this
        // method and setVariable refuse.
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            this.dirtyFlags = 0L;
        }
    }
}
