/*
 * Clears a boolean state to close a dialog or menu, then runs the given callback. Kind selects
 * whether the state is cleared directly or through AuthOptionsKt.setExpanded.
 */
package account;

import kotlin.Unit;
import androidx.compose.runtime.MutableState;

import app.account.ui.AuthOptionsKt;

public final class ResetDialogAction implements kotlin.jvm.functions.Function0 {
    public final int kind;
    public final MutableState state;
    public final kotlin.jvm.functions.Function0 callback;
    public ResetDialogAction(kotlin.jvm.functions.Function0 onReset, MutableState $expanded$delegate, int kind) { this.kind = kind; this.callback = onReset; this.state = $expanded$delegate; }
    /**
     * This constructor fixes kind to 4, which takes the default branch.
     */
    public ResetDialogAction(MutableState first, kotlin.jvm.functions.Function0 second) { this.kind = 4; this.state = first; this.callback = second; }
    @Override
    public final Object invoke() {
        switch (kind) {
            case 0:
                // The state is cleared before the callback runs, so a callback that sets it back
                // to true leaves the dialog open.
                state.setValue(Boolean.valueOf(false));
                callback.invoke();
                return Unit.INSTANCE;
            case 1:
                // Kinds 1 to 3 clear the state through the expanded setter instead of writing it
                // directly.
                AuthOptionsKt.setExpanded(state, false);
                callback.invoke();
                return Unit.INSTANCE;
            case 2:
                AuthOptionsKt.setExpanded(state, false);
                callback.invoke();
                return Unit.INSTANCE;
            case 3:
                AuthOptionsKt.setExpanded(state, false);
                callback.invoke();
                return Unit.INSTANCE;
            default:
                state.setValue(Boolean.valueOf(false));
                callback.invoke();
                return Unit.INSTANCE;
        }
    }
}
