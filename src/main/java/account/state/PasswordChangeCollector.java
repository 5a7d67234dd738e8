package account.state;

import app.auth.AuthResult;
import kotlin.coroutines.Continuation;
import app.flows.ValueCollector;
import app.results.Done;

public final class PasswordChangeCollector implements ValueCollector {
    public final AccountViewModel viewModel;

    public PasswordChangeCollector(AccountViewModel accountViewModel) {
        this.viewModel = accountViewModel;
    }

    @Override
    public final Object emit(Object value, Continuation continuation) {
        AuthResult result = (AuthResult) value;
        // The password busy flag goes out first on every value, so it is updated even when Idle
        // causes nothing else.
        this.viewModel.sendEvent(new UpdateIsChangingPassword(result.isLoading()));
        if (!result.equals(AuthResult.Idle.INSTANCE)) {
            if (result instanceof AuthResult.Success) {
                this.viewModel.sendEffect(PasswordChangedEffect.INSTANCE);
            } else {
                this.viewModel.sendEvent(new UpdateShowErrorAlert(true));
            }
        }
        return Done.INSTANCE;
    }
}
