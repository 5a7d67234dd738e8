/*
 * Concrete binding that maps the inflated view tree once into an array indexed by the slots set in
 * the static block, then passes those entries to the parent constructor. There are no variable
 * fields, so the only state is a dirty-flag word. Bit 0x1 marks a full change reported by the
 * included form selection binding, and bit 0x2 marks an invalidation. Invalidation, pending checks
 * and the lifecycle owner are passed on to the nested binding, and executeBindings clears the
 * flags and rebinds only that binding.
 */
package com.jalrezo.masterapp.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import com.jalrezo.masterapp.BR;
import com.jalrezo.masterapp.R;
import com.jalrezo.masterapp.custom_views.custom_section.CustomFormElementDivider;

public class LayoutUnitPickerBindingImpl extends LayoutUnitPickerBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    // Eight slots: slot 0 is the scroll container, slot 1 the inner constraint layout, slot 2 the
    // included binding, and slots 3 to 7 the views found by id.
    sIncludes = new ViewDataBinding.IncludedLayouts(8);
    // The include sits inside the view in slot 1, and its binding lands in slot 2.
    sIncludes.setIncludes(1, 
        new String[] {"layout_form_selection"},
        new int[] {2},
        new int[] {R.layout.layout_form_selection});
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.dragHandle, 3);
    sViewsWithIds.put(R.id.title, 4);
    sViewsWithIds.put(R.id.titleDivider, 5);
    sViewsWithIds.put(R.id.sectionDivider, 6);
    sViewsWithIds.put(R.id.moreUnits, 7);
  }

  // views
  @NonNull
  private final ConstraintLayout mboundView1;

  private long mDirtyFlags = 0xffffffffffffffffL;

  public LayoutUnitPickerBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    // The count 8 must equal the size given to sIncludes, or the array indexes below would not
    // line up.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
  }
  private LayoutUnitPickerBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // One local field, matching the single case 0 in onFieldChange.
    super(bindingComponent, root, 1
        , (View) bindings[3]
        , (LayoutFormSelectionBinding) bindings[2]
        , (TextView) bindings[7]
        , (NestedScrollView) bindings[0]
        , (CustomFormElementDivider) bindings[6]
        , (TextView) bindings[4]
        , (CustomFormElementDivider) bindings[5]
        );
    // Registers formSelection so that its changes come back through onFieldChange as local field
    // 0.
    setContainedBinding(this.formSelection);
    this.mboundView1 = (ConstraintLayout) bindings[1];
    this.mboundView1.setTag(null);
    this.scrollContainer.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Assigns rather than ORs, which drops any pending 0x1 bit in favour of the invalidation
        // bit.
        mDirtyFlags = 0x2L;
    }
    formSelection.invalidateAll();
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
        if (mDirtyFlags != 0) {
            return true;
        }
    }
    // Pending work in the nested binding counts as pending here too.
    if (formSelection.hasPendingBindings()) {
        return true;
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable) {
    // Accepts any id and stores nothing, since there is no variable field to hold it.
    return true;
  }

  @Override
  public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
    super.setLifecycleOwner(lifecycleOwner);
    formSelection.setLifecycleOwner(lifecycleOwner);
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
      case 0 :
        return onChangeFormSelection((LayoutFormSelectionBinding) object, fieldId);
    }
    return false;
  }
  private boolean onChangeFormSelection(LayoutFormSelectionBinding FormSelection, int fieldId) {
    // Only a whole-binding change sets the flag; any other field id returns false and is ignored.
    if (fieldId == BR._all) {
      synchronized(this) {
          mDirtyFlags |= 0x1L;
      }
      return true;
    }
    return false;
  }

  @Override
  protected void executeBindings() {
    synchronized(this) {
      // The flags are cleared under the lock before the nested binding is rebound.
      mDirtyFlags = 0;
    }
    executeBindingsOn(formSelection);
  }
}
