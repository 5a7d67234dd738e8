/*
 * Binds a MeasureUnitConfigViewModel to an input row. Its parameter supplies the title,
 * description, hint and learn-more label visibility; its value fills the edit text; and its
 * enabled flag enables the counter view. setVariable registers the view model in observed slot 0.
 * onFieldChange turns its change notifications into dirty bits, which executeBindings reads to
 * refresh only the affected views.
 */
package app.ui.binding;

import android.text.TextUtils;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.jalrezo.masterapp.R;

import config.MeasureUnitConfigViewModel;
import app.settings.ConfigurableParameter;
import app.util2.AppUtils;

public final class ResettableInputBinding extends InputFieldBinding {

	public static final SparseIntArray sViewsWithIds = new SparseIntArray();

	static {
		sViewsWithIds.put(R.id.dragHandle, 7);
		sViewsWithIds.put(R.id.resetButton, 8);
	}

	/**
	 * Applied only on a pass where bit 16 is set, so a later assignment takes effect only after
	 * invalidateAll().
	 */
	public androidx.databinding.InverseBindingListener clickHandler;
	/**
	 * Has no initializer, and the constructor calls neither invalidateAll nor a setter. It
	 * therefore starts at 0, and nothing is pending until setVariable or invalidateAll runs.
	 */
	public long mDirtyFlags;

	@Override
	public final void executeBindings() {
		long j;
		synchronized (this) {
			j = this.mDirtyFlags;
			this.mDirtyFlags = 0L;
		}
		MeasureUnitConfigViewModel viewModel = this.viewModel;
		boolean hasDescription = false;
		String title = null;
		boolean valueEnabled;
		String resettableValue;
		String learnMoreLabel;
		String readableText;
		boolean hasLearnMore;
		// Bit 1 is the view model, bits 2, 4 and 8 come from field ids 14, 15 and 16, and bit 16
		// is a full rebind. Masks 19, 21 and 25 each add one of 2, 4 and 8 to bits 1 and 16.
		if ((j & 31) != 0) {
			valueEnabled = (j & 25) != 0 && viewModel != null ? viewModel.enabled : false;
			resettableValue = (j & 21) != 0 && viewModel != null ? viewModel.value : null;
			if ((j & 19) != 0) {
				ConfigurableParameter configurableParameter = viewModel != null ? viewModel.parameter : null;
				String learnMoreUrl;
				if (configurableParameter != null) {
					readableText = configurableParameter.getParameterName();
					title = configurableParameter.getTitle();
					learnMoreUrl = configurableParameter.getLearnMoreUrlString();
					learnMoreLabel = configurableParameter.getDescription();
				} else {
					learnMoreLabel = null;
					readableText = null;
					learnMoreUrl = null;
				}
				// TextUtils.isEmpty treats null and "" alike. For example, a parameter with a null
				// learn-more URL and an empty description hides both the label and the subtitle.
				hasLearnMore = !TextUtils.isEmpty(learnMoreUrl);
				hasDescription = !TextUtils.isEmpty(learnMoreLabel);
			} else {
				hasLearnMore = false;
				learnMoreLabel = null;
				readableText = null;
			}
		} else {
			valueEnabled = false;
			hasLearnMore = false;
			learnMoreLabel = null;
			readableText = null;
			resettableValue = null;
		}
		if ((j & 19) != 0) {
			androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleTextView, title);
			androidx.databinding.adapters.TextViewBindingAdapter.setText(this.subtitleTextView, learnMoreLabel);
			AppUtils.setVisibleOrGone(this.subtitleTextView, hasDescription);
			// The hint shows the parameter name, while the title text comes from getTitle.
			androidx.databinding.adapters.TextViewBindingAdapter.setText(this.hintTextView, readableText);
			AppUtils.setVisibleOrGone(this.labelView, hasLearnMore);
		}
		if ((j & 21) != 0) {
			androidx.databinding.adapters.TextViewBindingAdapter.setText(this.editText, resettableValue);
		}
		if ((j & 16) != 0) {
			// The listener is passed as the text attribute-changed callback, so two-way binding
			// hears every edit of editText.
			androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.editText, null, null, null, this.clickHandler);
		}
		if ((j & 25) != 0) {
			this.counterView.setEnabled(valueEnabled);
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
			this.mDirtyFlags = 16L;
		}
		requestRebind();
	}

	@Override
	public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
		// Only slot 0, the view model, is observed. Field id 0 is a whole-object change and marks
		// bit 1, which every value mask includes.
		if (localFieldId != 0) {
			return false;
		}
		MeasureUnitConfigViewModel changedViewModel = (MeasureUnitConfigViewModel) object;
		switch (fieldId) {
			case 0:
				synchronized (this) {
					this.mDirtyFlags |= 1L;
				}
				return true;
			case 14:
				synchronized (this) {
					this.mDirtyFlags |= 2L;
				}
				return true;
			case 15:
				synchronized (this) {
					this.mDirtyFlags |= 4L;
				}
				return true;
			case 16:
				synchronized (this) {
					this.mDirtyFlags |= 8L;
				}
				return true;
			default:
				return false;
		}
	}

	@Override
	public final boolean setVariable(int variableId, Object variable) {
		boolean handled = false;
		// Returning false for other ids lets the caller try another binding. A value of the wrong
		// type fails the cast.
		if (118 == variableId) {
			MeasureUnitConfigViewModel newViewModel = (MeasureUnitConfigViewModel) variable;
			updateRegistration(0, newViewModel);
			this.viewModel = newViewModel;
			synchronized (this) {
				this.mDirtyFlags |= 1L;
			}
			notifyPropertyChanged(118);
			requestRebind();
			handled = true;
		}
		return handled;
	}

	public ResettableInputBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, TextView titleView, TextView subtitleView, EditText editText, TextView hintView, View dragHandle, TextView labelView, TextView errorView, LinearLayout actionContainer, TextView counterView) {
		super(bindingComponent, root, titleView, subtitleView, editText, hintView, dragHandle, labelView, errorView, actionContainer, counterView);
	}
}
