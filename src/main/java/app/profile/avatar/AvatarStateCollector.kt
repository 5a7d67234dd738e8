@file:Suppress("INVISIBLE_REFERENCE", "INVISIBLE_MEMBER")

package app.profile.avatar

import account.AccountUpdatedEffect
import androidx.compose.foundation.text.input.internal.ComposeInputMethodManager
import androidx.compose.runtime.MutableFloatState
import androidx.databinding.ViewDataBinding
import java.lang.ref.WeakReference
import androidx.datastore.core.DataStoreImpl
import java.util.concurrent.atomic.AtomicReference
import account.state.AccountViewModel
import account.state.UpdateLoading
import account.state.UpdateShowErrorAlert
import android.os.Build
import androidx.compose.foundation.interaction.FocusInteraction
import androidx.compose.foundation.interaction.HoverInteraction
import androidx.compose.foundation.interaction.Interaction
import androidx.compose.foundation.interaction.PressInteraction
import androidx.compose.runtime.snapshots.SnapshotStateList
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.first
import app.resetpassword.ui.ProjectsViewModel
import app.resetpassword.ui.UpdateLoadingEvent
import app.resetpassword.ui.UpdateShowErrorAlertEvent
import app.resetpassword.ui.UpdateShowPasswordResetSuccessAlertEvent
import app.rename.RenameViewEffect
import app.rename.RenameViewModel
import app.auth.AuthResult

// One collector shared by several flows; [kind] selects which target and handling apply.
class AvatarStateCollector(
    private val target: Any,
    private val kind: Int,
) : FlowCollector<Any?> {

    /**
     * Each kind casts target and value to its own types. A kind paired with the wrong target
     * throws ClassCastException.
     */
    override suspend fun emit(value: Any?) {
        when (kind) {
            0 -> {
                // The loading flag is sent before the branch, so every result updates it, errors
                // included.
                val it: AuthResult<Unit> = value as AuthResult<Unit>
                (target as ScreenViewModel).sendEvent(AvatarLoadingChanged(it.isLoading()))

                when (it) {
                    is AuthResult.Loading -> Unit

                    is AuthResult.Success -> {
                        (target).sendEffect(ScreenEffect.Finish)
                    }

                    else -> target.sendEvent(ScreenEvent.UpdateShowErrorAlert(true))
                }
            }

            // Account update results are handled in handleLoadState.
            1 -> {
                handleLoadState(value as AuthResult<Unit>)
            }

            2 -> {
                val it: AuthResult<Unit> = value as AuthResult<Unit>
                // The built rename state holds the typed name only (no loading or error fields): a success is its
                // one effect.
                when (it) {
                    is AuthResult.Success -> {
                        (target as RenameViewModel).sendEffect(RenameViewEffect.NameChanged)
                    }

                    else -> Unit
                }
            }

            3 -> {
                val it: AuthResult<Unit> = value as AuthResult<Unit>
                val vm = target as ProjectsViewModel

                vm.sendEvent(UpdateLoadingEvent(it.isLoading()))

                when (it) {
                    is AuthResult.Loading -> Unit

                    is AuthResult.Success -> {
                        vm.sendEvent(UpdateShowPasswordResetSuccessAlertEvent(true))
                    }

                    else -> vm.sendEvent(UpdateShowErrorAlertEvent(true))
                }
            }
            // value must be a Number. It is converted to Float before being passed on.
            4 -> {
                (target as MutableFloatState).floatValue = (value as Number).toFloat()
            }
            5 -> {
                (target as ComposeInputMethodManager).apply {
                    // Runs only on API 34 and above. On lower levels this kind does nothing.
                    if (Build.VERSION.SDK_INT >= 34) {
                        startStylusHandwriting()
                    }
                }
            }
            // Tracks the currently active interactions. Each start adds its object, and the
            // matching end removes that same start instance. Any other interaction type is
            // ignored.
            6 -> {
                val interaction = value as Interaction
                val interactions = target as SnapshotStateList<Interaction>
                when (interaction) {
                    is HoverInteraction.Enter -> interactions.add(interaction)
                    is HoverInteraction.Exit -> interactions.remove(interaction.enter)
                    is FocusInteraction.Focus -> interactions.add(interaction)
                    is FocusInteraction.Unfocus -> interactions.remove(interaction.focus)
                    is PressInteraction.Press -> interactions.add(interaction)
                    is PressInteraction.Release -> interactions.remove(interaction.press)
                    is PressInteraction.Cancel -> interactions.remove(interaction.press)
                }
            }
            7 -> {
                // databinding-ktx's state-flow listener: its WeakListener (package-private) and the binding's
                // protected handleFieldChange can't be named from app code, so the collector is handed the listener
                // as the weak reference to the binding it is, and a value rebinds the binding.
                val listener = target as WeakReference<ViewDataBinding>
                val observer = listener.get()
                // When the binding is gone, the listener only lets go of it.
                if (observer == null) {
                    listener.clear()
                }
                if (observer != null) {
                    observer.invalidateAll()
                }
            }
            8 -> {
                (target as DataStoreImpl<*>).apply {
                    // The data is read again when the cache holds no final state (DataStoreImpl's private cache
                    // check and re-read can't be called from app code; its public read does both).
                    data.first()
                }
            }
            else -> {
                (target as AtomicReference<Any?>).set(value)
            }
        }
    }

    /**
     * The loading flag is sent first. Loading then returns; any other result but Success shows the
     * error alert and returns before the refresh.
     */
    suspend fun handleLoadState(it: AuthResult<Unit>) {
        val vm = target as AccountViewModel
        vm.sendEvent(UpdateLoading(it.isLoading()))
        if (it is AuthResult.Loading) return
        if (it !is AuthResult.Success) {
            vm.sendEvent(UpdateShowErrorAlert(true))
            return
        }
        // The refresh finishes before AccountUpdatedEffect is sent, so observers see the effect
        // after the account reloads.
        vm.initialDataLoad()
        vm.sendEffect(AccountUpdatedEffect)
    }
}
