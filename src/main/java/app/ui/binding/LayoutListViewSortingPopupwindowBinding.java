/*
 * Binds a sort popup with three included rows labelled created, name and updated from string
 * resources. A SortToggleViewModel set through setToggleState decides which row is marked
 * selected, which one shows its arrow, and whether the arrow points up or down. Property changes
 * of the model reach onFieldChange as field ids and become dirty bits. executeBindings copies and
 * clears those bits, recomputes only the flags whose mask matches, writes them into the rows and
 * then has each row run its own pending bindings.
 */
package app.ui.binding;

import com.jalrezo.masterapp.databinding.ItemProjectsListViewPopupwindowBinding;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.lifecycle.LifecycleOwner;

import com.jalrezo.masterapp.R;

import app.settings.SortToggleViewModel;
import androidx.databinding.DataBindingComponent;

public final class LayoutListViewSortingPopupwindowBinding extends ExpandableItemBindingBase {
   /**
    * Five slots: slot 1 includes three popup item layouts in slots 2 to 4.
    */
   public static final IncludedLayouts INCLUDES = new IncludedLayouts(5);
   public long dirtyFlags;

   static {
      INCLUDES.setIncludes(1, new String[]{"item_projects_list_view_popupwindow", "item_projects_list_view_popupwindow", "item_projects_list_view_popupwindow"}, new int[]{2, 3, 4}, new int[]{R.layout.item_projects_list_view_popupwindow, R.layout.item_projects_list_view_popupwindow, R.layout.item_projects_list_view_popupwindow});
   }

   public LayoutListViewSortingPopupwindowBinding(DataBindingComponent bindingComponent, View view, RelativeLayout layout, ItemProjectsListViewPopupwindowBinding firstItem, ItemProjectsListViewPopupwindowBinding secondItem, ItemProjectsListViewPopupwindowBinding thirdItem) {
      super(bindingComponent, view, layout, firstItem, secondItem, thirdItem);
   }

   @Override
   public final void executeBindings() {
      long flags;
      synchronized (this) {
         flags = this.dirtyFlags;
         this.dirtyFlags = 0L;
      }

      SortToggleViewModel toggleState = this.toggleState;
      Drawable arrowIcon = null;
      boolean alphabeticalSort;
      boolean notAlphabeticalSort;
      boolean notUpdatedAtSort;
      boolean notCreatedAtSort;
      boolean updatedAtSort;
      boolean createdAtSort;
      // Bits: 4 is a new model, 16 alphabetical, 32 ascending, 64 created-at, 128 updated-at and
      // 256 a full refresh, and 500 is their union. Each flag below is reread when its bit, 4 or
      // 256 is set; for the alphabetical sort that gives 276 = 256 + 16 + 4.
      if ((500L & flags) != 0L) {
         if ((flags & 276L) != 0L) {
            // A missing model counts as every sort off, which later hides all three arrows and
            // selects no row.
            if (toggleState != null) {
               alphabeticalSort = toggleState.isAlphabeticalSort();
            } else {
               alphabeticalSort = false;
            }

            notAlphabeticalSort = !alphabeticalSort;
         } else {
            alphabeticalSort = false;
            notAlphabeticalSort = false;
         }

         if ((flags & 388L) != 0L) {
            if (toggleState != null) {
               updatedAtSort = toggleState.isUpdatedAtSort();
            } else {
               updatedAtSort = false;
            }

            notUpdatedAtSort = !updatedAtSort;
         } else {
            updatedAtSort = false;
            notUpdatedAtSort = false;
         }

         if ((flags & 324L) != 0L) {
            if (toggleState != null) {
               createdAtSort = toggleState.isCreatedAtSort();
            } else {
               createdAtSort = false;
            }

            notCreatedAtSort = !createdAtSort;
         } else {
            createdAtSort = false;
            notCreatedAtSort = false;
         }

         // The arrow depends only on the ascending flag: when it is true every row gets the up
         // arrow, otherwise the down arrow, and each row's own hidden flag decides whether it
         // shows the arrow.
         long iconFlags = flags & 292L;
         if (iconFlags != 0L) {
            boolean ascending;
            if (toggleState != null) {
               ascending = toggleState.isAscending();
            } else {
               ascending = false;
            }

            if (iconFlags != 0L) {
               flags |= ascending ? 1024L : 512L;
            }

            Context context;
            int iconRes;
            if (ascending) {
               context = this.getRoot().getContext();
               iconRes = R.drawable.ic_baseline_keyboard_arrow_up;
            } else {
               context = this.getRoot().getContext();
               iconRes = R.drawable.ic_baseline_keyboard_arrow_down;
            }

            // AppCompatResources loads the drawable for the root view's context, which also
            // handles vector drawables on older platform versions.
            arrowIcon = androidx.appcompat.content.res.AppCompatResources.getDrawable(context, iconRes);
         }
      } else {
         arrowIcon = null;
         alphabeticalSort = false;
         notCreatedAtSort = false;
         createdAtSort = false;
         notAlphabeticalSort = false;
         updatedAtSort = false;
         notUpdatedAtSort = false;
      }

      // Row labels change only on a full refresh, bit 256, which invalidateAll sets.
      if ((256L & flags) != 0L) {
         this.headerItem.setText(this.getRoot().getResources().getString(R.string.created));
         this.titleItem.setText(this.getRoot().getResources().getString(R.string.name));
         this.detailsItem.setText(this.getRoot().getResources().getString(R.string.updated));
      }

      // Each row shows its arrow only when it is the active sort; with created-at true and
      // ascending true, the header row gets the up arrow while the name and updated rows hide
      // theirs.
      if ((324L & flags) != 0L) {
         this.headerItem.setSelected(createdAtSort);
         this.headerItem.setImageHidden(notCreatedAtSort);
      }

      // The same drawable goes to all three rows, and the hidden flags keep it visible on the
      // selected row alone.
      if ((292L & flags) != 0L) {
         this.headerItem.setImage(arrowIcon);
         this.titleItem.setImage(arrowIcon);
         this.detailsItem.setImage(arrowIcon);
      }

      if ((276L & flags) != 0L) {
         this.titleItem.setSelected(alphabeticalSort);
         this.titleItem.setImageHidden(notAlphabeticalSort);
      }

      if ((flags & 388L) != 0L) {
         this.detailsItem.setSelected(updatedAtSort);
         this.detailsItem.setImageHidden(notUpdatedAtSort);
      }

      // Child rows apply the values just set before this pass ends.
      this.titleItem.executePendingBindings();
      this.headerItem.executePendingBindings();
      this.detailsItem.executePendingBindings();
   }

   @Override
   public final boolean hasPendingBindings() {
      synchronized (this) {
         if (this.dirtyFlags != 0L) {
            return true;
         }
      }

      if (this.titleItem.hasPendingBindings()) {
         return true;
      }

      if (this.headerItem.hasPendingBindings()) {
         return true;
      }

      if (this.detailsItem.hasPendingBindings()) {
         return true;
      }

      return false;
   }

   @Override
   public final void invalidateAll() {
      synchronized (this) {
         // Replaces pending bits with 256, which every mask in executeBindings includes, so the
         // next pass recomputes all states and resets the labels.
         this.dirtyFlags = 256L;
      }

      this.titleItem.invalidateAll();
      this.headerItem.invalidateAll();
      this.detailsItem.invalidateAll();
      this.requestRebind();
   }

   @Override
   public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
      boolean changed = false;
      // Slots 0, 1 and 3 are the item rows and slot 2 the toggle model; only the listed field ids
      // set a bit, and a true result makes the framework schedule a rebind.
      switch (localFieldId) {
      case 0: {
         ItemProjectsListViewPopupwindowBinding item = (ItemProjectsListViewPopupwindowBinding) object;
         if (fieldId == 0) {
            synchronized (this) {
               this.dirtyFlags |= 1L;
               changed = true;
            }
         }

         return changed;
      }
      case 1: {
         ItemProjectsListViewPopupwindowBinding item = (ItemProjectsListViewPopupwindowBinding) object;
         if (fieldId == 0) {
            synchronized (this) {
               this.dirtyFlags |= 2L;
               changed = true;
            }
         }

         return changed;
      }
      // Model property ids map to bits: 0 (whole object) to 4, 1 to 16 (alphabetical), 5 to 32
      // (ascending), 19 to 64 (created-at) and 114 to 128 (updated-at). Any other id reaches the
      // check below and returns false.
      case 2: {
         SortToggleViewModel state = (SortToggleViewModel) object;
         if (fieldId == 0) {
            synchronized (this) {
               this.dirtyFlags |= 4L;
            }
         } else if (fieldId == 1) {
            synchronized (this) {
               this.dirtyFlags |= 16L;
            }
         } else if (fieldId == 5) {
            synchronized (this) {
               this.dirtyFlags |= 32L;
            }
         } else if (fieldId == 19) {
            synchronized (this) {
               this.dirtyFlags |= 64L;
            }
         } else {
            if (fieldId != 114) {
               return changed;
            }

            synchronized (this) {
               this.dirtyFlags |= 128L;
            }
         }

         return true;
      }
      case 3: {
         ItemProjectsListViewPopupwindowBinding item = (ItemProjectsListViewPopupwindowBinding) object;
         if (fieldId == 0) {
            synchronized (this) {
               this.dirtyFlags |= 8L;
               changed = true;
            }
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
      this.titleItem.setLifecycleOwner(owner);
      this.headerItem.setLifecycleOwner(owner);
      this.detailsItem.setLifecycleOwner(owner);
   }

   @Override
   public final boolean setVariable(int variableId, Object variable) {
      boolean handled;
      // 93 is the id for the toggle model; other ids return false.
      if (93 == variableId) {
         this.setToggleState((SortToggleViewModel) variable);
         handled = true;
      } else {
         handled = false;
      }

      return handled;
   }

   @Override
   public final void setToggleState(SortToggleViewModel toggleState) {
      // 93 is the id setVariable accepts for this setter; the view model is no Observable, so it is not registered.
      this.toggleState = toggleState;
      synchronized (this) {
         // Bit 4 is in every sort-state mask, so a new model rereads all four flags; the row
         // labels stay as they are.
         this.dirtyFlags |= 4L;
      }

      this.notifyPropertyChanged(93);
      this.requestRebind();
   }
}
