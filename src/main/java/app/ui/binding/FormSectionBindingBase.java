/*
 * Base for a form-section binding that keeps four included badge-item bindings, two custom form
 * buttons and their container, plus the TextLabelsViewModel the labels are read from.
 * HomeDeviceSectionBinding extends it, supplies these views from its mapped binding array and adds
 * a fifth element of its own.
 */
package app.ui.binding;

import android.view.View;
import android.widget.LinearLayout;

import com.jalrezo.masterapp.custom_views.custom_section.CustomFormElementButton;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import app.devicestate.TextLabelsViewModel;

public abstract class FormSectionBindingBase extends ViewDataBinding {
    /**
     * HomeDeviceSectionBinding's setVariable writes this field, registers it and sets its dirty
     * bit; assigning the field directly skips the registration and the bit.
     */
    public TextLabelsViewModel formState;

    public final BadgeItemBinding firstElement;
    public final BadgeItemBinding secondElement;
    public final BadgeItemBinding thirdElement;
    public final BadgeItemBinding fourthElement;

    public final CustomFormElementButton firstButton;
    public final LinearLayout buttonContainer;
    public final CustomFormElementButton secondButton;

    public FormSectionBindingBase(DataBindingComponent bindingComponent,
                                  View root,
                                  BadgeItemBinding firstElement,
                                  BadgeItemBinding secondElement,
                                  BadgeItemBinding thirdElement,
                                  BadgeItemBinding fourthElement,
                                  CustomFormElementButton firstButton,
                                  LinearLayout buttonContainer,
                                  CustomFormElementButton secondButton) {
        // 7 gives observer slots 0 to 6, matching the cases 0 to 6 that HomeDeviceSectionBinding
        // handles in onFieldChange.
        super(bindingComponent, root, 7);
        this.firstElement = firstElement;
        this.secondElement = secondElement;
        this.thirdElement = thirdElement;
        this.fourthElement = fourthElement;
        this.firstButton = firstButton;
        this.buttonContainer = buttonContainer;
        this.secondButton = secondButton;
    }
}
