/*
 * Serves as the continuation for ScreenViewModel.initialDataLoad. On resume it stores the
 * delivered result, sets the top bit of label while keeping its lower bits, and calls
 * initialDataLoad again with itself, returning whatever that call returns.
 */
package app.profile.avatar;

import session.CurrentUser;

public final class InitialLoadContinuation extends kotlin.coroutines.jvm.internal.ContinuationImpl {
    public final ScreenViewModel outerViewModel;
    public CurrentUser collector;
    public ScreenViewModel model;
    public Object result;
    public kotlin.coroutines.Continuation completion;
    public int label;

    public InitialLoadContinuation(ScreenViewModel viewModel, kotlin.coroutines.Continuation o) {
        super(o);
        this.outerViewModel = viewModel;
    }

    @Override
    public final Object invokeSuspend(Object o) {
        this.result = o;
        this.label |= 0x80000000;

        return this.outerViewModel.initialDataLoad(this);
    }
}
