/*
 * Handles completion of a barcode scan task. The task fails, the barcode list is empty, or the
 * first code has no text: navController is closed and the method stops. Otherwise the first code's
 * raw text is logged and looked up through scanRepository. isSingleShot chooses between two
 * repository calls, and the result is observed with a ScanResultHandler that gets navController,
 * onCodeScanned, the text and one of the two state holders.
 */
package app.di

import android.util.Log
import androidx.compose.runtime.MutableState
import androidx.lifecycle.LifecycleOwner
import androidx.camera.core.ImageProxy
import app.devicestate.LambdaObserver
import com.google.mlkit.vision.barcode.common.Barcode
import com.google.android.gms.tasks.OnCompleteListener
import com.google.android.gms.tasks.Task

class ScanResultListener(
    val navController: ImageProxy,
    val isSingleShot: Boolean,
    val scanRepository: ScanRepository,
    val lifecycleOwner: LifecycleOwner,
    val onCodeScanned: (String) -> Unit,
    val firstResultState: MutableState<Any?>,
    val secondResultState: MutableState<Any?>,
) : OnCompleteListener<List<Barcode>> {

    override fun onComplete(task: Task<List<Barcode>>) {
        // A failed task makes getResult throw, so failed scans close navController and stop here.
        if (!task.isSuccessful) {
            navController.close()
            return
        }
        // Only the first barcode counts; an empty list gives null here and ends on the close path
        // below.
        val first = task.getResult().firstOrNull()
        val content = first?.rawValue
        // Both a null value and an empty string count as no code.
        if (content.isNullOrEmpty()) {
            navController.close()
            return
        }
        Log.d("ImageScanner", "scanned code: $content")
        // Single-shot mode uses checkProjectExistsAndFetch, firstResultState and flag 0. The other
        // mode uses getScanResult, secondResultState and flag 1. Both observations follow
        // lifecycleOwner.
        if (isSingleShot) {
            scanRepository
                .checkProjectExistsAndFetch(content)
                .observe(
                    lifecycleOwner,
                    LambdaObserver(ScanResultHandler(navController, onCodeScanned, content, firstResultState, 0), 3),
                )
        } else {
            scanRepository
                .getScanResult(content)
                .observe(
                    lifecycleOwner,
                    LambdaObserver(ScanResultHandler(navController, onCodeScanned, content, secondResultState, 1), 3),
                )
        }
    }

}
