package account.state;

import app.auth.AuthResult;
import kotlin.coroutines.Continuation;
import app.flows.ValueCollector;
import app.results.Done;

public final class NameChangeCollector implements ValueCollector {
    public final AccountViewModel viewModel;

    public NameChangeCollector(AccountViewModel accountViewModel) {
        this.viewModel = accountViewModel;
    }

    @Override
    public final Object emit(Object value, Continuation continuation) {
        AuthResult result = (AuthResult) value;
        // The name busy flag is sent for each value, Idle included, before any effect or alert.
        this.viewModel.sendEvent(new UpdateIsChangingName(result.isLoading()));
        if (!result.equals(AuthResult.Idle.INSTANCE)) {
            if (result instanceof AuthResult.Success) {
                this.viewModel.sendEffect(NameChangedEffect.INSTANCE);
            } else {
                this.viewModel.sendEvent(new UpdateShowErrorAlert(true));
            }
        }
        return Done.INSTANCE;
    }
}
