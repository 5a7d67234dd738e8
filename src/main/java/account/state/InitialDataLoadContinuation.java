/*
 * Keeps AccountViewModel.initialDataLoad's state between suspensions, including two CurrentUser
 * values and saved view model and continuation references, and re-enters initialDataLoad with
 * itself when resumed.
 */
package account.state;

import kotlin.coroutines.Continuation;
import session.CurrentUser;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class InitialDataLoadContinuation extends ContinuationImpl {
    public int label;
    // State kept across suspensions of initialDataLoad.
    public AccountViewModel owner;
    public Continuation savedContinuation;
    public CurrentUser firstItem;
    public CurrentUser secondItem;
    public AccountViewModel savedViewModel;
    public Object result;
    /**
     * The view model whose initialDataLoad runs on resumption; unlike the saved fields it is fixed
     * at construction.
     */
    public final AccountViewModel viewModel;

    public InitialDataLoadContinuation(AccountViewModel accountViewModel, ContinuationImpl completion) {
        super(completion);
        this.viewModel = accountViewModel;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Sets the sign bit of label without touching its low bits, then hands this same object
        // back to initialDataLoad.
        this.label |= Integer.MIN_VALUE;
        return this.viewModel.initialDataLoad(this);
    }
}
