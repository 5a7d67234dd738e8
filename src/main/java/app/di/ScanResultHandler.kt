package app.di

import androidx.camera.core.ImageProxy
import androidx.compose.runtime.MutableState

/**
 * Takes a [ScanRepository] answer for a scanned [code], written from its caller `app/di/ScanResultListener` (kind 0:
 * the existing-batch check, kind 1: the plain scan). The answer goes into [resultState] for the screen, the code is
 * handed on, and the analysed frame is closed so the camera delivers the next one.
 */
class ScanResultHandler(
    private val image: ImageProxy,
    private val onCodeScanned: (String) -> Unit,
    private val code: String,
    private val resultState: MutableState<Any?>,
    private val kind: Int,
) : (Any?) -> Unit {
    override fun invoke(result: Any?) {
        resultState.value = result
        onCodeScanned(code)
        image.close()
    }
}
