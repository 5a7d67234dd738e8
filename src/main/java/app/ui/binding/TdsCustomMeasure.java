package app.ui.binding;

import android.view.View;
import android.widget.LinearLayout;

import com.jalrezo.masterapp.custom_views.custom_section.CustomFormElementButton;

import app.devicestate.LogViewModel;
import r2.e_2;
import r2.r_2;

/**
 * Holds three buttons, four included form elements and a container. All are final and set once in
 * the constructor; only viewModel can be replaced later.
 */
public abstract class TdsCustomMeasure extends r_2 {
   public LogViewModel viewModel;
   public final CustomFormElementButton adjustButton;
   public final FormElementBinding informationElement;
   public final FormElementBinding ntcUnitElement;
   public final FormElementBinding standardElement;
   public final FormElementBinding resultElement;
   public final CustomFormElementButton diagnosisElement;
   public final LinearLayout linearLayout;
   public final CustomFormElementButton resetButton;

   /**
    * diagnosisElement is a button, not a form element, despite its name.
    */
   public TdsCustomMeasure(e_2 bindingComponent, View view, CustomFormElementButton adjustButton, FormElementBinding informationElement, FormElementBinding ntcUnitElement, FormElementBinding standardElement, FormElementBinding resultElement, CustomFormElementButton diagnosisElement, LinearLayout linearLayout, CustomFormElementButton resetButton) {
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
