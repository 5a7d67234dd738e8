/*
 * Turns each AuthResult of a name change into view-model updates. The busy flag is always sent.
 * Then, for any result other than Loading, it sends NameChangedEffect on Success or raises the
 * error alert otherwise. It never suspends and returns Unit after each value.
 */
package account.state;

import app.auth.AuthResult;
import kotlin.coroutines.Continuation;
import kotlinx.coroutines.flow.FlowCollector;
import kotlin.Unit;

public final class NameChangeCollector implements FlowCollector {
    public final AccountViewModel viewModel;

    public NameChangeCollector(AccountViewModel accountViewModel) {
        this.viewModel = accountViewModel;
    }

    @Override
    public final Object emit(Object value, Continuation continuation) {
        AuthResult result = (AuthResult) value;
        // The name busy flag is sent for each value, Loading included, before any effect or alert.
        this.viewModel.sendEvent(new UpdateIsChangingName(result.isLoading()));
        // Loading is matched by equality with its singleton, so it updates only the flag. Any
        // result that is neither Loading nor Success sends UpdateShowErrorAlert(true).
        if (!result.equals(AuthResult.Loading.INSTANCE)) {
            if (result instanceof AuthResult.Success) {
                this.viewModel.sendEffect(NameChangedEffect.INSTANCE);
            } else {
                this.viewModel.sendEvent(new UpdateShowErrorAlert(true));
            }
        }
        return Unit.INSTANCE;
    }
}
