/*
 * Runs the avatar save as a suspend lambda. It reads the current cloud environment and builds the
 * large default avatar uri for it. A picked uri equal to that default finishes at once. Any other
 * uri is uploaded, and AvatarStateCollector kind 0 turns the results into loading events, then
 * Finish on success or the error alert otherwise.
 */
package app.profile.avatar

import android.net.Uri
import com.jalrezo.masterapp.data.network.CloudEnvironment
import kotlinx.coroutines.flow.first
import app.viewmodel.settings.cloudEnvironmentFlow
import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation
import app.settings.AvatarSize
import account2.AvatarUploadParams

class AvatarUriResolver(
    private val viewModel: ScreenViewModel,
    private val uri: Uri,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<Unit>?,
) : suspend (CoroutineScope) -> Unit {
    /** Launched by the save (ActionLambda kind 0). */
    override suspend fun invoke(scope: CoroutineScope) = resolve()

    suspend fun resolve() {
        val cloudEnvironmentFlow = viewModel.settingsRepository.cloudEnvironmentFlow
        // first() waits for one emission and uses only that value, so later environment changes
        // don't affect this save.
        val cloudEnvironment: CloudEnvironment = cloudEnvironmentFlow.first()

        val defaultImageUri =
            AvatarSize.large.uri(
                cloudEnvironment,
            )

        if (uri == defaultImageUri) {
            viewModel.sendEffect(ScreenEffect.Finish)
        } else {
            val params = AvatarUploadParams(uri)
            viewModel.uploadAvatar.invoke(params).collect(
                AvatarStateCollector(viewModel, kind = 0),
            )
        }
    }
}
