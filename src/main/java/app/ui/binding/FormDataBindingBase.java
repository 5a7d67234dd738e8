/*
 * Holds the device form's included layouts and custom rows for the binding that extends it, each
 * set once by the constructor. It also declares two view-model fields that others fill in. It
 * binds nothing itself; it only fixes the field set and the number of observable slots handed to
 * ViewDataBinding.
 */
package app.ui.binding;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.jalrezo.masterapp.custom_views.custom_section.CustomFormElementIconText;
import com.jalrezo.masterapp.databinding.LayoutFormAddNewDeviceBinding;
import com.jalrezo.masterapp.databinding.LayoutFormStandardElementBinding;
import com.jalrezo.masterapp.databinding.LayoutFormStartTextEndButtonBinding;
import com.jalrezo.masterapp.settings.device_settings.viewmodels.ManageDevicesViewModel;

import app.bluetooth.viewmodel.ConnectViewModel;

/**
 * Base of the device form's binding (DeviceFormBinding, a newer form of the manage-devices layout), written from it: the
 * includes and rows it binds, its 14 observable slots and its two view models.
 */
public abstract class FormDataBindingBase extends ViewDataBinding {
    /**
     * The form has five included layouts: a check row and a badge for each instrument, plus the
     * add-device toggle. Alongside them are six CustomFormElementIconText rows, and all of these
     * are final for the binding's life.
     */
    public final LayoutFormAddNewDeviceBinding toggleImage;
    public final LayoutFormStartTextEndButtonBinding easydensCheck;
    public final LayoutFormStartTextEndButtonBinding smartrefCheck;
    public final CustomFormElementIconText smartrefIcon;
    public final LayoutFormStandardElementBinding easydensBadge;
    public final CustomFormElementIconText easydensRow;
    public final CustomFormElementIconText easydensSection;
    public final CustomFormElementIconText easydensHeader;
    public final LayoutFormStandardElementBinding smartrefBadge;
    public final CustomFormElementIconText smartrefSection;
    public final CustomFormElementIconText smartrefRow;

    /**
     * Both view-model fields are public, not final and never assigned here, so they stay null
     * until a subclass or caller sets them. Note that settingsViewModel holds a ConnectViewModel.
     */
    public ManageDevicesViewModel deviceViewModel;
    public ConnectViewModel settingsViewModel;

    /**
     * Several parameters share a type; for example, easydensRow, easydensSection and
     * easydensHeader are consecutive CustomFormElementIconText values. A caller that swaps them
     * still compiles but fills the wrong fields.
     */
    protected FormDataBindingBase(DataBindingComponent component, View root, LayoutFormAddNewDeviceBinding toggleImage,
                                  LayoutFormStartTextEndButtonBinding easydensCheck, LayoutFormStartTextEndButtonBinding smartrefCheck,
                                  CustomFormElementIconText smartrefIcon, LayoutFormStandardElementBinding easydensBadge,
                                  CustomFormElementIconText easydensRow, CustomFormElementIconText easydensSection,
                                  CustomFormElementIconText easydensHeader, LayoutFormStandardElementBinding smartrefBadge,
                                  CustomFormElementIconText smartrefSection, CustomFormElementIconText smartrefRow) {
        // The 14 sizes the local observable slots, so a subclass may register local ids 0 to 13.
        super(component, root, 14);
        this.toggleImage = toggleImage;
        this.easydensCheck = easydensCheck;
        this.smartrefCheck = smartrefCheck;
        this.smartrefIcon = smartrefIcon;
        this.easydensBadge = easydensBadge;
        this.easydensRow = easydensRow;
        this.easydensSection = easydensSection;
        this.easydensHeader = easydensHeader;
        this.smartrefBadge = smartrefBadge;
        this.smartrefSection = smartrefSection;
        this.smartrefRow = smartrefRow;
    }
}
