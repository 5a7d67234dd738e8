/*
 * Maps each AuthResult onto view-model updates. The loading flag is always sent. Then, for any
 * result other than Loading, it sends ActionSucceededEffect on Success or raises the error alert
 * otherwise. It never suspends; every value returns Unit.
 */
package account.state;

import app.auth.AuthResult;
import kotlin.coroutines.Continuation;
import kotlinx.coroutines.flow.FlowCollector;
import kotlin.Unit;

public final class LoadingCollector implements FlowCollector {
    public final AccountViewModel viewModel;

    public LoadingCollector(AccountViewModel accountViewModel) {
        this.viewModel = accountViewModel;
    }

    @Override
    public final Object emit(Object value, Continuation continuation) {
        AuthResult result = (AuthResult) value;
        // The loading flag is sent for every result, Loading included, before any effect or alert.
        this.viewModel.sendEvent(new UpdateLoading(result.isLoading()));
        // Loading is detected by equality with its singleton, so after the flag it sends nothing
        // more. Every non-Success result that is not Loading ends in UpdateShowErrorAlert(true).
        if (!result.equals(AuthResult.Loading.INSTANCE)) {
            if (result instanceof AuthResult.Success) {
                this.viewModel.sendEffect(ActionSucceededEffect.INSTANCE);
            } else {
                this.viewModel.sendEvent(new UpdateShowErrorAlert(true));
            }
        }
        return Unit.INSTANCE;
    }
}
