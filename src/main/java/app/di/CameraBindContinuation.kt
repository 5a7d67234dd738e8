/*
 * Gets the process camera provider without blocking, then binds the preview and the second use
 * case to the lifecycle and selector in place of anything bound before. Only after binding does it
 * connect the preview to the view's surface provider. Each step needs the one before it, so they
 * run strictly in this order.
 */
package app.di

import android.content.Context
import androidx.camera.core.CameraSelector
import androidx.camera.core.Preview
import androidx.camera.core.UseCase
import androidx.camera.lifecycle.ProcessCameraProvider
import androidx.camera.view.PreviewView
import androidx.core.content.ContextCompat
import androidx.lifecycle.LifecycleOwner
import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine

/**
 * Rebinds the preview and the second use case to the lifecycle and shows the preview in [previewView].
 */
public suspend fun bindCameraContinuation(
    context: Context,
    lifecycleOwner: LifecycleOwner,
    cameraSelector: CameraSelector,
    preview: Preview,
    imageAnalysis: UseCase,
    previewView: PreviewView
) {
    val cameraProvider = suspendCoroutine<ProcessCameraProvider> { continuation ->
        val future = ProcessCameraProvider.getInstance(context)
        // The listener runs on the main executor once the future is done, so get() returns at
        // once; suspendCoroutine cannot be cancelled, so the caller stays suspended until this
        // resume.
        future.addListener({ continuation.resume(future.get()) }, ContextCompat.getMainExecutor(context))
    }
    // Unbinding everything first means each call starts from an empty set of bound use cases
    // rather than adding to an earlier binding.
    cameraProvider.unbindAll()
    cameraProvider.bindToLifecycle(
        lifecycleOwner,
        cameraSelector,
        preview,
        imageAnalysis,
    )
    preview.setSurfaceProvider(previewView.surfaceProvider)
}
