package account.state;

import app.auth.AuthResult;
import kotlin.coroutines.Continuation;
import kotlinx.coroutines.flow.FlowCollector;
import kotlin.Unit;

public final class PasswordChangeCollector implements FlowCollector {
    public final AccountViewModel viewModel;

    public PasswordChangeCollector(AccountViewModel accountViewModel) {
        this.viewModel = accountViewModel;
    }

    @Override
    public final Object emit(Object value, Continuation continuation) {
        AuthResult result = (AuthResult) value;
        // The password busy flag goes out first on every value, so it is updated even when Loading
        // causes nothing else.
        this.viewModel.sendEvent(new UpdateIsChangingPassword(result.isLoading()));
        if (!result.equals(AuthResult.Loading.INSTANCE)) {
            if (result instanceof AuthResult.Success) {
                this.viewModel.sendEffect(PasswordChangedEffect.INSTANCE);
            } else {
                this.viewModel.sendEvent(new UpdateShowErrorAlert(true));
            }
        }
        return Unit.INSTANCE;
    }
}
