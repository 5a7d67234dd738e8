/*
 * Abstract data-binding base for a layout that shows a measurement feedback emoji. It keeps the
 * bound feedback and the image view, and implementations rebind when setEmoji runs.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;

import app.tools.measure.MeasureResultFeedback;

public abstract class EmojiBinding extends androidx.databinding.ViewDataBinding {

	public MeasureResultFeedback emoji;
	public final ImageView emojiImageView;

	public EmojiBinding(Object bindingComponent, View root, ImageView appCompatImageView) {
		super(bindingComponent, root, 0);
		this.emojiImageView = appCompatImageView;
	}

	public abstract void setEmoji(MeasureResultFeedback emoji);
}
