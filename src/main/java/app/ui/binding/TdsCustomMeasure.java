/*
 * Abstract binding for a measuring settings screen that holds three CustomFormElementButton views,
 * four included BadgeItemBinding rows, a LinearLayout and a LogViewModel field; subclasses bind
 * the view model into those rows and buttons.
 */
package app.ui.binding;

import android.view.View;
import android.widget.LinearLayout;

import com.jalrezo.masterapp.custom_views.custom_section.CustomFormElementButton;

import app.devicestate.LogViewModel;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public abstract class TdsCustomMeasure extends ViewDataBinding {
   public LogViewModel viewModel;
   public final CustomFormElementButton adjustButton;
   public final BadgeItemBinding informationElement;
   public final BadgeItemBinding ntcUnitElement;
   public final BadgeItemBinding standardElement;
   public final BadgeItemBinding resultElement;
   public final CustomFormElementButton diagnosisElement;
   public final LinearLayout linearLayout;
   public final CustomFormElementButton resetButton;

   public TdsCustomMeasure(DataBindingComponent bindingComponent, View view, CustomFormElementButton adjustButton, BadgeItemBinding informationElement, BadgeItemBinding ntcUnitElement, BadgeItemBinding standardElement, BadgeItemBinding resultElement, CustomFormElementButton diagnosisElement, LinearLayout linearLayout, CustomFormElementButton resetButton) {
      // 9 is the local observable field count, the number of slots a subclass can register with
      // updateRegistration.
      super(bindingComponent, view, 9);
      this.adjustButton = adjustButton;
      this.informationElement = informationElement;
      this.ntcUnitElement = ntcUnitElement;
      this.standardElement = standardElement;
      this.resultElement = resultElement;
      this.diagnosisElement = diagnosisElement;
      this.linearLayout = linearLayout;
      this.resetButton = resetButton;
   }
}
