/*
 * Shows one stored ABV recording. setData stores a ZenmeVanWithProject, sets its dirty bit and
 * schedules a rebind. executeBindings then formats the values with the root view's Context into
 * eight text views. Recording values come from data.getZenmeVan(), while the three reading texts
 * come from the wrapper itself. Nothing is observed, so a change inside the data object only
 * appears after setData or invalidateAll is called again.
 */
package com.jalrezo.masterapp.databinding;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.jalrezo.masterapp.BR;
import com.jalrezo.masterapp.database.models.ZenmeVan;
import com.jalrezo.masterapp.database.models.ZenmeVanWithProject;

/**
 * Binding of fragment_zenme_van (generated in the build that made the data-binding classes; written by hand in its
 * plainest form): one ABV recording with its ABV, ABW, original gravity, real extract, final gravity, the two raw
 * readings and the date.
 */
public class FragmentZenmeVanBinding extends ViewDataBinding {
  @NonNull public final TextView abv;
  @NonNull public final TextView abw;
  @NonNull public final TextView originalGravity;
  @NonNull public final TextView realExtract;
  @NonNull public final TextView finalGravity;
  @NonNull public final TextView densityReading;
  @NonNull public final TextView refractometerReading;
  @NonNull public final TextView date;

  /**
   * Set only through setData; setVariable does not route to it.
   */
  @Nullable
  private ZenmeVanWithProject mData;

  @Nullable
  private Object mViewModel;

  /**
   * Bits: 0x1 means setData was called, and 0x2 is the full rebind set by invalidateAll.
   */
  private long mDirtyFlags = -1L;

  public FragmentZenmeVanBinding(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
    // Nine entries: the root at 0 and the eight text views at 1 to 8, all found by tag, with no
    // included layouts.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 9, null, null));
  }

  private FragmentZenmeVanBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // No observable slots are registered, so onFieldChange has nothing to react to.
    super(bindingComponent, root, 0);
    this.abv = (TextView) bindings[1];
    this.abw = (TextView) bindings[2];
    this.originalGravity = (TextView) bindings[3];
    this.realExtract = (TextView) bindings[4];
    this.finalGravity = (TextView) bindings[5];
    this.densityReading = (TextView) bindings[6];
    this.refractometerReading = (TextView) bindings[7];
    this.date = (TextView) bindings[8];
    // Clears the lookup tag on every mapped view, the root included.
    for (Object view : bindings) {
      ((View) view).setTag(null);
    }
    setRootTag(root);
    invalidateAll();
  }

  /**
   * Does not call notifyPropertyChanged, so listeners on this binding are not told of the new
   * data; the rebind still runs.
   */
  public void setData(@Nullable ZenmeVanWithProject data) {
    this.mData = data;
    synchronized (this) {
      mDirtyFlags |= 0x1L;
    }
    super.requestRebind();
  }

  @Nullable
  public ZenmeVanWithProject getData() {
    return mData;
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
    if (BR.viewModel == variableId) {
      this.mViewModel = variable;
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
    ZenmeVanWithProject data = mData;
    // 0x3 covers both setData and invalidateAll. When data is null nothing is written, so the
    // views keep the text they last showed.
    if ((dirtyFlags & 0x3L) != 0 && data != null) {
      Context context = getRoot().getContext();
      ZenmeVan recording = data.getZenmeVan();
      TextViewBindingAdapter.setText(this.abv, recording.formattedABV(context));
      TextViewBindingAdapter.setText(this.abw, recording.formattedABW(context));
      TextViewBindingAdapter.setText(this.originalGravity, recording.formattedOG(context));
      TextViewBindingAdapter.setText(this.realExtract, recording.formattedRealExtract(context));
      // Value and unit are joined with one space; for example, a value of 1.010 and a unit text u
      // give "1.010 u".
      TextViewBindingAdapter.setText(this.finalGravity, recording.finalGravityValue() + " " + recording.finalGravityUnit(context));
      // Each reading line is the wrapper's readable value, a space, and its AtTemperature text.
      TextViewBindingAdapter.setText(this.densityReading, data.readableDensityValue(context) + " " + data.readableDensityAtTemperature(context));
      TextViewBindingAdapter.setText(this.refractometerReading, data.readableRefractometerValue(context) + " " + data.readableRefractiveIndexAtTemperature(context));
      TextViewBindingAdapter.setText(this.date, recording.humanFriendlyCreationDate(context));
    }
  }
}
