/*
 * Shows each Photo as an image item in a list, building the view holder from ItemPhotoBinding and
 * filling it from the photo's uri. BaseAdapter receives the context and a Diff instance, which
 * decides how list updates are matched.
 */
package com.jalrezo.masterapp.photo_gallery

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import com.jalrezo.masterapp.base.BaseAdapter
import com.jalrezo.masterapp.base.BaseViewHolder
import com.jalrezo.masterapp.databinding.ItemPhotoBinding
import com.jalrezo.masterapp.extensions.toBitmap

class PhotoGalleryAdapter(private val context: Context) :
    BaseAdapter<Photo, ItemPhotoBinding>(context, Diff()) {

    override fun create(
        layoutInflater: LayoutInflater,
        parent: ViewGroup,
        viewType: Int
    ): BaseViewHolder<ItemPhotoBinding> =
        BaseViewHolder(ItemPhotoBinding.inflate(layoutInflater, parent, false))

    override fun bind(item: Photo, holder: BaseViewHolder<ItemPhotoBinding>) {
        with(holder.binding) {
            // The bitmap is produced from the uri each time an item is bound, so nothing is cached
            // between binds.
            photo.setImageBitmap(item.uri.toBitmap(context))
        }
    }

    companion object {
        class Diff : DiffUtil.ItemCallback<Photo>() {
            /**
             * Both checks compare only uri, so two entries with equal uri count as the same,
             * unchanged item and are not rebound.
             */
            override fun areItemsTheSame(oldItem: Photo, newItem: Photo) = oldItem.uri == newItem.uri
            override fun areContentsTheSame(oldItem: Photo, newItem: Photo) = oldItem.uri == newItem.uri
        }
    }
}
