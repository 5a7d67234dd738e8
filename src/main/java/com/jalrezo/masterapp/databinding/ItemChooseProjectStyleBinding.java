/*
 * Draws one entry of the project-style chooser. setStyleIconName and setShowCheckmark store their
 * value, set their own dirty bit and schedule a rebind, and executeBindings redraws only the view
 * whose bit is set. Project.styleImageDrawable resolves the icon from the stored name and the root
 * view's Context, and the checkmark's visibility follows the boolean. setVariable accepts only the
 * icon name, so the checkmark must be set through setShowCheckmark directly.
 */
package com.jalrezo.masterapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.jalrezo.masterapp.BR;
import com.jalrezo.masterapp.R;
import com.jalrezo.masterapp.bindingadapters.BindingAdaptersKt;
import com.jalrezo.masterapp.database.models.Project;

/**
 * Binding of item_choose_project_style (generated in the build that made the data-binding classes; written by
 * hand in its plainest form): one style icon of the chooser, the icon drawn from its drawable name and a
 * checkmark shown on the chosen one.
 */
public class ItemChooseProjectStyleBinding extends ViewDataBinding {
  @NonNull
  public final ImageView image;

  @NonNull
  public final ImageView checkmark;

  @Nullable
  private String mStyleIconName;

  /**
   * Starts false, so the checkmark is hidden until setShowCheckmark(true) is called.
   */
  private boolean mShowCheckmark;

  /**
   * Bits: 0x1 for the icon name, 0x2 for the checkmark and 0x4 for a full rebind; invalidateAll in
   * the constructor replaces this start value with 0x4.
   */
  private long mDirtyFlags = -1L;

  public ItemChooseProjectStyleBinding(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
    // Three entries, all found by tag: the root at 0, the image at 1 and the checkmark at 2.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 3, null, null));
  }

  private ItemChooseProjectStyleBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0);
    this.image = (ImageView) bindings[1];
    this.checkmark = (ImageView) bindings[2];
    ((View) bindings[0]).setTag(null);
    this.image.setTag(null);
    this.checkmark.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  public void setStyleIconName(@Nullable String styleIconName) {
    this.mStyleIconName = styleIconName;
    synchronized (this) {
      mDirtyFlags |= 0x1L;
    }
    // Notifies listeners of the styleIconName property; setShowCheckmark sends no matching
    // notification.
    notifyPropertyChanged(BR.styleIconName);
    super.requestRebind();
  }

  @Nullable
  public String getStyleIconName() {
    return mStyleIconName;
  }

  public void setShowCheckmark(boolean showCheckmark) {
    this.mShowCheckmark = showCheckmark;
    synchronized (this) {
      mDirtyFlags |= 0x2L;
    }
    super.requestRebind();
  }

  public boolean getShowCheckmark() {
    return mShowCheckmark;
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
      return mDirtyFlags != 0;
    }
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable) {
    if (BR.styleIconName == variableId) {
      setStyleIconName((String) variable);
      return true;
    }
    return false;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags;
    synchronized (this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    // 0x5 means icon name or full rebind. For example, after setShowCheckmark alone dirtyFlags is
    // 0x2, and 0x2 & 0x5 is zero, so the drawable is not looked up again.
    if ((dirtyFlags & 0x5L) != 0) {
      // A null name is passed straight to styleImageDrawable.
      this.image.setImageDrawable(Project.styleImageDrawable(mStyleIconName, getRoot().getContext()));
    }
    // 0x6 means checkmark or full rebind, so the first pass after construction applies the default
    // false.
    if ((dirtyFlags & 0x6L) != 0) {
      BindingAdaptersKt.setVisibility(this.checkmark, mShowCheckmark);
    }
  }

  @NonNull
  public static ItemChooseProjectStyleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Returns the binding that the runtime's DataBindingUtil mapping creates for
    // item_choose_project_style.
    return DataBindingUtil.inflate(inflater, R.layout.item_choose_project_style, root, attachToRoot);
  }
}
