/*
 * Concrete binding for one ABV recording row. It reads three views out of the inflated root, keeps
 * a single ZenmeVan variable and writes the date and ABV texts from it. Setting the recording or
 * invalidating only records dirty bits and requests a rebind. executeBindings later takes and
 * clears those bits under the instance lock and rewrites both texts. setVariable and onFieldChange
 * always return false, so setAbvRecording is the only way to supply the recording.
 */
package com.jalrezo.masterapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.jalrezo.masterapp.R;
import com.jalrezo.masterapp.database.models.ZenmeVan;

/**
 * Binding of item_view_abv_recording (generated in the build that made the data-binding classes; written by hand
 * in its plainest form): one ABV recording row, its date and its ABV.
 */
public class ItemViewAbvRecordingBinding extends ViewDataBinding {
  @NonNull
  public final TextView date;

  @NonNull
  public final TextView abv;

  @Nullable
  private ZenmeVan mAbvRecording;

  /**
   * Bit 0x1 means a new recording and 0x2 means a full refresh. The -1 initializer is replaced by
   * invalidateAll in the constructor, so the first pass runs with 0x2.
   */
  private long mDirtyFlags = -1L;

  public ItemViewAbvRecordingBinding(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
    // mapBindings fills an array of three. The private constructor reads index 0 as the root and
    // indexes 1 and 2 as the date and ABV text views.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 3, null, null));
  }

  private ItemViewAbvRecordingBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Zero observed fields, because the recording is a plain object and nothing registers for
    // change callbacks.
    super(bindingComponent, root, 0);
    this.date = (TextView) bindings[1];
    this.abv = (TextView) bindings[2];
    ((View) bindings[0]).setTag(null);
    this.date.setTag(null);
    this.abv.setTag(null);
    // Tags are cleared on every mapped view before the root is tagged with this binding.
    // invalidateAll then queues the first bind, which writes null text while no recording is set.
    setRootTag(root);
    invalidateAll();
  }

  public void setAbvRecording(@Nullable ZenmeVan abvRecording) {
    this.mAbvRecording = abvRecording;
    // The bit is set under the same lock that executeBindings uses to read and reset the flags, so
    // a set that races a bind pass is not lost.
    synchronized (this) {
      mDirtyFlags |= 0x1L;
    }
    super.requestRebind();
  }

  @Nullable
  public ZenmeVan getAbvRecording() {
    return mAbvRecording;
  }

  @Override
  public void invalidateAll() {
    synchronized (this) {
      mDirtyFlags = 0x2L;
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
    ZenmeVan abvRecording = mAbvRecording;
    // Mask 0x3 covers both bits, so a new recording or a full refresh rewrites both texts. For
    // example, after setAbvRecording alone the flags are 0x1, 0x1 & 0x3 = 1, and both setText
    // calls run.
    if ((dirtyFlags & 0x3L) != 0) {
      // A null recording writes null to both views, clearing the row instead of keeping the
      // previous recording's values.
      TextViewBindingAdapter.setText(this.date, abvRecording != null ? abvRecording.humanFriendlyCreationDate(getRoot().getContext()) : null);
      TextViewBindingAdapter.setText(this.abv, abvRecording != null ? abvRecording.formattedABV(getRoot().getContext()) : null);
    }
  }

  @NonNull
  public static ItemViewAbvRecordingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Inflation goes through DataBindingUtil with this layout. attachToRoot decides whether the
    // new row is added to the given parent.
    return DataBindingUtil.inflate(inflater, R.layout.item_view_abv_recording, root, attachToRoot);
  }
}
