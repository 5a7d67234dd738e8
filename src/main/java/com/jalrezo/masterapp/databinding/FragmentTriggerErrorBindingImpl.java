/*
 * Data binding for a layout made of a root RelativeLayout and ten CustomFormElementButton views,
 * each of which calls a different error method on a TriggerErrorViewModel when tapped. Each button
 * gets its own generated OnClickListener carrying a source id from 1 to 10, and every tap comes
 * back through _internalCallbackOnClick, which maps that id to one view-model method. The view
 * model arrives through setViewModel, or through setVariable with id 88, and is read only at click
 * time. In mDirtyFlags, bit 0x1 marks a view-model change and bit 0x2 marks a full rebind;
 * executeBindings acts only on 0x2, when it attaches the listeners.
 */
package com.jalrezo.masterapp.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.jalrezo.masterapp.custom_views.custom_section.CustomFormElementButton;
import com.jalrezo.masterapp.debug_menu.trigger_error.viewmodels.TriggerErrorViewModel;
import com.jalrezo.masterapp.generated.callback.OnClickListener;

public class FragmentTriggerErrorBindingImpl extends FragmentTriggerErrorBinding implements OnClickListener.Listener {

  /**
   * Both are null because the layout includes no other bindings and no view is looked up by id, so
   * mapBindings finds all eleven views through their binding tags.
   */
  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;
  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    sIncludes = null;
    sViewsWithIds = null;
  }

  @NonNull
  private final RelativeLayout rootLayout;
  @NonNull
  private final CustomFormElementButton button1;
  @NonNull
  private final CustomFormElementButton button10;
  @NonNull
  private final CustomFormElementButton button2;
  @NonNull
  private final CustomFormElementButton button3;
  @NonNull
  private final CustomFormElementButton button4;
  @NonNull
  private final CustomFormElementButton button5;
  @NonNull
  private final CustomFormElementButton button6;
  @NonNull
  private final CustomFormElementButton button7;
  @NonNull
  private final CustomFormElementButton button8;
  @NonNull
  private final CustomFormElementButton button9;
  /**
   * The field suffixes do not match the source ids: each suffix minus five gives the id, so
   * mClickListener14 carries id 9 and mClickListener6 carries id 1.
   */
  @Nullable
  private final View.OnClickListener mClickListener14;
  @Nullable
  private final View.OnClickListener mClickListener15;
  @Nullable
  private final View.OnClickListener mClickListener12;
  @Nullable
  private final View.OnClickListener mClickListener13;
  @Nullable
  private final View.OnClickListener mClickListener10;
  @Nullable
  private final View.OnClickListener mClickListener11;
  @Nullable
  private final View.OnClickListener mClickListener9;
  @Nullable
  private final View.OnClickListener mClickListener7;
  @Nullable
  private final View.OnClickListener mClickListener8;
  @Nullable
  private final View.OnClickListener mClickListener6;

  /**
   * Starting with every bit set makes hasPendingBindings report true until the constructor's
   * invalidateAll replaces the value with 0x2.
   */
  private long mDirtyFlags = -1L;

  public FragmentTriggerErrorBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // The count 11 is the root at index 0 plus the buttons at indices 1 to 10, which matches the
    // casts in the private constructor.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
  }

  private FragmentTriggerErrorBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // The 1 reserves a single observed slot, slot 0, which setViewModel fills with the view model.
    super(bindingComponent, root, 1);
    rootLayout = (RelativeLayout) bindings[0];
    rootLayout.setTag(null);
    this.button1 = (CustomFormElementButton) bindings[1];
    this.button1.setTag(null);
    this.button10 = (CustomFormElementButton) bindings[10];
    this.button10.setTag(null);
    this.button2 = (CustomFormElementButton) bindings[2];
    this.button2.setTag(null);
    this.button3 = (CustomFormElementButton) bindings[3];
    this.button3.setTag(null);
    this.button4 = (CustomFormElementButton) bindings[4];
    this.button4.setTag(null);
    this.button5 = (CustomFormElementButton) bindings[5];
    this.button5.setTag(null);
    this.button6 = (CustomFormElementButton) bindings[6];
    this.button6.setTag(null);
    this.button7 = (CustomFormElementButton) bindings[7];
    this.button7.setTag(null);
    this.button8 = (CustomFormElementButton) bindings[8];
    this.button8.setTag(null);
    this.button9 = (CustomFormElementButton) bindings[9];
    this.button9.setTag(null);
    // The listeners are created after the views are captured and before invalidateAll, because the
    // rebind that invalidateAll requests attaches them.
    setRootTag(root);
    // listeners
    mClickListener14 = new OnClickListener(this, 9);
    mClickListener15 = new OnClickListener(this, 10);
    mClickListener12 = new OnClickListener(this, 7);
    mClickListener13 = new OnClickListener(this, 8);
    mClickListener10 = new OnClickListener(this, 5);
    mClickListener11 = new OnClickListener(this, 6);
    mClickListener9 = new OnClickListener(this, 4);
    mClickListener7 = new OnClickListener(this, 2);
    mClickListener8 = new OnClickListener(this, 3);
    mClickListener6 = new OnClickListener(this, 1);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized (this) {
        // This is a plain assignment, not an OR, so any pending 0x1 bit is dropped. Nothing is
        // lost, because executeBindings tests only 0x2.
        mDirtyFlags = 0x2L;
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
    // Any id other than 88 leaves the binding unchanged and returns false, which tells the caller
    // the variable does not belong here.
    if (88 == variableId) {
      setViewModel((TriggerErrorViewModel) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setViewModel(@Nullable TriggerErrorViewModel ViewModel) {
    // Registering the view model in slot 0 routes its change notifications to onFieldChange with
    // localFieldId 0.
    updateRegistration(0, ViewModel);
    this.mViewModel = ViewModel;
    synchronized(this) {
      // No view depends on the view model's contents; the click handler reads mViewModel when a
      // tap happens, so a new view model takes effect without any view being rebound.
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(88);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
      case 0 :
        return onChangeViewModel((TriggerErrorViewModel) object, fieldId);
    }
    return false;
  }
  private boolean onChangeViewModel(TriggerErrorViewModel ViewModel, int fieldId) {
    switch (fieldId) {
      // Only fieldId 0, a change of the whole object, marks the binding dirty; changes to any
      // other field return false and are ignored.
      case 0: {
        synchronized(this) {
            mDirtyFlags |= 0x1L;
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
      // Copying and clearing the flags under the lock means flags raised while the bindings run
      // survive for the next pass.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    TriggerErrorViewModel viewModel = mViewModel;
    // Bit 0x2 is set only by invalidateAll, so the listeners are attached on the first pass or on
    // an explicit full rebind, never on a view-model swap.
    if ((dirtyFlags & 0x2L) != 0) {
      this.button1.setOnClickListener(mClickListener6);
      this.button10.setOnClickListener(mClickListener15);
      this.button2.setOnClickListener(mClickListener7);
      this.button3.setOnClickListener(mClickListener8);
      this.button4.setOnClickListener(mClickListener9);
      this.button5.setOnClickListener(mClickListener10);
      this.button6.setOnClickListener(mClickListener11);
      this.button7.setOnClickListener(mClickListener12);
      this.button8.setOnClickListener(mClickListener13);
      this.button9.setOnClickListener(mClickListener14);
    }
  }

  @Override
  public final void _internalCallbackOnClick(int sourceId, View callbackArg_0) {
    switch(sourceId) {
      case 1: {
        // localize variables for thread safety
        TriggerErrorViewModel viewModel = mViewModel;
        if (viewModel != null) {
          viewModel.DEVICE_ERROR_BUSY();
        }
        break;
      }
      case 2: {
        // localize variables for thread safety
        TriggerErrorViewModel viewModel = mViewModel;
        if (viewModel != null) {
          viewModel.DEVICE_ERROR_IGNORED();
        }
        break;
      }
      case 3: {
        // localize variables for thread safety
        TriggerErrorViewModel viewModel = mViewModel;
        if (viewModel != null) {
          viewModel.DEVICE_ERROR_FLASH_READ();
        }
        break;
      }
      case 4: {
        // localize variables for thread safety
        TriggerErrorViewModel viewModel = mViewModel;
        if (viewModel != null) {
          viewModel.DEVICE_ERROR_FLASH_WRITE();
        }
        break;
      }
      case 5: {
        // localize variables for thread safety
        TriggerErrorViewModel viewModel = mViewModel;
        if (viewModel != null) {
          viewModel.DEVICE_ERROR_BLUETOOTH();
        }
        break;
      }
      case 6: {
        // localize variables for thread safety
        TriggerErrorViewModel viewModel = mViewModel;
        if (viewModel != null) {
          viewModel.DEVICE_ERROR_GET_TEMPERATURE();
        }
        break;
      }
      case 7: {
        // localize variables for thread safety
        TriggerErrorViewModel viewModel = mViewModel;
        if (viewModel != null) {
          viewModel.DEVICE_ERROR_AMB_LIGHT();
        }
        break;
      }
      case 8: {
        // localize variables for thread safety
        TriggerErrorViewModel viewModel = mViewModel;
        if (viewModel != null) {
          viewModel.DEVICE_ERROR_LOW_SMPL();
        }
        break;
      }
      case 9: {
        // localize variables for thread safety
        TriggerErrorViewModel viewModel = mViewModel;
        if (viewModel != null) {
          viewModel.DEVICE_ERROR_CRYPTO_LENGTH();
        }
        break;
      }
      case 10: {
        // localize variables for thread safety
        TriggerErrorViewModel viewModel = mViewModel;
        if (viewModel != null) {
          viewModel.DEVICE_ERROR_INVALID_DATA();
        }
        break;
      }
    }
  }
}
