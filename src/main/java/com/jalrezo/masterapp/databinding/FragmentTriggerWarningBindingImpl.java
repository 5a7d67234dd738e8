/*
 * Data binding for a layout with a root RelativeLayout, a TextView that acts as a trigger, and
 * five CustomFormElementSwitch views handed to the base class. The TextView's enabled state
 * follows the view model's valid ObservableBoolean, and tapping it calls triggerWarning on the
 * current TriggerWarningViewModel. In mDirtyFlags, bit 0x1 marks a view-model change, 0x2 a change
 * of valid, and 0x4 a full rebind; executeBindings re-reads valid when any of the three is set.
 */
package com.jalrezo.masterapp.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ViewDataBinding;

import com.jalrezo.masterapp.R;
import com.jalrezo.masterapp.custom_views.custom_section.CustomFormElementSwitch;
import com.jalrezo.masterapp.debug_menu.trigger_warning.viewmodels.TriggerWarningViewModel;
import com.jalrezo.masterapp.generated.callback.OnClickListener;

public class FragmentTriggerWarningBindingImpl extends FragmentTriggerWarningBinding implements OnClickListener.Listener {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;
  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    sIncludes = null;
    // The five switches are found by their ids at indices 2 to 6, while the root at 0 and the
    // TextView at 1 are found by binding tags, giving the seven views counted in the constructor.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.fragment_trigger_warning_DEVICE_WARNING_AMB_LIGHT, 2);
    sViewsWithIds.put(R.id.fragment_trigger_warning_DEVICE_WARNING_PRISM_DIRTY, 3);
    sViewsWithIds.put(R.id.fragment_trigger_warning_DEVICE_WARNING_LOW_SMPL, 4);
    sViewsWithIds.put(R.id.fragment_trigger_warning_DEVICE_WARNING_ALG_BAD_FIT, 5);
    sViewsWithIds.put(R.id.fragment_trigger_warning_DEVICE_WARNING_ALG_NO_CONV, 6);
  }

  @NonNull
  private final RelativeLayout rootLayout;
  @NonNull
  private final TextView triggerText;
  @Nullable
  private final View.OnClickListener mClickListener1;

  private long mDirtyFlags = -1L;

  public FragmentTriggerWarningBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
  }

  private FragmentTriggerWarningBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // The 2 reserves two observed slots: slot 0 for the view model and slot 1 for its valid
    // boolean. The switches follow the base constructor's parameter order, not index order.
    super(bindingComponent, root, 2
        , (CustomFormElementSwitch) bindings[5]
        , (CustomFormElementSwitch) bindings[6]
        , (CustomFormElementSwitch) bindings[2]
        , (CustomFormElementSwitch) bindings[4]
        , (CustomFormElementSwitch) bindings[3]
        );
    rootLayout = (RelativeLayout) bindings[0];
    rootLayout.setTag(null);
    this.triggerText = (TextView) bindings[1];
    this.triggerText.setTag(null);
    setRootTag(root);
    // listeners
    mClickListener1 = new OnClickListener(this, 1);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized (this) {
        mDirtyFlags = 0x4L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized (this) {
        if (mDirtyFlags != 0) {
            return true;
        }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
    if (88 == variableId) {
      setViewModel((TriggerWarningViewModel) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setViewModel(@Nullable TriggerWarningViewModel ViewModel) {
    updateRegistration(0, ViewModel);
    this.mViewModel = ViewModel;
    synchronized(this) {
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(88);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
      case 0 :
        return onChangeViewModel((TriggerWarningViewModel) object, fieldId);
      case 1 :
        return onChangeViewModelValid((ObservableBoolean) object, fieldId);
    }
    return false;
  }
  private boolean onChangeViewModel(TriggerWarningViewModel ViewModel, int fieldId) {
    switch (fieldId) {
      case 0: {
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        return true;
      }
    }
    return false;
  }
  /**
   * A flip of valid sets 0x2, which makes the next executeBindings refresh the TextView's enabled
   * state.
   */
  private boolean onChangeViewModelValid(ObservableBoolean ViewModelValid, int fieldId) {
    switch (fieldId) {
      case 0: {
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        return true;
      }
    }
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    // This defaults to false, so the trigger text is disabled whenever the view model or its valid
    // field is null.
    boolean androidxDatabindingViewDataBindingSafeUnboxViewModelValid = false;
    TriggerWarningViewModel viewModel = mViewModel;
    ObservableBoolean viewModelValid = null;

    // The mask 0x7 covers all three bits. For example, a new view model whose valid holds true
    // sets 0x1, valid is read, and the TextView is enabled.
    if ((dirtyFlags & 0x7L) != 0) {
        if (viewModel != null) {
          // read viewModel.valid
          viewModelValid = viewModel.getValid();
        }
        // Re-registering slot 1 on each pass makes change notifications come from the
        // ObservableBoolean of the current view model rather than that of a previous one.
        updateRegistration(1, viewModelValid);

        if (viewModelValid != null) {
          // read viewModel.valid.get()
          androidxDatabindingViewDataBindingSafeUnboxViewModelValid = viewModelValid.get();
        }
    }
    if ((dirtyFlags & 0x7L) != 0) {
      this.triggerText.setEnabled(androidxDatabindingViewDataBindingSafeUnboxViewModelValid);
    }
    // The listener is attached only on a full rebind, which first happens on the pass requested by
    // the constructor's invalidateAll.
    if ((dirtyFlags & 0x4L) != 0) {
      this.triggerText.setOnClickListener(mClickListener1);
    }
  }

  @Override
  public final void _internalCallbackOnClick(int sourceId, View callbackArg_0) {
    // localize variables for thread safety
    boolean viewModelJavaLangObjectNull = false;
    TriggerWarningViewModel viewModel = mViewModel;

    // Every click, whatever its sourceId, calls triggerWarning when a view model is set. While
    // valid is false, the disabled TextView does not deliver taps here.
    viewModelJavaLangObjectNull = (viewModel) != (null);
    if (viewModelJavaLangObjectNull) {
        viewModel.triggerWarning();
    }
  }
}
