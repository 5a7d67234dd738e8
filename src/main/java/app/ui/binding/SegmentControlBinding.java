/*
 * Binds a segmented control: one LinearLayout filled with a row per item. setVariable stores the
 * adapter (bit 0x2), the selection callback (0x4) or the item list (0x8) and then requests a
 * rebind; invalidateAll sets bit 0x10. executeBindings sets the layout's weight sum to the item
 * count when the list bit or the invalidation bit is set. It rebuilds the rows through
 * AppUtils.inflateItems when any of the four bits is set.
 */
package app.ui.binding;

import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.util2.AppUtils;

import com.jalrezo.masterapp.R;

import java.util.List;

import androidx.databinding.ViewDataBinding;

import com.jalrezo.masterapp.custom_views.views.CustomSegmentControlInterface;

import kotlin.jvm.functions.Function1;

public final class SegmentControlBinding extends ListBinding {

	@NonNull
	public final LinearLayout segmentLayout;
	public long dirtyFlags;

	public SegmentControlBinding(@Nullable final View root) {
		super(null, root, 0);
		// All bits are set until invalidateAll, at the end of the constructor, replaces them with
		// 16.
		dirtyFlags = -1L;
		// One slot only: the root LinearLayout is the single mapped view.
		final Object[] bindings = ViewDataBinding.mapBindings(null, root, 1, null, null);
		segmentLayout = (LinearLayout) bindings[0];
		segmentLayout.setTag(null);
		setRootTag(root);
		invalidateAll();
	}

	@Override
	public final void executeBindings() {
		long dirtyFlags;
		synchronized (this) {
			dirtyFlags = this.dirtyFlags;
			this.dirtyFlags = 0L;
		}

		@Nullable final CustomSegmentControlInterface itemAdapter = this.itemAdapter;
		@Nullable final Function1 selection = this.selection;
		@Nullable final List items = this.items;
		// 0x1E covers bits 0x2, 0x4, 0x8 and 0x10, so a change of adapter, callback or list, or a
		// full invalidation, each requires the rows to be rebuilt.
		final long itemsDirty = dirtyFlags & 0x1EL;

		int size = 0;
		if (itemsDirty != 0L) {
			// 0x18 is the list bit or the invalidation bit, and a null list keeps size at 0. For
			// example, flags 0x8 with five items give a weight sum of 5, while flags 0x2 alone
			// leave the weight sum untouched.
			if ((dirtyFlags & 0x18L) != 0x0L && items != null) {
				size = items.size();
			}
		}

		if ((dirtyFlags & 0x18L) != 0x0L) {
			segmentLayout.setWeightSum(size);
		}

		if (itemsDirty != 0L) {
			// All three snapshot values are passed even when only one changed, so the rows are
			// rebuilt as a whole.
			AppUtils.inflateItems(segmentLayout, items, itemAdapter, R.layout.item_custom_segment_control, selection);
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
			dirtyFlags = 16L;
		}

		requestRebind();
	}

	@Override
	public final boolean onFieldChange(
			final int localFieldId, final Object object, final int fieldId) {
		return false;
	}

	@Override
	public final boolean setVariable(int type, @Nullable Object value) {
		boolean handled = true;
		// Returns true for ids 53, 21, 57 and 54 and false for any other id, so a caller can tell
		// unknown ids apart.
		if (53 == type) {
			// accepted, but not bound to any view
			value = (Drawable) value;
		} else if (21 == type) {
			itemAdapter = (CustomSegmentControlInterface) value;

			synchronized (this) {
				dirtyFlags |= 0x2L;
			}

			notifyPropertyChanged(21);
			requestRebind();
		} else if (57 == type) {
			this.selection = (Function1) value;

			synchronized (this) {
				dirtyFlags |= 0x4L;
			}

			notifyPropertyChanged(57);
			requestRebind();
		} else if (54 == type) {
			this.items = (List) value;

			synchronized (this) {
				dirtyFlags |= 0x8L;
			}

			notifyPropertyChanged(54);
			requestRebind();
		} else {
			handled = false;
		}

		return handled;
	}
}
