package app.ui.binding;

import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import r2.e_2;
import r2.r_2;

/**
 * Caption with a progress bar. mBusyState and mEnabledState are Boolean objects, so null is
 * possible besides true and false.
 */
public abstract class CaptionProgressBindingBase extends r_2 {
   public Boolean mBusyState;
   public Boolean mEnabledState;
   public String mLabel;
   public final TextView captionText;
   public final ProgressBar progressBar;

   public CaptionProgressBindingBase(e_2 bindingComponent, View view, TextView captionText, ProgressBar progressBar) {
      super(bindingComponent, view, 0);
      this.captionText = captionText;
      this.progressBar = progressBar;
   }
}
