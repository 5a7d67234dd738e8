/*
 * Shows the batch-adding content in a bottom sheet that cannot be dragged. The batch id and
 * measure type come from the navigation arguments. Navigation goes up when the content reports a
 * click. The base class's view model slot holds NoViewModel.
 */
package com.jalrezo.masterapp.projects.add

import addbatch.navigation.AddBatchDialogFragmentArgs
import addbatchui.AddBatchContent
import android.view.View
import androidx.compose.runtime.Composable
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.navArgs
import app.ui.compose.BaseBottomSheetComposeFragment
import com.jalrezo.masterapp.base.viewmodels.NoViewModel
import com.google.android.material.bottomsheet.BottomSheetBehavior

class AddBatchDialogFragment : BaseBottomSheetComposeFragment<NoViewModel>() {

    override val viewModel: NoViewModel by viewModels()
    private val args: AddBatchDialogFragmentArgs by navArgs()

    override val isComposeVisible: Boolean = false

    @Composable
    override fun ComposeView() {
        AddBatchContent(
            null,
            batchId = args.batchId,
            measureType = args.measureType,
            onClick = this::navigateUp,
        )
    }

    override fun onBehavior(behavior: BottomSheetBehavior<View>) {
        super.onBehavior(behavior)
        // This is applied after the base setup, so the sheet stays fixed whatever drag setting the
        // base chose.
        behavior.isDraggable = false
    }
}
