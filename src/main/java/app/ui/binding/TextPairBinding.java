/*
 * Abstract data-binding base holding two bindable strings, set through setFirstText and
 * setSecondText.
 */
package app.ui.binding;

import android.view.View;

public abstract class TextPairBinding extends androidx.databinding.ViewDataBinding {

	public String firstText;
	public String secondText;

	public TextPairBinding(Object object, View view, int i) {
		super(object, view, i);
	}

	public abstract void setFirstText(String firstText);

	public abstract void setSecondText(String secondText);
}
