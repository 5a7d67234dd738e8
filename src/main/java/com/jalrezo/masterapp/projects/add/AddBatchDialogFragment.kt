package com.jalrezo.masterapp.projects.add

import addbatch.navigation.AddBatchDialogFragmentArgs
import addbatchui.AddBatchContent
import androidx.compose.runtime.Composable
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.navArgs
import app.ui.compose.BaseBottomSheetComposeFragment
import com.jalrezo.masterapp.base.viewmodels.NoViewModel
import com.google.android.material.bottomsheet.BottomSheetBehavior

/**
 * Bottom sheet with no view model state of its own; everything it shows comes from the navigation
 * arguments.
 */
class AddBatchDialogFragment : BaseBottomSheetComposeFragment<NoViewModel>() {

    override val viewModel: NoViewModel by viewModels()
    private val args: AddBatchDialogFragmentArgs by navArgs()

    override fun isComposeVisible(): Boolean = false

    @Composable
    override fun ComposeView() {
        // The click callback navigates up, so any click reported by the content closes this sheet.
        AddBatchContent(
            null,
            batchId = args.batchId,
            measureType = args.measureType,
            onClick = this::navigateUp,
        )
    }

    override fun configureBehavior(behavior: BottomSheetBehavior<*>) {
        super.configureBehavior(behavior)
        behavior.K = false
    }
}
