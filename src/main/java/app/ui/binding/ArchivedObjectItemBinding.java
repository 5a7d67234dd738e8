/*
 * Abstract binding for a selectable list row that holds its checkbox, root layout, title text and
 * included status image binding; subclasses receive the checked flag and the SelectableItem
 * through setChecked and setItem and write them into those views.
 */
package app.ui.binding;

import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import archive.SelectableItem;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
public abstract class ArchivedObjectItemBinding extends ViewDataBinding {
   public static final int STATE_UNCHECKED;
   public Boolean mCheckedState;
   public SelectableItem mItemModel;
   public final CheckBox checkBox;
   public final ConstraintLayout rootLayout;
   public final TextView titleText;
   public final ImageBindingBase statusView;

   static {
      STATE_UNCHECKED = 0;
   }

   public ArchivedObjectItemBinding(DataBindingComponent bindingComponent, View view, CheckBox checkBox, ConstraintLayout rootLayout, TextView titleText, ImageBindingBase statusView) {
      // The 1 is the local observable field count, so a subclass can register one observable, at
      // slot 0.
      super(bindingComponent, view, 1);
      this.checkBox = checkBox;
      this.rootLayout = rootLayout;
      this.titleText = titleText;
      this.statusView = statusView;
   }

   public abstract void setChecked(Boolean checked);

   public abstract void setItem(SelectableItem item);
}
