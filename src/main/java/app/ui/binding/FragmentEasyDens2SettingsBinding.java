/*
 * Binds a device settings screen. Seven included form-row bindings get fixed labels from string
 * resources, and four of them also show text read from observable labels of a FormLabelsViewModel
 * set through setVariable. Each change becomes a bit in dirtyFlags, whether it comes from
 * setVariable, from an observable callback into onFieldChange, or from invalidateAll.
 * executeBindings takes and clears those bits under the lock, rereads only the labels whose mask
 * matches, writes them into the rows and then runs each child binding's pending work.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.lifecycle.LifecycleOwner;

import com.jalrezo.masterapp.R;
import com.jalrezo.masterapp.custom_views.custom_section.CustomFormElementButton;

import app.devicestate.FormLabelsViewModel;
import app.observable.ObservableString;

public final class FragmentEasyDens2SettingsBinding extends DeviceSettingsBindingBase {
   public static final IncludedLayouts INCLUDES;
   public static final SparseIntArray VIEW_IDS;
   // Bit set of pending binding updates
   public long dirtyFlags;
   public final BadgeItemBinding standardElement;

   static {
      // Fifteen binding slots: slot 1 includes one form-row layout whose binding lands in slot 3,
      // and slot 2 includes six of the same layout, filling slots 4 through 9.
      INCLUDES = new IncludedLayouts(15);
      INCLUDES.setIncludes(1, new String[]{"layout_form_standard_element"}, new int[]{3}, new int[]{R.layout.layout_form_standard_element});
      INCLUDES.setIncludes(2, new String[]{"layout_form_standard_element", "layout_form_standard_element", "layout_form_standard_element", "layout_form_standard_element", "layout_form_standard_element", "layout_form_standard_element"}, new int[]{4, 5, 6, 7, 8, 9}, new int[]{R.layout.layout_form_standard_element, R.layout.layout_form_standard_element, R.layout.layout_form_standard_element, R.layout.layout_form_standard_element, R.layout.layout_form_standard_element, R.layout.layout_form_standard_element});
      // View ids inside the layout that are stored in the given slots, so the constructor can take
      // the two buttons and the layout from slots 11, 12 and 13.
      VIEW_IDS = new SparseIntArray();
      VIEW_IDS.put(R.id.fragment_home_nc_easydens_iv, 10);
      VIEW_IDS.put(R.id.resetButton, 11);
      VIEW_IDS.put(R.id.disconnectButton, 12);
      VIEW_IDS.put(R.id.forgetDeviceButton, 13);
      VIEW_IDS.put(R.id.custom_view_custom_form_element_button_first_tv, 14);
   }

   public FragmentEasyDens2SettingsBinding(View view) {
      // mapBindings walks the inflated tree once and returns a 15-element array indexed by the
      // slot numbers declared in INCLUDES and VIEW_IDS.
      this(view, mapBindings(null, view, 15, INCLUDES, VIEW_IDS));
   }

   private FragmentEasyDens2SettingsBinding(View view, Object[] bindings) {
      // The six row bindings from slots 4 to 9 and the views from slots 11 to 13 go to the parent
      // constructor, whose fields this class reads as firstElement to sixthElement; only slot 3 is
      // kept here, as standardElement.
      super(null, view, (BadgeItemBinding) bindings[9], (BadgeItemBinding) bindings[6], (BadgeItemBinding) bindings[4], (BadgeItemBinding) bindings[5], (BadgeItemBinding) bindings[8], (BadgeItemBinding) bindings[7], (CustomFormElementButton) bindings[12], (LinearLayout) bindings[13], (CustomFormElementButton) bindings[11]);
      // All bits are set here, but invalidateAll at the end narrows them to 2048, the full-refresh
      // bit.
      this.dirtyFlags = -1L;
      // setContainedBinding links each child row to this binding, so a child asking to rebind
      // routes the request through the parent; the null checks cover slots the layout did not
      // fill.
      if (this.firstElement != null) {
         setContainedBinding(this.firstElement);
      }

      if (this.secondElement != null) {
         setContainedBinding(this.secondElement);
      }

      if (this.thirdElement != null) {
         setContainedBinding(this.thirdElement);
      }

      if (this.fourthElement != null) {
         setContainedBinding(this.fourthElement);
      }

      if (this.fifthElement != null) {
         setContainedBinding(this.fifthElement);
      }

      if (this.sixthElement != null) {
         setContainedBinding(this.sixthElement);
      }

      ((RelativeLayout) bindings[0]).setTag(null);
      ((LinearLayout) bindings[1]).setTag(null);
      this.standardElement = (BadgeItemBinding) bindings[3];
      if (this.standardElement != null) {
         setContainedBinding(this.standardElement);
      }

      ((LinearLayout) bindings[2]).setTag(null);
      // Tags the root view with this binding so it can be found again from the view.
      this.setRootTag(view);
      this.invalidateAll();
   }

   @Override
   protected final void executeBindings() {
      long flags;
      // The bits are copied and cleared under the lock, so a change flagged while this pass runs
      // stays set for the next pass instead of being lost.
      synchronized (this) {
         flags = this.dirtyFlags;
         this.dirtyFlags = 0L;
      }

      FormLabelsViewModel pageState = this.pageState;
      String titleText;
      String formatText;
      String emptyText;
      String ledText;
      // Bit map: 4, 32, 64 and 1024 are the title, format, empty and subtitle observables, 512 is
      // the page state itself and 2048 is a full refresh, and 3684 is their union. Each label
      // below is reread when its own bit, 512 or 2048 is set; for the title that gives 2564 = 2048
      // + 512 + 4.
      if ((3684L & flags) != 0L) {
         if ((flags & 2564L) != 0L) {
            ObservableString titleLabel;
            if (pageState != null) {
               titleLabel = pageState.getTitleLabel();
            } else {
               titleLabel = null;
            }

            // Registering at local slot 2 makes later changes of this observable call
            // onFieldChange with id 2, which sets bit 4; passing null drops the watch on any
            // earlier label.
            this.updateRegistration(2, titleLabel);
            if (titleLabel != null) {
               titleText = (String) titleLabel.getValue();
            } else {
               titleText = null;
            }
         } else {
            titleText = null;
         }

         if ((flags & 2592L) != 0L) {
            ObservableString formatLabel;
            if (pageState != null) {
               formatLabel = pageState.getFormatLabel();
            } else {
               formatLabel = null;
            }

            this.updateRegistration(5, formatLabel);
            if (formatLabel != null) {
               formatText = (String) formatLabel.getValue();
            } else {
               formatText = null;
            }
         } else {
            formatText = null;
         }

         if ((flags & 2624L) != 0L) {
            ObservableString emptyLabel;
            if (pageState != null) {
               emptyLabel = pageState.getEmptyLabel();
            } else {
               emptyLabel = null;
            }

            this.updateRegistration(6, emptyLabel);
            if (emptyLabel != null) {
               emptyText = (String) emptyLabel.getValue();
            } else {
               emptyText = null;
            }
         } else {
            emptyText = null;
         }

         // The subtitle label uses slot 10 and bit 1024, and its value goes to secondElement
         // below.
         if ((flags & 3584L) != 0L) {
            ObservableString ledLabel;
            if (pageState != null) {
               ledLabel = pageState.getSubtitleLabel();
            } else {
               ledLabel = null;
            }

            this.updateRegistration(10, ledLabel);
            if (ledLabel != null) {
               ledText = (String) ledLabel.getValue();
            } else {
               ledText = null;
            }
         } else {
            ledText = null;
         }
      } else {
         titleText = null;
         formatText = null;
         emptyText = null;
         ledText = null;
      }

      // Bit 2048 is only set by invalidateAll, so the fixed row labels and the hidden state of
      // standardElement are written on a full refresh and not on label changes.
      if ((flags & 2048L) != 0L) {
         this.firstElement.setItemLabel(this.getRoot().getResources().getString(R.string.easydens_interaction_adjust_easydens));
         this.secondElement.setItemLabel(this.getRoot().getResources().getString(R.string.easydens_interaction_change_led));
         this.thirdElement.setItemLabel(this.getRoot().getResources().getString(R.string.device_name));
         this.fourthElement.setItemLabel(this.getRoot().getResources().getString(R.string.easydens_interaction_change_stand_by_time));
         this.fifthElement.setItemLabel(this.getRoot().getResources().getString(R.string.device_diagnosis));
         this.sixthElement.setItemLabel(this.getRoot().getResources().getString(R.string.device_information));
         this.standardElement.setItemLabel(this.getRoot().getResources().getString(R.string.easydens_interaction_battery_status));
         this.standardElement.setHidden(Boolean.TRUE);
      }

      // Row text follows the masks of the labels computed above: secondElement shows the subtitle,
      // thirdElement the empty label, fourthElement the title and standardElement the format
      // label.
      if ((3584L & flags) != 0L) {
         this.secondElement.setItemText(ledText);
      }

      if ((flags & 2624L) != 0L) {
         this.thirdElement.setItemText(emptyText);
      }

      if ((2564L & flags) != 0L) {
         this.fourthElement.setItemText(titleText);
      }

      if ((flags & 2592L) != 0L) {
         this.standardElement.setItemText(formatText);
      }

      // Each child runs its own pending bindings after the parent has pushed new values into it,
      // so the rows show this pass's text.
      executeBindingsOn(this.standardElement);
      executeBindingsOn(this.thirdElement);
      executeBindingsOn(this.fourthElement);
      executeBindingsOn(this.secondElement);
      executeBindingsOn(this.sixthElement);
      executeBindingsOn(this.fifthElement);
      executeBindingsOn(this.firstElement);
   }

   @Override
   public final boolean hasPendingBindings() {
      synchronized (this) {
         // Pending work exists if this binding has bits set or any of the seven child rows still
         // does.
         if (this.dirtyFlags != 0L) {
            return true;
         }
      }

      if (this.standardElement.hasPendingBindings()) {
         return true;
      }

      if (this.thirdElement.hasPendingBindings()) {
         return true;
      }

      if (this.fourthElement.hasPendingBindings()) {
         return true;
      }

      if (this.secondElement.hasPendingBindings()) {
         return true;
      }

      if (this.sixthElement.hasPendingBindings()) {
         return true;
      }

      if (this.fifthElement.hasPendingBindings()) {
         return true;
      }

      if (this.firstElement.hasPendingBindings()) {
         return true;
      }

      return false;
   }

   @Override
   public final void invalidateAll() {
      synchronized (this) {
         // Assigning rather than or-ing replaces any pending bits with 2048, which every mask in
         // executeBindings contains, so the next pass rereads all labels and resets the fixed
         // ones.
         this.dirtyFlags = 2048L;
      }

      this.standardElement.invalidateAll();
      this.thirdElement.invalidateAll();
      this.fourthElement.invalidateAll();
      this.secondElement.invalidateAll();
      this.sixthElement.invalidateAll();
      this.fifthElement.invalidateAll();
      this.firstElement.invalidateAll();
      this.requestRebind();
   }

   @Override
   protected final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
      boolean changed = true;
      // Each local slot maps to bit 1 << slot, for example slot 6 to 64 and slot 10 to 1024, and
      // only fieldId 0, the whole-object change, counts. Returning true makes the framework
      // schedule a rebind; false ignores the event.
      switch (localFieldId) {
      case 0: {
         BadgeItemBinding element = (BadgeItemBinding) object;
         if (fieldId == 0) {
            synchronized (this) {
               this.dirtyFlags |= 1L;
            }
         } else {
            changed = false;
         }

         return changed;
      }
      case 1: {
         BadgeItemBinding element = (BadgeItemBinding) object;
         if (fieldId == 0) {
            synchronized (this) {
               this.dirtyFlags |= 2L;
            }
         } else {
            changed = false;
         }

         return changed;
      }
      case 2: {
         ObservableString field = (ObservableString) object;
         if (fieldId == 0) {
            synchronized (this) {
               this.dirtyFlags |= 4L;
            }
         } else {
            changed = false;
         }

         return changed;
      }
      case 3: {
         BadgeItemBinding element = (BadgeItemBinding) object;
         if (fieldId == 0) {
            synchronized (this) {
               this.dirtyFlags |= 8L;
            }
         } else {
            changed = false;
         }

         return changed;
      }
      case 4: {
         BadgeItemBinding element = (BadgeItemBinding) object;
         if (fieldId == 0) {
            synchronized (this) {
               this.dirtyFlags |= 16L;
            }
         } else {
            changed = false;
         }

         return changed;
      }
      case 5: {
         ObservableString field = (ObservableString) object;
         if (fieldId == 0) {
            synchronized (this) {
               this.dirtyFlags |= 32L;
            }
         } else {
            changed = false;
         }

         return changed;
      }
      case 6: {
         ObservableString field = (ObservableString) object;
         if (fieldId == 0) {
            synchronized (this) {
               this.dirtyFlags |= 64L;
            }
         } else {
            changed = false;
         }

         return changed;
      }
      case 7: {
         BadgeItemBinding element = (BadgeItemBinding) object;
         if (fieldId == 0) {
            synchronized (this) {
               this.dirtyFlags |= 128L;
            }
         } else {
            changed = false;
         }

         return changed;
      }
      case 8: {
         BadgeItemBinding element = (BadgeItemBinding) object;
         if (fieldId == 0) {
            synchronized (this) {
               this.dirtyFlags |= 256L;
            }
         } else {
            changed = false;
         }

         return changed;
      }
      // Slot 9 is the page state registered in setVariable, and bit 512 rereads all four labels.
      case 9: {
         FormLabelsViewModel model = (FormLabelsViewModel) object;
         if (fieldId == 0) {
            synchronized (this) {
               this.dirtyFlags |= 512L;
            }
         } else {
            changed = false;
         }

         return changed;
      }
      case 10: {
         ObservableString field = (ObservableString) object;
         if (fieldId == 0) {
            synchronized (this) {
               this.dirtyFlags |= 1024L;
            }
         } else {
            changed = false;
         }

         return changed;
      }
      default:
         return false;
      }
   }

   @Override
   public final void setLifecycleOwner(LifecycleOwner owner) {
      super.setLifecycleOwner(owner);
      // Child rows get the same owner, so they observe with the same lifecycle as the screen.
      this.standardElement.setLifecycleOwner(owner);
      this.thirdElement.setLifecycleOwner(owner);
      this.fourthElement.setLifecycleOwner(owner);
      this.secondElement.setLifecycleOwner(owner);
      this.sixthElement.setLifecycleOwner(owner);
      this.fifthElement.setLifecycleOwner(owner);
      this.firstElement.setLifecycleOwner(owner);
   }

   @Override
   public final boolean setVariable(int variableId, Object variable) {
      boolean handled;
      // 118 is the variable id for the page state; any other id returns false, so the caller knows
      // it was not applied.
      if (118 == variableId) {
         FormLabelsViewModel pageState = (FormLabelsViewModel) variable;
         // Registering at slot 9 makes a change of the whole view model call onFieldChange with id
         // 9, and bit 512 then rereads every label on the next pass.
         this.updateRegistration(9, pageState);
         this.pageState = pageState;
         synchronized (this) {
            this.dirtyFlags |= 512L;
         }

         this.notifyPropertyChanged(118);
         this.requestRebind();
         handled = true;
      } else {
         handled = false;
      }

      return handled;
   }
}
