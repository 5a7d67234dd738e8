package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.jalrezo.masterapp.R;

import r2.r_2;

/**
 * Page with one computed text. Bit 1 is its only dirty bit.
 */
public final class FragmentZeroAdjustmentEasyDensBinding extends TitleBindingBase {
   public static final SparseIntArray VIEW_IDS;
   public long dirtyFlags;
   public final TextView adjustmentText;

   static {
      VIEW_IDS = new SparseIntArray();
      VIEW_IDS.put(R.id.startAdjustmentButton, 2);
   }

   public FragmentZeroAdjustmentEasyDensBinding(View view) {
      this(view, r_2.k(view, 3, null, VIEW_IDS));
   }

   private FragmentZeroAdjustmentEasyDensBinding(View view, Object[] bindings) {
      super(null, view, (TextView) bindings[2]);
      this.dirtyFlags = -1L;
      ((RelativeLayout) bindings[0]).setTag(null);
      this.adjustmentText = (TextView) bindings[1];
      this.adjustmentText.setTag(null);
      this.q(view);
      this.i();
   }

   @Override
   public final void c() {
      long flags;
      synchronized (this) {
         flags = this.dirtyFlags;
         this.dirtyFlags = 0L;
      }

      // Runs on the pass after i(). The info message is formatted with the easydens string as its
      // argument and written once.
      if ((flags & 1L) != 0L) {
         TextView adjustmentText = this.adjustmentText;
         s2.c_2.b(adjustmentText, adjustmentText.getResources().getString(R.string.adjustment_info_message, this.adjustmentText.getResources().getString(R.string.easydens)));
      }
   }

   @Override
   public final boolean h() {
      synchronized (this) {
         if (this.dirtyFlags == 0L) {
            return false;
         }
      }

      return true;
   }

   @Override
   public final void i() {
      synchronized (this) {
         this.dirtyFlags = 1L;
      }

      this.n();
   }

   /**
    * Nothing is observed, so no change ever marks a bit.
    */
   @Override
   public final boolean l(int localFieldId, int fieldId, Object object) {
      return false;
   }

   /**
    * Reports every variable id as handled while storing nothing.
    */
   @Override
   public final boolean u(int variableId, Object variable) {
      return true;
   }
}
