/*
 * Binds a layout whose root holds a LinearLayout and the two views listed in sViewsWithIds, and it
 * has no bindable variables. Its dirty flag only records that a rebind was requested.
 * executeBindings clears that flag and writes nothing to any view.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.jalrezo.masterapp.R;

import androidx.databinding.DataBindingComponent;

public final class ActionBarBinding extends SingleLayoutBinding {

	/**
	 * Maps the layout's view ids to binding slots 1 and 2.
	 */
	@NonNull
	public static final SparseIntArray sViewsWithIds;

	static {
		sViewsWithIds = new SparseIntArray();
		sViewsWithIds.put(R.id.actionBar, 1);
		sViewsWithIds.put(R.id.icons, 2);
	}

	/**
	 * Nonzero means a rebind is pending. invalidateAll sets it to 1, executeBindings resets it to
	 * 0, and hasPendingBindings reads it.
	 */
	public long dirtyFlags;

	public ActionBarBinding(final DataBindingComponent bindingComponent, final View root, final LinearLayout linearLayout) {
		super(bindingComponent, root, linearLayout);
	}

	@Override
	public final void executeBindings() {
		synchronized (this) {
			dirtyFlags = 0L;
		}
	}

	@Override
	public final boolean hasPendingBindings() {
		synchronized (this) {
			if (dirtyFlags != 0L) {
				return true;
			}
		}

		return false;
	}

	@Override
	public final void invalidateAll() {
		synchronized (this) {
			dirtyFlags = 1L;
		}

		requestRebind();
	}

	@Override
	public final boolean onFieldChange(final int localFieldId, final Object object, final int fieldId) {
		return false;
	}

	/**
	 * Reports every variable id as handled, though no value is stored.
	 */
	@Override
	public final boolean setVariable(final int type, @Nullable final Object value) {
		return true;
	}
}
