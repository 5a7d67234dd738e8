package app.profile.avatar

import account.AccountUpdatedEffect
import account.state.AccountViewModel
import account.state.UpdateLoading
import account.state.UpdateShowErrorAlert
import android.os.Build
import android.view.View
import androidx.compose.foundation.interaction.FocusInteraction
import androidx.compose.foundation.interaction.HoverInteraction
import androidx.compose.foundation.interaction.Interaction
import androidx.compose.foundation.interaction.PressInteraction
import androidx.compose.runtime.snapshots.SnapshotStateList
import app.bytes.F0_2
import kotlinx.coroutines.flow.FlowCollector
import m0.h_2
import m0.x
import app.resetpassword.ui.ProjectsViewModel
import app.resetpassword.ui.UpdateLoadingEvent
import app.resetpassword.ui.UpdateShowErrorAlertEvent
import app.resetpassword.ui.UpdateShowPasswordResetSuccessAlertEvent
import r2.v_2
import rename.RenameErrorEvent
import rename.RenameLoadingEvent
import rename.RenameSucceededEvent
import app.rename.RenameViewModel
import app.auth.AuthResult
import style.StateFlowObserver
import t2.O_2
import t2.P_2
import t9.D_2
import t9.o_2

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
                (target as AvatarViewModel).sendEvent(ScreenEvent.ItemDao(it.isLoading()))

                when (it) {
                    is AuthResult.Loading -> {
                        (target).sendEvent(ScreenEvent.GravityReading(true))
                    }

                    is AuthResult.Success -> {
                        (target).sendEffect(ScreenEffect.Finish)
                    }

                    else -> Unit
                }
            }

            // Account update results are handled in handleLoadState.
            1 -> {
                handleLoadState(value as AuthResult<Unit>)
            }

            2 -> {
                val it: AuthResult<Unit> = value as AuthResult<Unit>
                (target as RenameViewModel).sendEvent(RenameLoadingEvent(it.isLoading()))

                when (it) {
                    is AuthResult.Loading -> {
                        target.sendEvent(RenameErrorEvent(true))
                    }

                    is AuthResult.Success -> {
                        target.sendEvent(RenameSucceededEvent)
                    }

                    else -> Unit
                }
            }

            3 -> {
                val it: AuthResult<Unit> = value as AuthResult<Unit>
                val vm = target as ProjectsViewModel

                vm.sendEvent(UpdateLoadingEvent(it.isLoading()))

                when (it) {
                    is AuthResult.Error -> {
                        vm.sendEvent(UpdateShowErrorAlertEvent(true))
                    }

                    is AuthResult.Loading -> {
                        vm.sendEvent(UpdateShowErrorAlertEvent(true))
                    }

                    is AuthResult.Success -> {
                        vm.sendEvent(UpdateShowPasswordResetSuccessAlertEvent(true))
                    }

                    else -> Unit
                }
            }
            // value must be a Number. It is converted to Float before being passed on.
            4 -> {
                (target as F0_2).a.h((value as Number).toFloat())
            }
            5 -> {
                (target as x).apply {
                    // Runs only on API 34 and above. On lower levels this kind does nothing.
                    if (Build.VERSION.SDK_INT >= 34) {
                        h_2.a.a(o(), b as View)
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
                val owner = target as StateFlowObserver
                val listener = owner.listener as v_2
                val observer = listener.get()
                // When get() returns null, only a() is called and g is skipped.
                if (observer == null) {
                    listener.a()
                }
                if (observer != null) {
                    // owner.listener is read again here rather than reusing listener.
                    val current = owner.listener as v_2
                    observer.g(current.b, 0, current.c)
                }
            }
            8 -> {
                (target as O_2).apply {
                    // f(true) is called only when h.g() is not a P_2.
                    val hasChanged = h.g() is P_2
                    if (!hasChanged) f(true)
                }
            }
            else -> {
                (target as D_2).c.set(value as o_2)
            }
        }
    }

    /**
     * The loading flag is sent first. Any result other than Success then shows the error alert and
     * returns before the refresh.
     */
    private suspend fun handleLoadState(it: AuthResult<Unit>) {
        val vm = target as AccountViewModel
        vm.sendEvent(UpdateLoading(it.isLoading()))
        if (it !is AuthResult.Success) {
            vm.sendEvent(UpdateShowErrorAlert(true))
            return
        }
        // The refresh finishes before AccountUpdatedEffect is sent, so observers see the effect
        // after the account reloads.
        vm.refreshAccount.execute(Unit)
        vm.sendEffect(AccountUpdatedEffect)
    }
}
