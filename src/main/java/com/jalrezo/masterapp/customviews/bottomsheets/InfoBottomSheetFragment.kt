/*
 * Fills a bottom sheet from its navigation arguments. The sheet type decides which view model
 * field is set, and the title, content and button text are copied into the views. The device type
 * supplies a thumbnail, which is applied only when it is non-null; otherwise the layout's own
 * image stays. Both buttons get the same listener class, told apart by an integer.
 */
package com.jalrezo.masterapp.customviews.bottomsheets

import androidx.fragment.app.viewModels
import androidx.navigation.fragment.navArgs
import app.ble.coroutines.AnalyticsLogger
import app.ui.binding.SmartRefService
import app.ui.binding.*
import app.ui.bottomsheet.BaseBottomSheetFragment
import app.ui.bottomsheet.InfoBottomSheetArgs
import app.ui.bottomsheet.SheetClickListener
import com.jalrezo.masterapp.custom_views.bottom_sheets.viewmodels.InfoBottomSheetViewModel
import app.viewmodel2.SortingViewModel
import com.jalrezo.masterapp.R
import com.jalrezo.masterapp.enums.InfoBottomSheetType

class InfoBottomSheetFragment() : BaseBottomSheetFragment<SmartRefService, InfoBottomSheetViewModel>() {
    private var sheetHelper: AnalyticsLogger? = null

    val args: InfoBottomSheetArgs by navArgs()

    private val sheetViewModel: InfoBottomSheetViewModel by viewModels()

    override fun getLayoutId(): Int = R.layout.fragment_info_bottom_sheet

    override fun getViewModel(): SortingViewModel = sheetViewModel

    /**
     * The args delegate reads navigation arguments lazily, so this must run after the fragment has
     * its arguments, or reading them throws.
     */
    override fun setupViews() {
        binding.okButton.setOnClickListener(SheetClickListener(this, 0))

        binding.closeButton.setOnClickListener(SheetClickListener(this, 1))

        // Fill the view model depending on the sheet type
        when(args.infoBottomSheetType) {
            // Only the devices dialog type sets materialCategory. Every other type sets infoState
            // to 0 and leaves the category untouched.
            InfoBottomSheetType.DEVICES_DIALOG -> sheetViewModel.materialCategory.set(args.devicesMaterialCategory)
            else -> sheetViewModel.infoState.set(0)
        }

        // Set title, content and ok button text
        binding.titleText.text = args.title
        binding.contentText.text = args.content
        binding.okButton.text = args.okButtonText

        // Set device thumbnails depending on device
        args.deviceType.thumbnail(requireContext())?.let { deviceThumbnail ->
            binding.deviceImage.setImageDrawable(deviceThumbnail)
        }
    }

}
