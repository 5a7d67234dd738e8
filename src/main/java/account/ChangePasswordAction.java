/*
 * Click handler for the change-password button: each call reads the two password states and
 * submits them to onSubmit as a pair of current and new password.
 */
package account;

import kotlin.Unit;
import androidx.compose.runtime.MutableState;

public final class ChangePasswordAction implements kotlin.jvm.functions.Function0 {
    public final int kind;
    public final kotlin.jvm.functions.Function1 onSubmit;
    public final MutableState first; public final MutableState second;
    public ChangePasswordAction(kotlin.jvm.functions.Function1 onSubmit, MutableState $currentPassword, MutableState $newPassword, int kind) {
        this.kind = kind;
        this.onSubmit = onSubmit;
        this.first = $currentPassword;
        this.second = $newPassword;
    }
    @Override
    public final Object invoke() {
        // Case 0 and the default branch run the same steps, so kind does not change the outcome.
        switch (kind) {
            case 0: {
                // Values are read at click time, so the pair holds what the user typed when the
                // button is pressed, not when this handler was cached. A null state value passes
                // through as null.
                String currentPassword = (String) first.getValue();
                String newPassword = (String) second.getValue();
                kotlin.Pair passwords = new kotlin.Pair(currentPassword, newPassword);
                onSubmit.invoke(passwords);
                return Unit.INSTANCE;
            }
            default: {
                String currentPassword = (String) first.getValue();
                String newPassword = (String) second.getValue();
                kotlin.Pair passwords = new kotlin.Pair(currentPassword, newPassword);
                onSubmit.invoke(passwords);
                return Unit.INSTANCE;
            }
        }
    }
}
