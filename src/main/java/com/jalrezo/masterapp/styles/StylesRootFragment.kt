/*
 * Shows StylesSheet inside a bottom sheet fragment that uses the shared NoViewModel. It passes the
 * fragment's own dismiss so the sheet content can close itself, and it stops the sheet from being
 * dragged.
 */
package com.jalrezo.masterapp.styles

import android.view.View
import androidx.compose.runtime.Composable
import androidx.fragment.app.viewModels
import app.ui.compose.BaseBottomSheetComposeFragment
import com.jalrezo.masterapp.base.viewmodels.NoViewModel
import com.google.android.material.bottomsheet.BottomSheetBehavior
import composables.StylesSheet

class StylesRootFragment : BaseBottomSheetComposeFragment<NoViewModel>() {

    override val viewModel: NoViewModel by viewModels()

    @Composable
    override fun ComposeView() {
        StylesSheet(::dismiss)
    }

    override val isComposeVisible: Boolean = false
    override fun onBehavior(behavior: BottomSheetBehavior<View>) {
        super.onBehavior(behavior)
        // Set after the base setup has run, so a swipe neither moves nor closes this sheet.
        behavior.isDraggable = false
    }
}
