/*
 * Binds the home device section layout: views are found by index through mapBindings, four
 * included badge-item bindings go to the base class, and a fifth is kept here. Observable label
 * changes reach onFieldChange, which sets a dirty bit and asks for a rebind; executeBindings then
 * snapshots the bits and updates only the outputs whose mask matches. Bits are 0x1 format label,
 * 0x8 empty label, 0x40 formState and 0x80 full rebind, with 0x2, 0x4, 0x10 and 0x20 tied to
 * badge-item slots.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.lifecycle.LifecycleOwner;

import com.jalrezo.masterapp.R;
import com.jalrezo.masterapp.custom_views.custom_section.CustomFormElementButton;

import app.observable.ObservableString;
import app.devicestate.TextLabelsViewModel;

public final class HomeDeviceSectionBinding extends FormSectionBindingBase {
    /**
     * Index 1 holds one included element at binding index 3, and index 2 holds four at indexes 4
     * to 7.
     */
    public static final IncludedLayouts includedLayouts;
    /**
     * Maps view ids to binding indexes 8 to 12 so mapBindings stores those views at fixed
     * positions in the array.
     */
    public static final SparseIntArray viewIdMap;

    public final BadgeItemBinding fifthElement;

    /**
     * -1 marks everything dirty until the constructor's invalidateAll replaces it with 0x80.
     */
    public long dirtyFlags = -1L;

    static {
        // 13 is the binding array length, covering indexes 0 to 12; it must match the count passed
        // to mapBindings.
        includedLayouts = new IncludedLayouts(13);
        includedLayouts.setIncludes(1, new String[]{"layout_form_standard_element"}, new int[]{3}, new int[]{R.layout.layout_form_standard_element});
        includedLayouts.setIncludes(2,
                          new String[]{"layout_form_standard_element", "layout_form_standard_element", "layout_form_standard_element", "layout_form_standard_element"},
                          new int[]{4, 5, 6, 7},
                          new int[]{R.layout.layout_form_standard_element, R.layout.layout_form_standard_element, R.layout.layout_form_standard_element,
                            R.layout.layout_form_standard_element});
        viewIdMap = new SparseIntArray();
        viewIdMap.put(R.id.fragment_home_nc_easydens_iv, 8);
        viewIdMap.put(R.id.resetButton, 9);
        viewIdMap.put(R.id.disconnectButton, 10);
        viewIdMap.put(R.id.forgetDeviceButton, 11);
        viewIdMap.put(R.id.custom_view_custom_form_element_button_first_tv, 12);
    }

    public HomeDeviceSectionBinding(View root) {
        this(root, mapBindings(null, root, 13, includedLayouts, viewIdMap));
    }

    private HomeDeviceSectionBinding(View root, Object[] bindings) {
        // The array indexes are not in field order: first element 7, second 4, third 6, fourth 5,
        // first button 10, container 11, second button 9. Reordering them swaps which row gets
        // which label.
        super(null,
              root,
              (BadgeItemBinding) bindings[7],
              (BadgeItemBinding) bindings[4],
              (BadgeItemBinding) bindings[6],
              (BadgeItemBinding) bindings[5],
              (CustomFormElementButton) bindings[10],
              (LinearLayout) bindings[11],
              (CustomFormElementButton) bindings[9]
             );
        TextView firstButtonText = (TextView) bindings[12];
        ImageView easydensImage = (ImageView) bindings[8];
        // Each included binding is attached as contained by this one; the null checks skip an
        // include that mapBindings did not find.
        if (firstElement != null) setContainedBinding(firstElement);
        if (secondElement != null) setContainedBinding(secondElement);
        if (thirdElement != null) setContainedBinding(thirdElement);
        if (fourthElement != null) setContainedBinding(fourthElement);
        ((RelativeLayout) bindings[0]).setTag(null);
        ((LinearLayout) bindings[1]).setTag(null);
        // The fifth element is the single include inside the layout at index 1; it must be
        // assigned before invalidateAll, which calls into it.
        fifthElement = (BadgeItemBinding) bindings[3];
        if (fifthElement != null) setContainedBinding(fifthElement);
        ((LinearLayout) bindings[2]).setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    protected final void executeBindings() {
        long flags;
        // Bits are read and cleared under the lock, so a change that arrives during binding sets
        // fresh bits for the next pass instead of being lost.
        synchronized (this) {
            flags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }

        TextLabelsViewModel state = formState;
        ObservableString label;
        ObservableString text;
        String battery = null;
        String textLabelBattery = null;
        String textLabelText = null;

        // 0xc9 combines full rebind, new formState and either label change; with none of them set,
        // the observables are not re-read.
        if ((flags & 0xc9L) != 0) {
            if ((flags & 0xc1L) != 0) {
                label = state != null ? state.getFormatLabel() : null;
                // Moves slot 0's observer to the current label object, or drops it when the label
                // is null, so later label changes reach onFieldChange case 0.
                updateRegistration(0, label);
                if (label != null) battery = (String) label.getValue();
                textLabelBattery = battery;
            }
            // Example: only the empty label fired, flags = 0x8. The 0xc1 block is skipped and
            // textLabelBattery stays null, but the matching guard below also skips
            // fifthElement.setItemText, so the battery text is left as it was.
            if ((flags & 0xc8L) != 0) {
                text = state != null ? state.getEmptyLabel() : null;
                updateRegistration(3, text);
                if (text != null) textLabelText = (String) text.getValue();
            }
        }
        // Static labels and the fifth element's hidden flag are applied only on a full rebind; a
        // new formState alone does not reapply them.
        if ((flags & 0x80L) != 0) {
            firstElement.setItemLabel(getRoot().getResources().getString(R.string.easydens_interaction_adjust_easydens));
            secondElement.setItemLabel(getRoot().getResources().getString(R.string.device_name));
            thirdElement.setItemLabel(getRoot().getResources().getString(R.string.device_diagnosis));
            fourthElement.setItemLabel(getRoot().getResources().getString(R.string.device_information));
            fifthElement.setItemLabel(getRoot().getResources().getString(R.string.easydens_interaction_battery_status));
            fifthElement.setHidden(Boolean.TRUE);
        }
        if ((flags & 0xc8L) != 0) secondElement.setItemText(textLabelText);
        if ((flags & 0xc1L) != 0) fifthElement.setItemText(textLabelBattery);

        // Children run after their inputs were set above, so they render this pass's values.
        fifthElement.executePendingBindings();
        secondElement.executePendingBindings();
        fourthElement.executePendingBindings();
        thirdElement.executePendingBindings();
        firstElement.executePendingBindings();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        if (fifthElement.hasPendingBindings()) return true;
        if (secondElement.hasPendingBindings()) return true;
        if (fourthElement.hasPendingBindings()) return true;
        if (thirdElement.hasPendingBindings()) return true;
        if (firstElement.hasPendingBindings()) return true;
        return false;
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // Plain assignment drops other pending bits, but 0x80 is part of every mask in
            // executeBindings, so the full pass still refreshes all outputs.
            dirtyFlags = 128L;
        }
        fifthElement.invalidateAll();
        secondElement.invalidateAll();
        fourthElement.invalidateAll();
        thirdElement.invalidateAll();
        firstElement.invalidateAll();
        requestRebind();
    }

    @Override
    protected final boolean onFieldChange(int localFieldId, Object obj, int fieldId) {
        // Each slot maps to one bit, and only fieldId 0, the whole-object notification, sets it;
        // other field ids return false and cause no rebind. Example: slot 3 fires with fieldId 0,
        // bit 0x8 is set, and the next pass refreshes only the second element's text.
        switch (localFieldId) {
            case 0:
                ObservableString observable1 = (ObservableString) obj;
                if (fieldId == 0) {
                    synchronized (this) {
                        dirtyFlags |= 1L;
                    }
                    return true;
                }
                return false;
            case 1:
                BadgeItemBinding binding1 = (BadgeItemBinding) obj;
                if (fieldId == 0) {
                    synchronized (this) {
                        dirtyFlags |= 2L;
                    }
                    return true;
                }
                return false;
            case 2:
                BadgeItemBinding binding2 = (BadgeItemBinding) obj;
                if (fieldId == 0) {
                    synchronized (this) {
                        dirtyFlags |= 4L;
                    }
                    return true;
                }
                return false;
            case 3:
                ObservableString observable2 = (ObservableString) obj;
                if (fieldId == 0) {
                    synchronized (this) {
                        dirtyFlags |= 8L;
                    }
                    return true;
                }
                return false;
            case 4:
                BadgeItemBinding binding3 = (BadgeItemBinding) obj;
                if (fieldId == 0) {
                    synchronized (this) {
                        dirtyFlags |= 0x10L;
                    }
                    return true;
                }
                return false;
            case 5:
                BadgeItemBinding binding5 = (BadgeItemBinding) obj;
                if (fieldId == 0) {
                    synchronized (this) {
                        dirtyFlags |= 0x20L;
                    }
                    return true;
                }
                return false;
            case 6:
                TextLabelsViewModel viewModel = (TextLabelsViewModel) obj;
                if (fieldId == 0) {
                    synchronized (this) {
                        dirtyFlags |= 0x40L;
                    }
                    return true;
                }
                return false;
        }
        return false;
    }

    @Override
    public final void setLifecycleOwner(LifecycleOwner owner) {
        super.setLifecycleOwner(owner);
        fifthElement.setLifecycleOwner(owner);
        secondElement.setLifecycleOwner(owner);
        fourthElement.setLifecycleOwner(owner);
        thirdElement.setLifecycleOwner(owner);
        firstElement.setLifecycleOwner(owner);
    }

    @Override
    public final boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Variable id 118 stores formState and registers it in slot 6, whose notifications arrive
        // as case 6 and set the same bit 0x40; any other id returns false.
        if (118 == variableId) {
            TextLabelsViewModel viewModel = (TextLabelsViewModel) variable;
            updateRegistration(6, viewModel);
            formState = viewModel;
            synchronized (this) {
                dirtyFlags |= 0x40L;
            }
            notifyPropertyChanged(118);
            requestRebind();
        } else {
            variableSet = false;
        }
        return variableSet;
    }
}
