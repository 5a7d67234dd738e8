/*
 * Concrete binding for the ComposeView layout with no variables. Because the content is drawn by
 * Compose, executeBindings only clears the pending flag that invalidateAll sets.
 */
package app.ui.binding;

import android.view.View;

import androidx.annotation.Nullable;
import androidx.compose.ui.platform.ComposeView;

import androidx.databinding.DataBindingComponent;

public final class ComposeViewBinding extends ComposeBinding2 {

	/**
	 * Holds 1 after invalidateAll until executeBindings runs; hasPendingBindings reports true
	 * while it is nonzero.
	 */
	public long dirtyFlags;

	public ComposeViewBinding(final DataBindingComponent bindingComponent, final View root, final ComposeView composeView) {
		super(bindingComponent, root, composeView);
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

	@Override
	public final boolean setVariable(final int type, @Nullable final Object value) {
		// Accepts every variable id as handled without storing the value.
		return true;
	}
}
