package app.batches

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import barcode.BarcodeSheet

/**
 * Written from its one call (`StatefulContent`, kind 0): the batches list's scan dialog body, the barcode sheet
 * (the camera is a device: see `barcode/BarcodeSheet`); a code read closes the dialog and goes to [onScanned],
 * Back closes it.
 */
class DialogContent(
    @Suppress("UNUSED_PARAMETER") kind: Int,
    private val visible: MutableState<Boolean>,
    private val onScanned: (Any?) -> Unit,
) : Function2<Composer, Int, Unit> {
    private val composable: @Composable () -> Unit = {
        BarcodeSheet(null, false, { code -> visible.value = false; onScanned(code) }, { visible.value = false })
    }

    @Suppress("UNCHECKED_CAST")
    private val body = composable as Function2<Composer, Int, Unit>

    override fun invoke(composer: Composer, changed: Int) = body(composer, changed)
}
