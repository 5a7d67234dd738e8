/*
 * Binds a screen whose only bound content is an info text built from resources. It watches no
 * observables and takes no variables, so the single dirty bit set by invalidateAll drives the
 * whole update cycle.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.jalrezo.masterapp.R;

import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

public final class FragmentZeroAdjustmentEasyDensBinding extends TitleBindingBase {
   public static final SparseIntArray VIEW_IDS;
   public long dirtyFlags;
   public final TextView adjustmentText;

   static {
      VIEW_IDS = new SparseIntArray();
      VIEW_IDS.put(R.id.startAdjustmentButton, 2);
   }

   public FragmentZeroAdjustmentEasyDensBinding(View view) {
      // Three slots: 0 is the root, 1 the info text view and 2 the start button, which is found by
      // id and handed to the parent constructor.
      this(view, ViewDataBinding.mapBindings(null, view, 3, null, VIEW_IDS));
   }

   private FragmentZeroAdjustmentEasyDensBinding(View view, Object[] bindings) {
      super(null, view, (TextView) bindings[2]);
      // All bits are set first, then invalidateAll narrows them to bit 1.
      this.dirtyFlags = -1L;
      ((RelativeLayout) bindings[0]).setTag(null);
      this.adjustmentText = (TextView) bindings[1];
      this.adjustmentText.setTag(null);
      this.setRootTag(view);
      this.invalidateAll();
   }

   @Override
   public final void executeBindings() {
      long flags;
      synchronized (this) {
         flags = this.dirtyFlags;
         this.dirtyFlags = 0L;
      }

      // Bit 1 comes only from invalidateAll; the message is the adjustment info format string with
      // another string resource as its argument.
      if ((flags & 1L) != 0L) {
         TextView adjustmentText = this.adjustmentText;
         TextViewBindingAdapter.setText(adjustmentText, adjustmentText.getResources().getString(R.string.adjustment_info_message, this.adjustmentText.getResources().getString(R.string.easydens)));
      }
   }

   @Override
   public final boolean hasPendingBindings() {
      synchronized (this) {
         if (this.dirtyFlags == 0L) {
            return false;
         }
      }

      return true;
   }

   @Override
   public final void invalidateAll() {
      synchronized (this) {
         this.dirtyFlags = 1L;
      }

      this.requestRebind();
   }

   @Override
   public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
      // No observable is ever registered, so no field change can need a rebind.
      return false;
   }

   @Override
   public final boolean setVariable(int variableId, Object variable) {
      return true;
   }
}
