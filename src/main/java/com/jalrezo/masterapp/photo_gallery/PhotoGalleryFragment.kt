/*
 * Shows a horizontal gallery of picked photos and lets the user add more from the system picker.
 * Picking an image sends its uri to the view model's addPhoto. The view model's photos LiveData
 * then feeds the adapter on every change. setupUI creates the adapter before observing, and it
 * adds two decorations that space the items apart.
 */
package com.jalrezo.masterapp.photo_gallery

import android.content.Intent
import android.graphics.Rect
import android.view.View
import android.widget.LinearLayout
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.content.res.ResourcesCompat
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.RecyclerView
import com.jalrezo.masterapp.R
import com.jalrezo.masterapp.base.views.BaseFragment
import com.jalrezo.masterapp.databinding.FragmentPhotoGalleryBinding

class PhotoGalleryFragment : BaseFragment<FragmentPhotoGalleryBinding, PhotoGalleryViewModel>() {

    override val layoutId = R.layout.fragment_photo_gallery
    lateinit var adapter: PhotoGalleryAdapter

    /**
     * The launcher is created as a property initializer, because registerForActivityResult must be
     * called before the fragment reaches the started state.
     */
    private val openGalleryLauncher: ActivityResultLauncher<Intent> =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
            // A cancelled pick, or a result with no uri, has null data and is ignored, so no photo
            // is added.
            it.data?.data?.let { uri ->
                viewModel.addPhoto(Photo(uri))
            }
        }

    override fun setupUI(view: View) {
        adapter = PhotoGalleryAdapter(requireContext())
        binding.photosList.adapter = adapter

        viewModel.photos.observe(viewLifecycleOwner) {
            // The view model mutates and reposts the same list instance, so a copy is submitted
            // each time. This gives the adapter a new list rather than the one that keeps
            // changing.
            adapter.submitList(it.toMutableList())
        }

        // The divider drawable acts as spacing between items. If the drawable cannot be loaded,
        // setDrawable is skipped and the decoration keeps its default.
        binding.photosList.addItemDecoration(
            DividerItemDecoration(requireContext(), LinearLayout.HORIZONTAL).apply {
                ResourcesCompat.getDrawable(
                    resources,
                    R.drawable.invisible_horizontal_margin_divider,
                    null
                )?.let { setDrawable(it) }
            }
        )

        binding.photosList.addItemDecoration(
            object : RecyclerView.ItemDecoration() {
                override fun getItemOffsets(
                    outRect: Rect,
                    view: View,
                    parent: RecyclerView,
                    state: RecyclerView.State
                ) {
                    // Only the first item gets a left offset of the standard padding. This leading
                    // gap is added to the gaps the divider puts between items.
                    if (parent.getChildAdapterPosition(view) == 0) {
                        outRect.left = resources.getDimension(R.dimen.padding_standard).toInt()
                    }
                }
            }
        )

        binding.addPhoto.setOnClickListener { onAddPhotoClicked() }
        binding.emptyAddPhotoButton.setOnClickListener { onAddPhotoClicked() }
    }

    /**
     * Both add buttons use this. It asks for any image type through ACTION_PICK.
     */
    private fun onAddPhotoClicked() {
        Intent().apply {
            type = "image/*"
            action = Intent.ACTION_PICK
        }.also {
            openGalleryLauncher.launch(it)
        }
    }
}
