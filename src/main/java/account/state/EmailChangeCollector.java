package account.state;

import app.auth.AuthResult;
import kotlin.coroutines.Continuation;
import app.flows.ValueCollector;
import app.results.Done;

public final class EmailChangeCollector implements ValueCollector {
    public final AccountViewModel viewModel;

    public EmailChangeCollector(AccountViewModel accountViewModel) {
        this.viewModel = accountViewModel;
    }

    @Override
    public final Object emit(Object value, Continuation continuation) {
        AuthResult result = (AuthResult) value;
        // The email busy flag is sent for every result, Idle included, before any alert or effect.
        this.viewModel.sendEvent(new UpdateIsChangingEmail(result.isLoading()));
        if (!result.equals(AuthResult.Idle.INSTANCE)) {
            if (result instanceof AuthResult.Success) {
                this.viewModel.sendEffect(EmailChangedEffect.INSTANCE);
            } else {
                this.viewModel.sendEvent(new UpdateShowErrorAlert(true));
            }
        }
        return Done.INSTANCE;
    }
}
