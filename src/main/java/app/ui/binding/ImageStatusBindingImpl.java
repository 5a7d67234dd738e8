/*
 * Binds four independent variables to a row. visibleState toggles the image between visible and
 * invisible, enabledState hides the status icon when true, icon is drawn in the status icon, and
 * description fills the label. Each setter stores its value, sets its own dirty bit (icon 1,
 * enabled 2, visible 4, description 8) and requests a rebind. invalidateAll sets bit 16, and
 * executeBindings updates only the views whose bits, or bit 16, are set.
 */
package app.ui.binding;

import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.jalrezo.masterapp.bindingadapters.BindingAdaptersKt;

public final class ImageStatusBindingImpl extends ImageStatusBinding {

	public long mDirtyFlags = -1L;
	public final TextView labelView;

	public ImageStatusBindingImpl(View root) {
		// Four slots, all from tagged views: root, image, label and status icon.
		this(root, androidx.databinding.ViewDataBinding.mapBindings(null, root, 4, null, null));
	}

	private ImageStatusBindingImpl(View root, Object[] bindings) {
		super(null, root, (ImageView) bindings[1], (ImageView) bindings[3], (ConstraintLayout) bindings[0]);
		this.imageView.setTag(null);
		this.statusIcon.setTag(null);
		this.labelView = (TextView) bindings[2];
		this.labelView.setTag(null);
		this.layout.setTag(null);
		setRootTag(root);
		invalidateAll();
	}

	@Override
	public final void setVisibleState(Boolean visible) {
		this.visibleState = visible;
		synchronized (this) {
			this.mDirtyFlags |= 4;
		}
		notifyPropertyChanged(83);
		requestRebind();
	}

	@Override
	public final void setEnabledState(Boolean enabled) {
		this.enabledState = enabled;
		synchronized (this) {
			this.mDirtyFlags |= 2;
		}
		notifyPropertyChanged(39);
		requestRebind();
	}

	@Override
	public final void setIcon(Drawable icon) {
		this.icon = icon;
		synchronized (this) {
			this.mDirtyFlags |= 1;
		}
		notifyPropertyChanged(38);
		requestRebind();
	}

	@Override
	public final void setDescription(String description) {
		this.description = description;
		synchronized (this) {
			this.mDirtyFlags |= 8;
		}
		notifyPropertyChanged(104);
		requestRebind();
	}

	@Override
	protected final void executeBindings() {
		long j;
		int visibility = 0;
		synchronized (this) {
			j = this.mDirtyFlags;
			this.mDirtyFlags = 0;
		}
		Drawable icon = this.icon;
		Boolean enabled = this.enabledState;
		Boolean visible = this.visibleState;
		String description = this.description;
		// safeUnbox turns null into false, so a null enabledState shows the status icon and TRUE
		// hides it. Bit 2 or bit 16 must be set for this to be computed.
		boolean statusIconVisible = (j & 18) != 0 ? !androidx.databinding.ViewDataBinding.safeUnbox(enabled) : false;
		long visibleFlags = j & 20;
		if (visibleFlags != 0) {
			// Null also counts as false here, which leaves the image invisible.
			boolean isVisible = androidx.databinding.ViewDataBinding.safeUnbox(visible);
			if (visibleFlags != 0) {
				j |= isVisible ? 64L : 32L;
			}
			// Visibility 4 is View.INVISIBLE, so the image keeps its space. The status icon goes
			// through the visible-or-gone binding adapter instead.
			if (!isVisible) {
				visibility = 4;
			}
		}
		long descriptionFlags = j & 24;
		if ((j & 20) != 0) {
			this.imageView.setVisibility(visibility);
		}
		if ((j & 18) != 0) {
			BindingAdaptersKt.setVisibility(this.statusIcon, statusIconVisible);
		}
		// The icon goes to statusIcon; imageView only has its visibility changed.
		if ((j & 17) != 0) {
			this.statusIcon.setImageDrawable(icon);
		}
		if (descriptionFlags != 0) {
			androidx.databinding.adapters.TextViewBindingAdapter.setText(this.labelView, description);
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
			// Overwrites the initial -1, so the constructor's first pass is driven by bit 16
			// alone, which every mask in executeBindings includes.
			this.mDirtyFlags = 16;
		}
		requestRebind();
	}

	@Override
	protected final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
		return false;
	}

	@Override
	public final boolean setVariable(int variableId, Object variable) {
		// Each id matches the one its setter passes to notifyPropertyChanged. A value of the wrong
		// type for its id fails the cast.
		if (38 == variableId) {
			setIcon((Drawable) variable);
		} else if (39 == variableId) {
			setEnabledState((Boolean) variable);
		} else if (83 == variableId) {
			setVisibleState((Boolean) variable);
		} else if (104 != variableId) {
			return false;
		} else {
			setDescription((String) variable);
		}
		return true;
	}
}
