/*
 * Binds one MeasureResultFeedback to an image and two text views. setEmoji or invalidateAll sets a
 * dirty bit and requests a rebind. executeBindings later takes and clears the bits under the lock.
 * If bit 1 (emoji) or bit 2 (full rebind) is set, it looks up the emoji drawable by the feedback's
 * value and writes the result text and sub-text. Nothing is registered for observation, so only
 * setting the variable or invalidating triggers a pass.
 */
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

public final class EmojiBindingImpl extends EmojiBinding {

	/**
	 * Maps the textContainer id to slot 4 of the array that mapBindings fills. Slots 0 to 3 are
	 * read as the root, the image and the two text views.
	 */
	public static final SparseIntArray sViewsWithIds = new SparseIntArray();
	public long mDirtyFlags = -1L;
	public final TextView nameView;
	public final TextView descriptionView;

	static {
		sViewsWithIds.put(R.id.textContainer, 4);
	}

	public EmojiBindingImpl(View root) {
		// Five slots: the root, image, name and description views, plus textContainer.
		this(root, mapBindings(null, root, 5, null, sViewsWithIds));
	}

	// Receives the views mapped once from the layout (a call before super() is not Java 17).
	private EmojiBindingImpl(View root, Object[] bindings) {
		super(null, root, (ImageView) bindings[1]);
		LinearLayout textContainer = (LinearLayout) bindings[4];
		this.emojiImageView.setTag(null);
		((ConstraintLayout) bindings[0]).setTag(null);
		this.nameView = (TextView) bindings[2];
		this.nameView.setTag(null);
		this.descriptionView = (TextView) bindings[3];
		this.descriptionView.setTag(null);
		setRootTag(root);
		// Replaces the initial -1 with bit 2, so the first pass binds with whatever emoji is set,
		// or with none.
		invalidateAll();
	}

	@Override
	public final void executeBindings() {
		long j;
		synchronized (this) {
			j = this.mDirtyFlags;
			this.mDirtyFlags = 0;
		}
		MeasureResultFeedback measureResultFeedback = this.emoji;
		// Nonzero when setEmoji (bit 1) or invalidateAll (bit 2) has run since the last pass.
		long feedbackFlags = j & 3;
		Drawable emojiDrawable = null;
		String nameText;
		String descriptionText;
		if (feedbackFlags != 0) {
			int emojiValue;
			if (measureResultFeedback != null) {
				emojiValue = measureResultFeedback.getEmojiValue();
				nameText = measureResultFeedback.getResultText();
				descriptionText = measureResultFeedback.getResultSubText();
			} else {
				// A null feedback binds as value 0 with null texts. The image then gets a drawable
				// only if getByValue finds an enum for 0; otherwise null clears it.
				emojiValue = 0;
				nameText = null;
				descriptionText = null;
			}
			EmojiEnum emoji = EmojiEnum.getByValue(emojiValue);
			if (emoji != null) {
				emojiDrawable = emoji.getDrawable(getRoot().getContext());
			}
		} else {
			nameText = null;
			descriptionText = null;
		}
		if (feedbackFlags != 0) {
			this.emojiImageView.setImageDrawable(emojiDrawable);
			androidx.databinding.adapters.TextViewBindingAdapter.setText(this.nameView, nameText);
			androidx.databinding.adapters.TextViewBindingAdapter.setText(this.descriptionView, descriptionText);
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
		// Nothing is observed, so no field change ever marks this binding dirty.
		return false;
	}

	@Override
	public final void setEmoji(MeasureResultFeedback emoji) {
		this.emoji = emoji;
		synchronized (this) {
			this.mDirtyFlags |= 1;
		}
		// Uses the same id 52 that setVariable accepts.
		notifyPropertyChanged(52);
		requestRebind();
	}

	@Override
	public final boolean setVariable(int variableId, Object variable) {
		// Any other id is refused so the caller can try another binding. A value that is not a
		// MeasureResultFeedback under id 52 fails the cast.
		if (52 != variableId) {
			return false;
		}
		setEmoji((MeasureResultFeedback) variable);
		return true;
	}
}
