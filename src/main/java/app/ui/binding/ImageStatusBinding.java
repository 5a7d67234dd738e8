/*
 * Abstract data-binding base for an icon row with a status badge and a label. It holds the
 * description, visibility, enabled flag and icon last set, plus the image, status icon and root
 * layout. Storing values and rebinding are left to the implementation's setters.
 */
package app.ui.binding;

import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;

public abstract class ImageStatusBinding extends androidx.databinding.ViewDataBinding {

	public String description;
	public Boolean visibleState;
	public Boolean enabledState;
	public Drawable icon;
	public final ImageView imageView;
	public final ImageView statusIcon;
	public final ConstraintLayout layout;

	public ImageStatusBinding(androidx.databinding.DataBindingComponent _bindingComponent, View _root, ImageView imageView, ImageView statusIcon, ConstraintLayout layout) {
		super(_bindingComponent, _root, 0);
		this.imageView = imageView;
		this.statusIcon = statusIcon;
		this.layout = layout;
	}

	public abstract void setVisibleState(Boolean visible);

	public abstract void setEnabledState(Boolean enabled);

	public abstract void setIcon(Drawable icon);

	public abstract void setDescription(String description);
}
