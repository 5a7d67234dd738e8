/*
 * Holds the views of a settings form for a concrete data binding: six included badge-item
 * bindings, two custom form buttons with the layout that contains them, and a page-state model. A
 * subclass maps the views and passes them through the constructor. After that the final fields
 * never change, and pageState is the only mutable slot.
 */
package app.ui.binding;

import android.view.View;
import android.widget.LinearLayout;

import com.jalrezo.masterapp.custom_views.custom_section.CustomFormElementButton;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import app.devicestate.FormLabelsViewModel;

public abstract class DeviceSettingsBindingBase extends ViewDataBinding {
    public final BadgeItemBinding firstElement;
    public final BadgeItemBinding secondElement;
    public final BadgeItemBinding thirdElement;
    public final BadgeItemBinding fourthElement;
    public final BadgeItemBinding fifthElement;
    public final BadgeItemBinding sixthElement;

    public final CustomFormElementButton firstButton;
    public final LinearLayout buttonContainer;
    public final CustomFormElementButton secondButton;

    /**
     * Plain public field with no setter or dirty bit in this class, so assigning it does not by
     * itself schedule a rebind.
     */
    public FormLabelsViewModel pageState;

    public DeviceSettingsBindingBase(DataBindingComponent bindingComponent, View root, BadgeItemBinding firstElement,
                                     BadgeItemBinding secondElement, BadgeItemBinding thirdElement, BadgeItemBinding fourthElement,
                                     BadgeItemBinding fifthElement, BadgeItemBinding sixthElement, CustomFormElementButton firstButton,
                                     LinearLayout buttonContainer, CustomFormElementButton secondButton) {
        // 11 sizes the base class's table of observer slots; any updateRegistration id a subclass
        // uses must lie between 0 and 10.
        super(bindingComponent, root, 11);
        this.firstElement = firstElement;
        this.secondElement = secondElement;
        this.thirdElement = thirdElement;
        this.fourthElement = fourthElement;
        this.fifthElement = fifthElement;
        this.sixthElement = sixthElement;
        this.firstButton = firstButton;
        this.buttonContainer = buttonContainer;
        this.secondButton = secondButton;
    }
}
