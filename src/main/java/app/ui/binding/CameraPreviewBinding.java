/*
 * Binds a camera preview layout made of a FrameLayout root, a TextView for an optional message and
 * a PreviewView finder. Setting variable 36 stores the text, sets dirty bit 0x1 and requests a
 * rebind. executeBindings then writes the text into the TextView and passes whether it is
 * non-empty to AppUtils.setVisibleOrGone. Bit 0x2, set by invalidateAll, forces the same pass, so
 * a fresh binding applies the current text.
 */
package app.ui.binding;

import android.text.TextUtils;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.camera.view.PreviewView;

import app.util2.AppUtils;

import com.jalrezo.masterapp.R;

import androidx.databinding.ViewDataBinding;

import androidx.databinding.adapters.TextViewBindingAdapter;

public final class CameraPreviewBinding extends SingleTextBinding2 {

	@NonNull
	public static final SparseIntArray sViewsWithIds;
	public long dirtyFlags;

	static {
		sViewsWithIds = new SparseIntArray();
		sViewsWithIds.put(R.id.viewFinder, 2);
	}

	public CameraPreviewBinding(@Nullable final View root) {
		// mapBindings walks root and fills a three-slot array: index 0 is the root FrameLayout,
		// index 1 the TextView and index 2 the viewFinder listed in sViewsWithIds.
		this(root, ViewDataBinding.mapBindings(null, root, 3, null, sViewsWithIds));
	}

	// Takes the views that mapBindings found, so the layout is mapped only once.
	private CameraPreviewBinding(@Nullable final View root, final Object[] bindings) {
		super(null, root, (TextView) bindings[1]);
		// Starts with all bits set; invalidateAll at the end of the constructor replaces this with
		// 2.
		dirtyFlags = -1L;

		final PreviewView viewFinder = (PreviewView) bindings[2];
		textView.setTag(null);
		((FrameLayout) bindings[0]).setTag(null);
		setRootTag(root);
		invalidateAll();
	}

	@Override
	public final void executeBindings() {
		long dirtyFlags;
		synchronized (this) {
			// The flags are read and cleared under the lock, so a setVariable that runs during the
			// view updates marks a new rebind instead of being lost.
			dirtyFlags = this.dirtyFlags;
			this.dirtyFlags = 0L;
		}
		@Nullable final String text = this.text;

		boolean textVisible = false;
		// Either bit 0x1 (text set) or bit 0x2 (invalidateAll) means the text must be applied
		// again. For example, flags 2 gives 2 & 3 = 2, so a fresh binding still writes its text.
		final long textDirty = dirtyFlags & 0x3L;

		if (textDirty != 0L) {
			// Null and empty text both give false here.
			textVisible = !TextUtils.isEmpty(text);
		}

		if (textDirty != 0L) {
			TextViewBindingAdapter.setText(textView, text);
			AppUtils.setVisibleOrGone(textView, textVisible);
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
			dirtyFlags = 2L;
		}

		requestRebind();
	}

	@Override
	public final boolean onFieldChange(
			final int localFieldId, final Object object, final int fieldId) {
		return false;
	}

	@Override
	public final boolean setVariable(final int type, @Nullable final Object value) {
		boolean handled = true;

		if (36 == type) {
			this.text = (String) value;

			synchronized (this) {
				dirtyFlags |= 0x1L;
			}

			notifyPropertyChanged(36);
			requestRebind();
		} else {
			handled = false;
		}

		return handled;
	}
}
