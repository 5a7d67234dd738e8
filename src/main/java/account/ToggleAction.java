/*
 * Click handler whose behaviour is selected by kind. State and callback are stored untyped because
 * each kind casts them to a different type.
 */
package account;

import kotlin.Unit;
import androidx.navigation.NavHostController;

import androidx.compose.runtime.MutableState;

import numberparse.NumberParser;

public final class ToggleAction implements kotlin.jvm.functions.Function0 {
    public final int kind;
    public final boolean flag;
    public final Object state; public final kotlin.Function callback;
    public ToggleAction(MutableState passwordInput, kotlin.jvm.functions.Function1 onConfirm, boolean hasText) { this.kind = 0; this.callback = onConfirm; this.state = passwordInput; this.flag = hasText; }
    public ToggleAction(boolean flag, kotlin.jvm.functions.Function0 onConfirm, Object state, int kind) { this.kind = kind; this.flag = flag; this.callback = onConfirm; this.state = state; }
    @Override
    public final Object invoke() {
        switch (kind) {
            case 0:
                String password = (String) ((MutableState) state).getValue();
                // The value is passed on only when flag is true and NumberParser.isValid accepts
                // it. Otherwise the callback receives null; for example, it always gets null when
                // flag is false.
                String nextValue = flag && NumberParser.isValid(password) ? password : null;
                ((kotlin.jvm.functions.Function1) callback).invoke(nextValue);
                return Unit.INSTANCE;
            case 1:
                // With flag set, the state is switched to true instead of calling back; without
                // it, the callback runs at once.
                if (flag) {
                    ((MutableState) state).setValue(Boolean.valueOf(true));
                } else {
                    ((kotlin.jvm.functions.Function0) callback).invoke();
                }
                return Unit.INSTANCE;
            default:
                // When flag is false, state must be a NavHostController, whose back stack is
                // popped.
                if (flag) {
                    ((kotlin.jvm.functions.Function0) callback).invoke();
                } else {
                    ((NavHostController) state).popBackStack();
                }
                return Unit.INSTANCE;
        }
    }
}
