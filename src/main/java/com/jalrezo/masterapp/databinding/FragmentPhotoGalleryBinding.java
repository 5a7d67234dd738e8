/*
 * Gives the photo gallery screen typed access to its list of picked photos and its two add
 * buttons, plus the view model variable that a subclass stores.
 */
package com.jalrezo.masterapp.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.jalrezo.masterapp.photo_gallery.PhotoGalleryViewModel;

/**
 * Binding for fragment_photo_gallery (written from PhotoGalleryFragment): the picked photos' list
 * and the two add buttons.
 */
public abstract class FragmentPhotoGalleryBinding extends ViewDataBinding {
  /**
   * All three views are final, set once by the constructor in the order addPhoto,
   * emptyAddPhotoButton, photosList.
   */
  @NonNull
  public final ImageView addPhoto;

  @NonNull
  public final ImageView emptyAddPhotoButton;

  @NonNull
  public final RecyclerView photosList;

  @Bindable
  protected PhotoGalleryViewModel mViewModel;

  protected FragmentPhotoGalleryBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView addPhoto, ImageView emptyAddPhotoButton, RecyclerView photosList) {
    super(_bindingComponent, _root, _localFieldCount);
    this.addPhoto = addPhoto;
    this.emptyAddPhotoButton = emptyAddPhotoButton;
    this.photosList = photosList;
  }

  /**
   * getViewModel returns only what the subclass stored here.
   */
  public abstract void setViewModel(@Nullable PhotoGalleryViewModel viewModel);

  @Nullable
  public PhotoGalleryViewModel getViewModel() {
    return mViewModel;
  }
}
