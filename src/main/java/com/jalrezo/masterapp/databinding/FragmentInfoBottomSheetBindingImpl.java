/*
 * Binds the info bottom sheet's views to two variables. An InfoBottomSheetModel supplies the
 * title, description, button text and device image, while an InfoBottomSheetViewModel supplies
 * three ObservableField<Integer> values for the main image, the OS icon and its tint. Setters and
 * field callbacks set bits in mDirtyFlags and request a rebind. executeBindings takes and clears
 * the bits, reads only the values they cover, re-registers the observable fields and hands the
 * results to setText and the project's image and visibility adapters.
 */
package com.jalrezo.masterapp.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.jalrezo.masterapp.R;

public class FragmentInfoBottomSheetBindingImpl extends FragmentInfoBottomSheetBinding {

  @Nullable
  private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final android.util.SparseIntArray sViewsWithIds;

  static {
    sIncludes = null;
    sViewsWithIds = new android.util.SparseIntArray();
    // cardContainer and closeContainer are found by id into slots 7 and 8; the constructor reads
    // them but does not reset their tags.
    sViewsWithIds.put(R.id.cardContainer, 7);
    sViewsWithIds.put(R.id.closeContainer, 8);
  }

  // views

  @NonNull
  private final android.widget.ImageView mboundView1;

  public FragmentInfoBottomSheetBindingImpl(
      @Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root
  ) {
    // Nine slots: 0 to 6 are the views this class writes to, and 7 and 8 are the id-mapped
    // containers.
    this(bindingComponent, root,
        mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
  }

  private FragmentInfoBottomSheetBindingImpl(
      androidx.databinding.DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // The local field count of 4 matches observation slots 0 to 3 handled in onFieldChange.
    super(bindingComponent, root, 4
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[7]
        , (android.widget.RelativeLayout) bindings[8]
        , (android.widget.TextView) bindings[5]
        , (android.widget.ImageView) bindings[3]
        , (android.widget.ImageView) bindings[4]
        , (android.widget.TextView) bindings[6]
        , (android.widget.RelativeLayout) bindings[0]
        , (android.widget.TextView) bindings[2]
    );
    this.description.setTag(null);
    this.imageView.setTag(null);
    this.imageViewOSIcons.setTag(null);
    this.mboundView1 = (android.widget.ImageView) bindings[1];
    this.mboundView1.setTag(null);
    this.primaryButton.setTag(null);
    this.rootContainer.setTag(null);
    this.title.setTag(null);
    setRootTag(root);
    // Flag 5 is in every view-writing mask, so the first pass fills all views.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized (this) {
      // Replaces any pending bits with flag 5, which alone makes every branch of executeBindings
      // run.
      mDirtyFlags = 0x20L;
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
  public boolean setVariable(int variableId, @Nullable Object variable) {
    boolean variableSet = true;
    // Variable id 29 goes to setInfoModel and 88 to setViewModel; any other id returns false.
    if (29 == variableId) {
      setInfoModel((com.jalrezo.masterapp.custom_views.bottom_sheets.InfoBottomSheetModel) variable);
    } else if (88 == variableId) {
      setViewModel((com.jalrezo.masterapp.custom_views.bottom_sheets.viewmodels.InfoBottomSheetViewModel) variable);
    } else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setInfoModel(
      @Nullable com.jalrezo.masterapp.custom_views.bottom_sheets.InfoBottomSheetModel InfoModel) {
    // No observation is registered for the info model, so its texts and image refresh only when
    // this setter runs again or everything is invalidated.
    this.mInfoModel = InfoModel;
    synchronized (this) {
      mDirtyFlags |= 0x10L;
    }
    notifyPropertyChanged(29);
    super.requestRebind();
  }

  @Override
  public void setViewModel(
      @Nullable com.jalrezo.masterapp.custom_views.bottom_sheets.viewmodels.InfoBottomSheetViewModel ViewModel) {
    // Registering in slot 2 routes the view model's notifications to onChangeViewModel. Flag 0x4
    // is in masks 0x2c, 0x25 and 0x26, so all three image paths are recomputed.
    updateRegistration(2, ViewModel);
    this.mViewModel = ViewModel;
    synchronized (this) {
      mDirtyFlags |= 0x4L;
    }
    notifyPropertyChanged(88);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // Slots 0 to 3 are osImageTint, osImageDrawable, the view model and imageDrawable; each
    // handler sets its flag only for fieldId 0.
    switch (localFieldId) {
      case 0:
        return onChangeViewModelOsImageTint(
            (androidx.databinding.ObservableField<java.lang.Integer>) object, fieldId);
      case 1:
        return onChangeViewModelOsImageDrawable(
            (androidx.databinding.ObservableField<java.lang.Integer>) object, fieldId);
      case 2:
        return onChangeViewModel(
            (com.jalrezo.masterapp.custom_views.bottom_sheets.viewmodels.InfoBottomSheetViewModel) object,
            fieldId);
      case 3:
        return onChangeViewModelImageDrawable(
            (androidx.databinding.ObservableField<java.lang.Integer>) object, fieldId);
    }
    return false;
  }

  private boolean onChangeViewModelOsImageTint(
      androidx.databinding.ObservableField<java.lang.Integer> ViewModelOsImageTint, int fieldId) {
    if (fieldId == 0) {
      synchronized (this) {
        mDirtyFlags |= 0x1L;
      }
      return true;
    }
    return false;
  }

  private boolean onChangeViewModelOsImageDrawable(
      androidx.databinding.ObservableField<java.lang.Integer> ViewModelOsImageDrawable,
      int fieldId) {
    if (fieldId == 0) {
      synchronized (this) {
        mDirtyFlags |= 0x2L;
      }
      return true;
    }
    return false;
  }

  private boolean onChangeViewModel(
      com.jalrezo.masterapp.custom_views.bottom_sheets.viewmodels.InfoBottomSheetViewModel ViewModel,
      int fieldId) {
    if (fieldId == 0) {
      synchronized (this) {
        mDirtyFlags |= 0x4L;
      }
      return true;
    }
    return false;
  }

  private boolean onChangeViewModelImageDrawable(
      androidx.databinding.ObservableField<java.lang.Integer> ViewModelImageDrawable, int fieldId) {
    if (fieldId == 0) {
      synchronized (this) {
        mDirtyFlags |= 0x8L;
      }
      return true;
    }
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized (this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    java.lang.String infoModelTitle = null;
    int viewModelOsImageTintGET = 0;
    int infoModelDeviceImage = 0;
    java.lang.String infoModelPrimaryButtonText = null;
    java.lang.String infoModelDescription = null;
    com.jalrezo.masterapp.custom_views.bottom_sheets.InfoBottomSheetModel infoModel = mInfoModel;
    com.jalrezo.masterapp.custom_views.bottom_sheets.viewmodels.InfoBottomSheetViewModel viewModel = mViewModel;
    boolean viewModelImageDrawableGetNE0 = false;
    androidx.databinding.ObservableField<java.lang.Integer> viewModelOsImageTint = null;
    int viewModelImageDrawableGET = 0;
    int viewModelOsImageDrawableGET = 0;
    boolean viewModelOsImageDrawableGetNE0 = false;
    androidx.databinding.ObservableField<java.lang.Integer> viewModelImageDrawable = null;
    androidx.databinding.ObservableField<java.lang.Integer> viewModelOsImageDrawable = null;

    // Mask 0x30 is flags 4 and 5, the info model or a full invalidation; a null info model leaves
    // null strings and a zero device image.
    if ((dirtyFlags & 0x30L) != 0) {

      if (infoModel != null) {
        // read infoModel.deviceImage
        infoModelDeviceImage = infoModel.getDeviceImage();
        // read infoModel.title
        infoModelTitle = infoModel.getTitle();
        // read infoModel.primaryButtonText
        infoModelPrimaryButtonText = infoModel.getPrimaryButtonText();
        // read infoModel.description
        infoModelDescription = infoModel.getDescription();
      }
    }

    // Mask 0x2f covers every flag except the info model, so an info-model-only change (0x10) skips
    // all view-model reads.
    if ((dirtyFlags & 0x2fL) != 0) {

      // Mask 0x2c is flags 2, 3 and 5.
      if ((dirtyFlags & 0x2cL) != 0) {

        if (viewModel != null) {
          // read viewModel.imageDrawable
          viewModelImageDrawable = viewModel.getImageDrawable();
        }
        // Slot 3 is re-registered each pass, so a replaced field object is still watched.
        updateRegistration(3, viewModelImageDrawable);

        // safeUnbox turns a null Integer into 0: a field holding null gives 0, so the visibility
        // adapter is passed false for the main image.
        if (viewModelImageDrawable != null) {
          // read viewModel.imageDrawable.get()
          viewModelImageDrawableGET =
              androidx.databinding.ViewDataBinding.safeUnbox(viewModelImageDrawable.get());
        }

        // read viewModel.imageDrawable.get() != 0
        viewModelImageDrawableGetNE0 = viewModelImageDrawableGET != 0;
      }
      // Mask 0x25 is flags 0, 2 and 5: the tint, the view model or a full invalidation.
      if ((dirtyFlags & 0x25L) != 0) {

        if (viewModel != null) {
          // read viewModel.osImageTint
          viewModelOsImageTint = viewModel.getOsImageTint();
        }
        updateRegistration(0, viewModelOsImageTint);

        if (viewModelOsImageTint != null) {
          // read viewModel.osImageTint.get()
          viewModelOsImageTintGET =
              androidx.databinding.ViewDataBinding.safeUnbox(viewModelOsImageTint.get());
        }
      }
      // Mask 0x26 is flags 1, 2 and 5.
      if ((dirtyFlags & 0x26L) != 0) {

        if (viewModel != null) {
          // read viewModel.osImageDrawable
          viewModelOsImageDrawable = viewModel.getOsImageDrawable();
        }
        updateRegistration(1, viewModelOsImageDrawable);

        if (viewModelOsImageDrawable != null) {
          // read viewModel.osImageDrawable.get()
          viewModelOsImageDrawableGET =
              androidx.databinding.ViewDataBinding.safeUnbox(viewModelOsImageDrawable.get());
        }

        // read viewModel.osImageDrawable.get() != 0
        viewModelOsImageDrawableGetNE0 = viewModelOsImageDrawableGET != 0;
      }
    }

    if ((dirtyFlags & 0x2cL) != 0) {

      // The main image gets the drawable value and a visibility flag that is true only for a
      // nonzero value.
      com.jalrezo.masterapp.bindingadapters.BindingAdaptersKt.setImageDrawable(this.imageView,
          viewModelImageDrawableGET);
      com.jalrezo.masterapp.bindingadapters.BindingAdaptersKt.setVisibility(this.imageView,
          viewModelImageDrawableGetNE0);
    }
    if ((dirtyFlags & 0x30L) != 0) {

      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.description,
          infoModelDescription);
      // mboundView1 shows the info model's device image, separately from the view model's
      // imageDrawable.
      com.jalrezo.masterapp.bindingadapters.BindingAdaptersKt.setImageDrawable(this.mboundView1,
          infoModelDeviceImage);
      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.primaryButton,
          infoModelPrimaryButtonText);
      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.title, infoModelTitle);
    }
    if ((dirtyFlags & 0x26L) != 0) {

      // The OS icon's drawable and visibility follow osImageDrawable. Its tint is written under
      // its own mask, so a tint change alone does not reapply the drawable.
      com.jalrezo.masterapp.bindingadapters.BindingAdaptersKt.setImageDrawable(
          this.imageViewOSIcons, viewModelOsImageDrawableGET);
      com.jalrezo.masterapp.bindingadapters.BindingAdaptersKt.setVisibility(
          this.imageViewOSIcons, viewModelOsImageDrawableGetNE0);
    }
    if ((dirtyFlags & 0x25L) != 0) {

      com.jalrezo.masterapp.bindingadapters.BindingAdaptersKt.setImageColor(
          this.imageViewOSIcons, viewModelOsImageTintGET);
    }
  }
  // dirty flag
  private long mDirtyFlags = 0xffffffffffffffffL;
  /* flag mapping
      flag 0 (0x1L): viewModel.osImageTint
      flag 1 (0x2L): viewModel.osImageDrawable
      flag 2 (0x4L): viewModel
      flag 3 (0x8L): viewModel.imageDrawable
      flag 4 (0x10L): infoModel
      flag 5 (0x20L): null
  flag mapping end*/
}
