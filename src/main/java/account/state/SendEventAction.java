/*
 * A no-argument callback bound to one AccountViewModel. Each call sends the single event or effect
 * that its fixed kind selects and returns Unit. Because kind is final, one instance always sends
 * the same message, however many times it is invoked.
 */
package account.state;

import kotlin.jvm.functions.Function0;
import kotlin.Unit;

public final class SendEventAction implements Function0 {
    // Selects which event or effect is sent to the view model.
    public final int kind;
    public final AccountViewModel viewModel;

    public SendEventAction(AccountViewModel accountViewModel, int kind) {
        this.kind = kind;
        this.viewModel = accountViewModel;
    }

    @Override
    public final Object invoke() {
        // Kinds 0, 4 and 5 open the delete-account, change-email and change-password alerts. Kinds
        // 1, 6 and the default close change-password, delete-account and change-email. Kind 2
        // hides the error alert, and kind 3 sends DismissEffect.
        switch (kind) {
            case 0:
                viewModel.sendEvent(new UpdateShowDeleteAccountAlert(true));
                return Unit.INSTANCE;
            case 1:
                viewModel.sendEvent(new UpdateShowChangePasswordAlert(false));
                return Unit.INSTANCE;
            case 2:
                viewModel.sendEvent(new UpdateShowErrorAlert(false));
                return Unit.INSTANCE;
            case 3:
                viewModel.sendEffect(DismissEffect.INSTANCE);
                return Unit.INSTANCE;
            case 4:
                viewModel.sendEvent(new UpdateShowChangeEmailAlert(true));
                return Unit.INSTANCE;
            case 5:
                viewModel.sendEvent(new UpdateShowChangePasswordAlert(true));
                return Unit.INSTANCE;
            case 6:
                viewModel.sendEvent(new UpdateShowDeleteAccountAlert(false));
                return Unit.INSTANCE;
            // Every kind outside 0 to 6, including negative values, hides the change-email alert.
            default:
                viewModel.sendEvent(new UpdateShowChangeEmailAlert(false));
                return Unit.INSTANCE;
        }
    }
}
