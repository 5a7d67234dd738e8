/*
 * Holds the gallery's photos as LiveData, starting empty and appending each new photo that is not
 * already present.
 */
package com.jalrezo.masterapp.photo_gallery

import androidx.lifecycle.MutableLiveData
import app.viewmodel2.SortingViewModel

class PhotoGalleryViewModel : SortingViewModel() {
    val photos = MutableLiveData<MutableList<Photo>>()

    init {
        photos.postValue(listOf<Photo>().toMutableList())
    }

    fun addPhoto(photo: Photo) {
        // postValue in init is delivered later, so value can still be null here.
        val modifiableList = photos.value ?: mutableListOf()
        if (!modifiableList.contains(photo)) {
            modifiableList.add(photo)
            photos.postValue(modifiableList)
        }
    }
}
