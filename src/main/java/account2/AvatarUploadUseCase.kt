/*
 * Uploads a profile picture and reports progress as a flow of AuthResult states. execute emits
 * Loading, then runs uploadAvatar. uploadAvatar needs a signed-in Firebase user, decodes the Uri
 * to a bitmap and shrinks it so its longer side is at most 1024 pixels. It then writes the bitmap
 * as a JPEG into the cache directory and posts it as a multipart form. Any exception along the way
 * becomes an Exception result, so the flow ends with Success or Exception.
 */
package account2

import android.content.Context
import android.graphics.Bitmap
import android.net.Uri
import androidx.core.graphics.scale
import app.ble.coroutines.MeasurementSettingsRepository
import app.auth.AuthResult
import app.network.MasterApiService
import app.usecase.FlowUseCase
import com.jalrezo.masterapp.firebase.FirebaseEnvironment
import java.io.File
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.MultipartBody
import okhttp3.RequestBody.Companion.asRequestBody

class AvatarUploadUseCase(
    params: CoroutineDispatcher,
    private val context: Context,
    private val dataStoreRepository: MeasurementSettingsRepository,
    private val avatarApi: MasterApiService
) : FlowUseCase<AvatarUploadParams, AuthResult<Any>>(params) {
    suspend fun uploadAvatar(uri: Uri, context: Context) {
        // Checked first, so a signed-out call fails before any decoding, file writing or network
        // work.
        if (FirebaseEnvironment.fromSettings(dataStoreRepository).firebaseAuth.currentUser == null) {
            throw Exception("User is null")
        }

        val bitmap = uri.toBitmap(context) ?: throw Exception("Bitmap is null")

        val aspectRatio = bitmap.width.toFloat() / bitmap.height.toFloat()
        val targetWidth: Int
        val targetHeight: Int

        // Example: 4000x3000 gives ratio 1.333, so width 1024 and height 1024/1.333 = 768;
        // 3000x4000 takes the else branch for height 1024, width 768. Square images also take the
        // else branch, and smaller images keep their size.
        if (aspectRatio > 1) {
            targetWidth = minOf(1024, bitmap.width)
            targetHeight = (targetWidth / aspectRatio).toInt()
        } else {
            targetHeight = minOf(1024, bitmap.height)
            targetWidth = (targetHeight * aspectRatio).toInt()
        }

        val resizedBitmap = bitmap.scale(targetWidth, targetHeight)
        // The temporary JPEG lives in the app cache and is removed in the finally block once the
        // upload attempt ends.
        val file = File.createTempFile("avatar_", ".jpg", context.cacheDir)

        file.outputStream().use { out ->
            resizedBitmap.compress(Bitmap.CompressFormat.JPEG, 100, out)
        }

        // Create the multipart body with the image file
        val requestBody = MultipartBody.Builder()
            .setType(MultipartBody.FORM)
            .addFormDataPart(
                "image", // name of the form data
                "image.jpg", // filename
                file.asRequestBody("image/jpg".toMediaTypeOrNull()) // file type
            )
            .build()

        // Send to API
        try {
            // getOrThrow turns a failed API result into an exception, which execute catches and
            // emits as AuthResult.Exception.
            avatarApi
                .uploadProfileImage(requestBody)
                .getOrThrow()
        } finally {
            // Runs whether the upload returns or throws, so a failed request does not leave the
            // temporary image in the cache.
            file.delete()
        }
    }

    override fun execute(parameters: AvatarUploadParams): Flow<AuthResult<Any>> = flow {
        // Emit loading state
        emit(AuthResult.Loading)

        try {
            // Attempt to update the profile
            uploadAvatar(parameters.avatarUri, context)
            // Success carries Unit because the caller only needs to know the upload finished.
            emit(AuthResult.Success(Unit))
        } catch (e: Exception) {
            // Emit failure state
            emit(AuthResult.Exception(e.toErrorInfo()))
        }
    }
}
