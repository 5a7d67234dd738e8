package app.ui.binding;

import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.feed.view.BoundView;

/**
 * Dirty bits are 1 for the item and 2 for a full rebind.
 */
public final class TitleSubtitleBindingImpl extends TitleSubtitleBinding {

	public long mDirtyFlags = -1L;

	public TitleSubtitleBindingImpl(View root) {
		Object[] bindings = r2.r_2.k(root, 3, null, null);
		super(null, root, (TextView) bindings[2], (TextView) bindings[1]);
		this.titleView.setTag(null);
		this.detailView.setTag(null);
		((LinearLayout) bindings[0]).setTag(null);
		q(root);
		i();
	}

	@Override
	public final void c() {
		long j;
		int visibility = 0;
		int textAlignment;
		// title stays null when the item is null, and the empty check below treats that as empty.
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
			// A null or empty title hides the title view (8 is View.GONE) and centres the detail
			// text (alignment 4). Otherwise alignment 5 aligns the detail to view start. Bits 20
			// and 40 are set only on the local copy.
			boolean titleEmpty = TextUtils.isEmpty(title);
			if ((j & 3) != 0) {
				if (titleEmpty) {
					j |= 40;
				} else {
					j |= 20;
				}
			}
			if (titleEmpty) {
				visibility = 8;
			}
			if (titleEmpty) {
				textAlignment = 4;
			} else {
				textAlignment = 5;
			}
		} else {
			detail = null;
			textAlignment = 0;
		}
		if ((j & 3) != 0) {
			s2.c_2.b(this.titleView, title);
			this.titleView.setVisibility(visibility);
			s2.c_2.b(this.detailView, detail);
			if (r2.r_2.i0 >= 17) {
				this.detailView.setTextAlignment(textAlignment);
			}
		}
	}

	@Override
	public final boolean h() {
		synchronized (this) {
			if (this.mDirtyFlags == 0) {
				return false;
			}
		}
		return true;
	}

	@Override
	public final void i() {
		synchronized (this) {
			this.mDirtyFlags = 2;
		}
		n();
	}

	@Override
	public final boolean l(int localFieldId, int fieldId, Object object) {
		return false;
	}

	@Override
	public final void setItem(BoundView item) {
		this.item = item;
		synchronized (this) {
			this.mDirtyFlags |= 1;
		}
		b(59);
		n();
	}

	@Override
	public final boolean u(int variableId, Object variable) {
		if (59 != variableId) {
			return false;
		}
		setItem((BoundView) variable);
		return true;
	}
}
