package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.lifecycle.LifecycleOwner;

import com.jalrezo.masterapp.R;
import com.jalrezo.masterapp.custom_views.custom_section.CustomFormElementButton;

import app.devicestate.FormLabelsViewModel;
import d9.d_2;
import r2.k_2;
import r2.r_2;

/**
 * Settings page binding with seven included form elements, some of whose texts come from pageState
 * labels. Bit 2048 is the full-refresh bit and 512 marks pageState. Bits 4, 32, 64 and 1024 mark
 * the title, format, empty and LED labels.
 */
public final class FragmentEasyDens2SettingsBinding extends DeviceSettingsBindingBase {
   public static final d_2 INCLUDES;
   public static final SparseIntArray VIEW_IDS;
   // Bit set of pending binding updates
   public long dirtyFlags;
   public final FormElementBinding standardElement;

   static {
      INCLUDES = new d_2(15);
      INCLUDES.Q(1, new String[]{"layout_form_standard_element"}, new int[]{3}, new int[]{R.layout.layout_form_standard_element});
      INCLUDES.Q(2, new String[]{"layout_form_standard_element", "layout_form_standard_element", "layout_form_standard_element", "layout_form_standard_element", "layout_form_standard_element", "layout_form_standard_element"}, new int[]{4, 5, 6, 7, 8, 9}, new int[]{R.layout.layout_form_standard_element, R.layout.layout_form_standard_element, R.layout.layout_form_standard_element, R.layout.layout_form_standard_element, R.layout.layout_form_standard_element, R.layout.layout_form_standard_element});
      VIEW_IDS = new SparseIntArray();
      VIEW_IDS.put(R.id.fragment_home_nc_easydens_iv, 10);
      VIEW_IDS.put(R.id.resetButton, 11);
      VIEW_IDS.put(R.id.disconnectButton, 12);
      VIEW_IDS.put(R.id.forgetDeviceButton, 13);
      VIEW_IDS.put(R.id.custom_view_custom_form_element_button_first_tv, 14);
   }

   public FragmentEasyDens2SettingsBinding(View view) {
      this(view, r_2.k(view, 15, INCLUDES, VIEW_IDS));
   }

   private FragmentEasyDens2SettingsBinding(View view, Object[] bindings) {
      super(null, view, (FormElementBinding) bindings[9], (FormElementBinding) bindings[6], (FormElementBinding) bindings[4], (FormElementBinding) bindings[5], (FormElementBinding) bindings[8], (FormElementBinding) bindings[7], (CustomFormElementButton) bindings[12], (LinearLayout) bindings[13], (CustomFormElementButton) bindings[11]);
      // All bits start set; i() at the end of the constructor replaces this with 2048.
      this.dirtyFlags = -1L;
      if (this.acFrequencyElement != null) {
         this.acFrequencyElement.d0 = this;
      }

      if (this.resultElement != null) {
         this.resultElement.d0 = this;
      }

      if (this.ntcElement != null) {
         this.ntcElement.d0 = this;
      }

      if (this.ntcUnitElement != null) {
         this.ntcUnitElement.d0 = this;
      }

      if (this.strontiumElement != null) {
         this.strontiumElement.d0 = this;
      }

      if (this.tdsElement != null) {
         this.tdsElement.d0 = this;
      }

      ((RelativeLayout) bindings[0]).setTag(null);
      ((LinearLayout) bindings[1]).setTag(null);
      this.standardElement = (FormElementBinding) bindings[3];
      if (this.standardElement != null) {
         this.standardElement.d0 = this;
      }

      ((LinearLayout) bindings[2]).setTag(null);
      this.q(view);
      this.i();
   }

   @Override
   public final void c() {
      long flags;
      // Flags are read and cleared in one locked step. A change that arrives while views are being
      // updated then sets new bits for the next pass instead of being lost.
      synchronized (this) {
         flags = this.dirtyFlags;
         this.dirtyFlags = 0L;
      }

      FormLabelsViewModel pageState = this.pageState;
      String titleText;
      String formatText;
      String emptyText;
      String ledText;
      // 3684 is 2048 | 1024 | 512 | 64 | 32 | 4, the union of the four label masks below. With
      // none of those bits set, all four texts stay null.
      if ((3684L & flags) != 0L) {
         // 2564 is 2048 | 512 | 4, so the title is reread on a full refresh, a new pageState or a
         // title change. Each label mask below follows the same pattern with its own bit.
         if ((flags & 2564L) != 0L) {
            k_2 titleLabel;
            if (pageState != null) {
               titleLabel = pageState.titleLabel;
            } else {
               titleLabel = null;
            }

            // Called with null as well when pageState or the label is missing. Id 2 matches case 2
            // in l(), which sets bit 4.
            this.w(2, titleLabel);
            if (titleLabel != null) {
               // The label's b must hold a String, or this cast throws.
               titleText = (String) titleLabel.b;
            } else {
               titleText = null;
            }
         } else {
            titleText = null;
         }

         if ((flags & 2592L) != 0L) {
            k_2 formatLabel;
            if (pageState != null) {
               formatLabel = pageState.formatLabel;
            } else {
               formatLabel = null;
            }

            this.w(5, formatLabel);
            if (formatLabel != null) {
               formatText = (String) formatLabel.b;
            } else {
               formatText = null;
            }
         } else {
            formatText = null;
         }

         if ((flags & 2624L) != 0L) {
            k_2 emptyLabel;
            if (pageState != null) {
               emptyLabel = pageState.emptyLabel;
            } else {
               emptyLabel = null;
            }

            this.w(6, emptyLabel);
            if (emptyLabel != null) {
               emptyText = (String) emptyLabel.b;
            } else {
               emptyText = null;
            }
         } else {
            emptyText = null;
         }

         if ((flags & 3584L) != 0L) {
            k_2 ledLabel;
            if (pageState != null) {
               ledLabel = pageState.ledLabel;
            } else {
               ledLabel = null;
            }

            this.w(10, ledLabel);
            if (ledLabel != null) {
               ledText = (String) ledLabel.b;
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

      // Only a full refresh sets the fixed resource labels and hides standardElement. A pageState
      // change alone does not rerun this block.
      if ((flags & 2048L) != 0L) {
         this.acFrequencyElement.setLabel(this.e.getResources().getString(R.string.easydens_interaction_adjust_easydens));
         this.resultElement.setLabel(this.e.getResources().getString(R.string.easydens_interaction_change_led));
         this.ntcElement.setLabel(this.e.getResources().getString(R.string.device_name));
         this.ntcUnitElement.setLabel(this.e.getResources().getString(R.string.easydens_interaction_change_stand_by_time));
         this.strontiumElement.setLabel(this.e.getResources().getString(R.string.device_diagnosis));
         this.tdsElement.setLabel(this.e.getResources().getString(R.string.device_information));
         this.standardElement.setLabel(this.e.getResources().getString(R.string.easydens_interaction_battery_status));
         this.standardElement.setHidden(Boolean.TRUE);
      }

      // A text is written only when its own mask matched, so one label changing leaves the other
      // element texts as they are.
      if ((3584L & flags) != 0L) {
         this.resultElement.setText(ledText);
      }

      if ((flags & 2624L) != 0L) {
         this.ntcElement.setText(emptyText);
      }

      if ((2564L & flags) != 0L) {
         this.ntcUnitElement.setText(titleText);
      }

      if ((flags & 2592L) != 0L) {
         this.standardElement.setText(formatText);
      }

      // Every included element gets d() on each pass, whatever the flags.
      this.standardElement.d();
      this.ntcElement.d();
      this.ntcUnitElement.d();
      this.resultElement.d();
      this.tdsElement.d();
      this.strontiumElement.d();
      this.acFrequencyElement.d();
   }

   @Override
   public final boolean h() {
      // Pending if this binding has bits set or any included element reports pending work.
      synchronized (this) {
         if (this.dirtyFlags != 0L) {
            return true;
         }
      }

      if (this.standardElement.h()) {
         return true;
      }

      if (this.ntcElement.h()) {
         return true;
      }

      if (this.ntcUnitElement.h()) {
         return true;
      }

      if (this.resultElement.h()) {
         return true;
      }

      if (this.tdsElement.h()) {
         return true;
      }

      if (this.strontiumElement.h()) {
         return true;
      }

      if (this.acFrequencyElement.h()) {
         return true;
      }

      return false;
   }

   @Override
   public final void i() {
      synchronized (this) {
         // This is a plain assignment, so pending bits are replaced. 2048 alone still runs every
         // branch in c(), since each mask includes it.
         this.dirtyFlags = 2048L;
      }

      this.standardElement.i();
      this.ntcElement.i();
      this.ntcUnitElement.i();
      this.resultElement.i();
      this.tdsElement.i();
      this.strontiumElement.i();
      this.acFrequencyElement.i();
      this.n();
   }

   @Override
   public final boolean l(int localFieldId, int fieldId, Object object) {
      boolean changed = true;
      switch (localFieldId) {
      case 0: {
         FormElementBinding element = (FormElementBinding) object;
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
         FormElementBinding element = (FormElementBinding) object;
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
         k_2 field = (k_2) object;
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
         FormElementBinding element = (FormElementBinding) object;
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
         FormElementBinding element = (FormElementBinding) object;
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
         k_2 field = (k_2) object;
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
         k_2 field = (k_2) object;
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
         FormElementBinding element = (FormElementBinding) object;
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
         FormElementBinding element = (FormElementBinding) object;
         if (fieldId == 0) {
            synchronized (this) {
               this.dirtyFlags |= 256L;
            }
         } else {
            changed = false;
         }

         return changed;
      }
      case 9: {
         // Bit 512 is in every label mask, so a change here rereads all four labels.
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
         k_2 field = (k_2) object;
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
   public final void p(LifecycleOwner owner) {
      super.p(owner);
      this.standardElement.p(owner);
      this.ntcElement.p(owner);
      this.ntcUnitElement.p(owner);
      this.resultElement.p(owner);
      this.tdsElement.p(owner);
      this.strontiumElement.p(owner);
      this.acFrequencyElement.p(owner);
   }

   @Override
   public final boolean u(int variableId, Object variable) {
      boolean handled;
      // 118 is the only variable id handled; any other id returns false and changes nothing.
      if (118 == variableId) {
         FormLabelsViewModel pageState = (FormLabelsViewModel) variable;
         // Slot 9 matches case 9 in l(), which sets the same bit 512 as below.
         this.w(9, pageState);
         this.pageState = pageState;
         synchronized (this) {
            this.dirtyFlags |= 512L;
         }

         this.b(118);
         this.n();
         handled = true;
      } else {
         handled = false;
      }

      return handled;
   }
}
