/*
 * Implements the smart-ref binding as a view mapper that forwards work to the included
 * form-selection binding. It binds no view-model value to any view. executeBindings clears the
 * dirty flags without reading them and then runs the child. setViewModel only stores the
 * reference, so changing the view model schedules no rebind by itself.
 */
package com.jalrezo.masterapp.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import com.jalrezo.masterapp.R;
import com.jalrezo.masterapp.settings.calculations.smartref.viewmodels.AlcoholCalculationSmartRefViewModel;

public class FragmentAlcoholCalculationSmartRefBindingImpl extends FragmentAlcoholCalculationSmartRefBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    // The 5 matches the bindings array size. Layout index 1 hosts the included form selection,
    // whose binding goes to slot 2.
    sIncludes = new ViewDataBinding.IncludedLayouts(5);
    sIncludes.setIncludes(1, 
        new String[] {"layout_form_selection"},
        new int[] {2},
        new int[] {R.layout.layout_form_selection});
    // The description container and learn-more button have ids but no expressions, and they take
    // slots 3 and 4.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.alcoholCalculationDescriptionLinearLayout, 3);
    sViewsWithIds.put(R.id.learnMoreButton, 4);
  }

  // views
  @NonNull
  private final FrameLayout mboundView0;

  @NonNull
  private final LinearLayout mboundView1;

  // status bit's
  private long mDirtyFlags = -1L;

  /**
   * mapBindings fills a 5-element array from the root using the include and id tables above.
   */
  public FragmentAlcoholCalculationSmartRefBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
  }

  private FragmentAlcoholCalculationSmartRefBindingImpl(DataBindingComponent bindingComponent,
      View root, Object[] bindings) {
    // The 2 reserves slot 0 for formSelection and slot 1 for the view model, matching the cases in
    // onFieldChange.
    super(bindingComponent, root, 2
        , (android.widget.LinearLayout) bindings[3]
        , (com.jalrezo.masterapp.databinding.LayoutFormSelectionBinding) bindings[2]
        , (android.widget.TextView) bindings[4]
        );
    setContainedBinding(formSelection);
    this.mboundView0 = (android.widget.FrameLayout) bindings[0];
    this.mboundView0.setTag(null);
    this.mboundView1 = (android.widget.LinearLayout) bindings[1];
    this.mboundView1.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  /**
   * 4L is flag 2, the full-invalidate bit. The child is invalidated too, so both bindings rebind
   * on the next pass.
   */
  @Override
  public void invalidateAll() {
    synchronized(this) {
      mDirtyFlags = 4L;
    }
    formSelection.invalidateAll();
    requestRebind();
  }

  /**
   * Also reports pending work left in the child binding.
   */
  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    if (formSelection.hasPendingBindings()) {
      return true;
    }
    return false;
  }

  /**
   * Only variable id 88 is accepted, and any other id returns false.
   */
  @Override
  public boolean setVariable(int variableId, @Nullable Object variable) {
    boolean variableSet = true;
    if (88 == variableId) {
      setViewModel((com.jalrezo.masterapp.settings.calculations.smartref.viewmodels.AlcoholCalculationSmartRefViewModel) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  /**
   * Only the field is assigned, with no registration, notification or rebind request, so
   * getViewModel returns the new value but no view changes.
   */
  @Override
  public void setViewModel(@Nullable AlcoholCalculationSmartRefViewModel viewModel) {
    this.mViewModel = viewModel;
  }

  @Override
  public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
    super.setLifecycleOwner(lifecycleOwner);
    formSelection.setLifecycleOwner(lifecycleOwner);
  }

  /**
   * A true result from the handlers below requests a rebind, which here only re-runs the child.
   */
  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
      case 0 :
        return onChangeFormSelection((com.jalrezo.masterapp.databinding.LayoutFormSelectionBinding) object, fieldId);
      case 1 :
        return onChangeViewModel((com.jalrezo.masterapp.settings.calculations.smartref.viewmodels.AlcoholCalculationSmartRefViewModel) object, fieldId);
    }
    return false;
  }
  private boolean onChangeFormSelection(com.jalrezo.masterapp.databinding.LayoutFormSelectionBinding FormSelection, int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
          mDirtyFlags |= 0x1L;
      }
      return true;
    }
    return false;
  }
  private boolean onChangeViewModel(com.jalrezo.masterapp.settings.calculations.smartref.viewmodels.AlcoholCalculationSmartRefViewModel ViewModel, int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
        mDirtyFlags |= 0x2L;
      }
      return true;
    }
    return false;
  }

  /**
   * All bits are dropped at once because no view here depends on them. After this runs,
   * hasPendingBindings depends only on the child.
   */
  @Override
  protected void executeBindings() {
    synchronized(this) {
      mDirtyFlags = 0;
    }
    executeBindingsOn(formSelection);
  }

  // dirty flag
  /* flag mapping
      flag 0 (0x1L): formSelection
      flag 1 (0x2L): viewModel
      flag 2 (0x4L): null
    flag mapping end*/
}
