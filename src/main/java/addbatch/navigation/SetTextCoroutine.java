/*
 * One-shot coroutine body that writes a string into the view model's location state. create makes
 * a fresh copy with the captured view model and text for the new completion, and invoke runs that
 * copy at once. invokeSuspend sets the value directly with setValue rather than posting it.
 */
package addbatch.navigation;

import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.coroutines.Continuation;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlinx.coroutines.CoroutineScope;

import kotlin.jvm.functions.Function2;
public final class SetTextCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final String text;
    public final AddBatchViewModel viewModel;

    public SetTextCoroutine(AddBatchViewModel addBatchViewModel, String str, Continuation continuation) {
        super(2, continuation);
        this.viewModel = addBatchViewModel;
        this.text = str;
    }

    @Override
    public final Continuation create(Object scope, Continuation completion) {
        return new SetTextCoroutine(this.viewModel, this.text, completion);
    }

    @Override // yb.Function2
    public final Object invoke(Object obj, Object obj2) {
        // The casts require a CoroutineScope and a Continuation, and invoke always returns Unit.
        SetTextCoroutine coroutine = (SetTextCoroutine) create((CoroutineScope) obj, (Continuation) obj2);
        Unit unit = Unit.INSTANCE;
        coroutine.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        // A failure result is rethrown here, leaving the location state untouched.
        ResultKt.throwOnFailure(obj);
        this.viewModel.getLocationState().setValue(this.text);
        return Unit.INSTANCE;
    }
}
