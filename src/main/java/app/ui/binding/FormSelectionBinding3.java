/*
 * Binds a ConstraintLayout root that includes the layout_form_selection layout as a nested
 * binding, which is handed to the superclass as a RecyclerBinding. It has no variables of its own
 * and mostly forwards work to the nested binding. executeBindings runs it, invalidateAll
 * invalidates it, hasPendingBindings also asks it, and setLifecycleOwner passes the owner down.
 * onFieldChange sets bit 1 when the nested binding reports field 0.
 */
package app.ui.binding;

import android.view.View;

import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.lifecycle.LifecycleOwner;

import com.jalrezo.masterapp.R;


import androidx.databinding.ViewDataBinding;

public final class FormSelectionBinding3 extends ItemBinding {

	@Nullable
	public static final IncludedLayouts sIncludes;
	public long dirtyFlags;

	static {
		// Size 2 matches the bindings array. The include sits inside view 0, the root, and its
		// binding is placed at index 1.
		sIncludes = new IncludedLayouts(2);
		sIncludes.setIncludes(
				0,
				new String[]{
						"layout_form_selection"
				},
				new int[]{
						1
				},
				new int[]{
						R.layout.layout_form_selection
				}
		);
	}

	public FormSelectionBinding3(@Nullable final View root) {
		this(root, mapBindings(null, root, 2, sIncludes, null));
	}

	// Takes the views that mapBindings found, so the layout is mapped only once.
	private FormSelectionBinding3(@Nullable final View root, final Object[] bindings) {
		super(null, root, (RecyclerBinding) bindings[1]);
		dirtyFlags = -1L;

		// setContainedBinding makes the nested binding send its rebind requests through this
		// binding.
		if (item != null) {
			setContainedBinding(item);
		}

		((ConstraintLayout) bindings[0]).setTag(null);
		setRootTag(root);
		invalidateAll();
	}

	@Override
	protected final void executeBindings() {
		synchronized (this) {
			dirtyFlags = 0L;
		}

		// Clears this binding's own flags first, then lets the nested binding apply whatever it
		// has pending.
		executeBindingsOn(item);
	}

	@Override
	public final boolean hasPendingBindings() {
		synchronized (this) {
			if (dirtyFlags != 0L) {
				return true;
			}
		}

		if (item.hasPendingBindings()) {
			return true;
		}

		return false;
	}

	@Override
	public final void invalidateAll() {
		synchronized (this) {
			dirtyFlags = 2L;
		}

		// The nested binding is invalidated as well; otherwise executeBindingsOn(item) could find
		// nothing to apply there.
		item.invalidateAll();
		requestRebind();
	}

	@Override
	protected final boolean onFieldChange(
			final int localFieldId, final Object object, final int fieldId) {
		switch (localFieldId) {
			case 0:
				final RecyclerBinding variable = (RecyclerBinding) object;

				// Field id 0 stands for a change to the whole nested object, and any other field
				// id is ignored.
				if (fieldId == 0) {
					synchronized (this) {
						dirtyFlags |= 1L;
					}

					return true;
				}

				return false;
		}

		return false;
	}

	@Override
	public final void setLifecycleOwner(@Nullable final LifecycleOwner owner) {
		super.setLifecycleOwner(owner);
		item.setLifecycleOwner(owner);
	}

	@Override
	public final boolean setVariable(final int type, @Nullable final Object value) {
		// Accepts any variable id without storing it.
		return true;
	}
}
