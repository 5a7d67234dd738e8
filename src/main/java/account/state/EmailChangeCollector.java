/*
 * Turns each AuthResult of an email change into view-model updates. The busy flag is always sent.
 * Then, for any result other than Loading, it sends EmailChangedEffect on Success or raises the
 * error alert otherwise. It never suspends and returns Unit for each value.
 */
package account.state;

import app.auth.AuthResult;
import kotlin.coroutines.Continuation;
import kotlinx.coroutines.flow.FlowCollector;
import kotlin.Unit;

public final class EmailChangeCollector implements FlowCollector {
    public final AccountViewModel viewModel;

    public EmailChangeCollector(AccountViewModel accountViewModel) {
        this.viewModel = accountViewModel;
    }

    @Override
    public final Object emit(Object value, Continuation continuation) {
        AuthResult result = (AuthResult) value;
        // The email busy flag is sent for every result, Loading included, before any alert or effect.
        this.viewModel.sendEvent(new UpdateIsChangingEmail(result.isLoading()));
        // Loading is matched by equality with its singleton, so it updates only the flag. Any
        // other result that is not a Success sends UpdateShowErrorAlert(true); this collector
        // never clears that alert.
        if (!result.equals(AuthResult.Loading.INSTANCE)) {
            if (result instanceof AuthResult.Success) {
                this.viewModel.sendEffect(EmailChangedEffect.INSTANCE);
            } else {
                this.viewModel.sendEvent(new UpdateShowErrorAlert(true));
            }
        }
        return Unit.INSTANCE;
    }
}
