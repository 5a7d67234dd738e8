/*
 * Abstract binding for a caption text beside a progress bar, keeping the busy flag, enabled flag
 * and label string that a subclass writes into those two views.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public abstract class CaptionProgressBindingBase extends ViewDataBinding {
   public Boolean mBusyState;
   public Boolean mEnabledState;
   public String mLabel;
   public final TextView captionText;
   public final ProgressBar progressBar;

   public CaptionProgressBindingBase(DataBindingComponent bindingComponent, View view, TextView captionText, ProgressBar progressBar) {
      // Zero local observable slots are reserved, so this binding can register no observable field
      // with updateRegistration.
      super(bindingComponent, view, 0);
      this.captionText = captionText;
      this.progressBar = progressBar;
   }
}
