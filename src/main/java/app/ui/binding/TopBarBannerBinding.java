/*
 * Binding for a static layout with a top navigation bar and a banner container, and no variables.
 * invalidateAll marks one dirty bit and executeBindings only clears it, so a pass changes no view.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.jalrezo.masterapp.R;

public final class TopBarBannerBinding extends SimpleBindingBase {

	public static final SparseIntArray sViewsWithIds = new SparseIntArray();
	public long mDirtyFlags = -1L;

	static {
		// These ids fill slots 1 and 2; slot 0 is the root ConstraintLayout.
		sViewsWithIds.put(R.id.topNavigationBar, 1);
		sViewsWithIds.put(R.id.bannerContainer, 2);
	}

	public TopBarBannerBinding(View root) {
		this(root, androidx.databinding.ViewDataBinding.mapBindings(null, root, 3, null, sViewsWithIds));
	}

	private TopBarBannerBinding(View root, Object[] bindings) {
		super(null, root, 0);
		LinearLayout bannerContainer = (LinearLayout) bindings[2];
		LinearLayout topNavigationBar = (LinearLayout) bindings[1];
		((ConstraintLayout) bindings[0]).setTag(null);
		setRootTag(root);
		invalidateAll();
	}

	@Override
	public final void executeBindings() {
		synchronized (this) {
			this.mDirtyFlags = 0L;
		}
	}

	@Override
	public final boolean hasPendingBindings() {
		synchronized (this) {
			if (this.mDirtyFlags == 0L) {
				return false;
			}
		}
		return true;
	}

	@Override
	public final void invalidateAll() {
		synchronized (this) {
			this.mDirtyFlags = 1L;
		}
		requestRebind();
	}

	@Override
	public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
		return false;
	}

	@Override
	public final boolean setVariable(int variableId, Object variable) {
		// Accepts every id and ignores the value, so setting any variable reports success without
		// changing anything.
		return true;
	}
}
