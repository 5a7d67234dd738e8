/*
 * Binds a BoundView's title and detail to two text views, hiding the title and centring the detail
 * when the title is empty. setItem sets bit 1 and invalidateAll sets bit 2. executeBindings runs
 * the update when either bit is set, reading both fields from the item, or using null when the
 * item is null.
 */
package app.ui.binding;

import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.feed.view.BoundView;

public final class TitleSubtitleBindingImpl extends TitleSubtitleBinding {

	public long mDirtyFlags = -1L;

	public TitleSubtitleBindingImpl(View root) {
		this(root, androidx.databinding.ViewDataBinding.mapBindings(null, root, 3, null, null));
	}

	private TitleSubtitleBindingImpl(View root, Object[] bindings) {
		// Slot 2 is the title and slot 1 the detail; slot 0 is the root layout.
		super(null, root, (TextView) bindings[2], (TextView) bindings[1]);
		this.titleView.setTag(null);
		this.detailView.setTag(null);
		((LinearLayout) bindings[0]).setTag(null);
		setRootTag(root);
		invalidateAll();
	}

	@Override
	public final void executeBindings() {
		long j;
		int visibility = 0;
		int textAlignment;
		String title = null;
		String detail;
		synchronized (this) {
			j = this.mDirtyFlags;
			this.mDirtyFlags = 0;
		}
		BoundView boundView = this.item;
		if ((j & 3) != 0) {
			if (boundView != null) {
				title = boundView.title;
				detail = boundView.detail;
			} else {
				detail = null;
			}
			// Null and "" both count as empty, so a null item also hides the title.
			boolean titleEmpty = TextUtils.isEmpty(title);
			if ((j & 3) != 0) {
				if (titleEmpty) {
					j |= 40;
				} else {
					j |= 20;
				}
			}
			if (titleEmpty) {
				// 8 is View.GONE, so an empty title gives up its space.
				visibility = 8;
			}
			if (titleEmpty) {
				// 4 is View.TEXT_ALIGNMENT_CENTER and 5 is TEXT_ALIGNMENT_VIEW_START. A title of
				// "" centres the detail, while "Info" aligns it to the start.
				textAlignment = 4;
			} else {
				textAlignment = 5;
			}
		} else {
			detail = null;
			textAlignment = 0;
		}
		if ((j & 3) != 0) {
			androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleView, title);
			this.titleView.setVisibility(visibility);
			androidx.databinding.adapters.TextViewBindingAdapter.setText(this.detailView, detail);
			// setTextAlignment needs API 17.
			if (androidx.databinding.ViewDataBinding.getBuildSdkInt() >= 17) {
				this.detailView.setTextAlignment(textAlignment);
			}
		}
	}

	@Override
	public final boolean hasPendingBindings() {
		synchronized (this) {
			if (this.mDirtyFlags == 0) {
				return false;
			}
		}
		return true;
	}

	@Override
	public final void invalidateAll() {
		synchronized (this) {
			this.mDirtyFlags = 2;
		}
		requestRebind();
	}

	@Override
	public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
		return false;
	}

	@Override
	public final void setItem(BoundView item) {
		this.item = item;
		synchronized (this) {
			this.mDirtyFlags |= 1;
		}
		notifyPropertyChanged(59);
		requestRebind();
	}

	@Override
	public final boolean setVariable(int variableId, Object variable) {
		if (59 != variableId) {
			return false;
		}
		setItem((BoundView) variable);
		return true;
	}
}
