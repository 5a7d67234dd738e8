package app.ui.binding;

import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.jalrezo.masterapp.R;
import com.jalrezo.masterapp.enums.EmojiEnum;

import app.tools.measure.MeasureResultFeedback;

/**
 * Dirty bits are 1 for the emoji and 2 for a full rebind. Mask 3 covers both, so the image and
 * both texts always rebind together.
 */
public final class EmojiBindingImpl extends EmojiBinding {

	public static final SparseIntArray sViewsWithIds = new SparseIntArray();
	public long mDirtyFlags = -1L;
	public final TextView nameView;
	public final TextView descriptionView;

	static {
		// Only the text container is looked up through this map. It is read into a local and not
		// kept.
		sViewsWithIds.put(R.id.textContainer, 4);
	}

	public EmojiBindingImpl(View root) {
		Object[] bindings = r2.r_2.k(root, 5, null, sViewsWithIds);
		ImageView emojiView = (ImageView) bindings[1];
		LinearLayout textContainer = (LinearLayout) bindings[4];
		super(null, root, emojiView);
		this.emojiImageView.setTag(null);
		((ConstraintLayout) bindings[0]).setTag(null);
		this.nameView = (TextView) bindings[2];
		this.nameView.setTag(null);
		this.descriptionView = (TextView) bindings[3];
		this.descriptionView.setTag(null);
		q(root);
		i();
	}

	@Override
	public final void c() {
		long j;
		synchronized (this) {
			j = this.mDirtyFlags;
			this.mDirtyFlags = 0;
		}
		MeasureResultFeedback measureResultFeedback = this.emoji;
		long feedbackFlags = j & 3;
		Drawable emojiDrawable = null;
		String nameText;
		String descriptionText;
		if (feedbackFlags != 0) {
			int emojiValue;
			// A null feedback falls back to emoji value 0 and null texts.
			if (measureResultFeedback != null) {
				emojiValue = measureResultFeedback.emojiValue;
				nameText = measureResultFeedback.name;
				descriptionText = measureResultFeedback.description;
			} else {
				emojiValue = 0;
				nameText = null;
				descriptionText = null;
			}
			EmojiEnum emoji = EmojiEnum.getByValue(emojiValue);
			// When getByValue finds no match, the drawable stays null and the image is cleared.
			if (emoji != null) {
				emojiDrawable = emoji.getDrawable(e.getContext());
			}
		} else {
			nameText = null;
			descriptionText = null;
		}
		if (feedbackFlags != 0) {
			this.emojiImageView.setImageDrawable(emojiDrawable);
			s2.c_2.b(this.nameView, nameText);
			s2.c_2.b(this.descriptionView, descriptionText);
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

	/**
	 * Bit 2 is inside mask 3, so the next pass rebinds all views.
	 */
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
	public final void setEmoji(MeasureResultFeedback emoji) {
		this.emoji = emoji;
		synchronized (this) {
			this.mDirtyFlags |= 1;
		}
		b(52);
		n();
	}

	@Override
	public final boolean u(int variableId, Object variable) {
		if (52 != variableId) {
			return false;
		}
		setEmoji((MeasureResultFeedback) variable);
		return true;
	}
}
