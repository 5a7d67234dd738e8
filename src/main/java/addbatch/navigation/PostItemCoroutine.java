/*
 * One-shot coroutine body that publishes a Device2 as the view model's selected project. create
 * copies the captured view model and item into a fresh instance bound to the given completion.
 * invoke runs that copy at once, and invokeSuspend posts the item without suspending.
 */
package addbatch.navigation;

import app.brewing.project.Device2;

import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.coroutines.Continuation;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlinx.coroutines.CoroutineScope;

import kotlin.jvm.functions.Function2;
public final class PostItemCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final Device2 item;
    public final AddBatchViewModel viewModel;

    public PostItemCoroutine(AddBatchViewModel addBatchViewModel, Device2 device2, Continuation continuation) {
        super(2, continuation);
        this.viewModel = addBatchViewModel;
        this.item = device2;
    }

    @Override
    public final Continuation create(Object scope, Continuation completion) {
        return new PostItemCoroutine(this.viewModel, this.item, completion);
    }

    @Override // yb.Function2
    public final Object invoke(Object obj, Object obj2) {
        // The first argument must be a CoroutineScope and the second a Continuation, or the casts
        // throw. The result of invokeSuspend is dropped and Unit returned.
        PostItemCoroutine coroutine = (PostItemCoroutine) create((CoroutineScope) obj, (Continuation) obj2);
        Unit unit = Unit.INSTANCE;
        coroutine.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        // A failed result passed in is rethrown here, so nothing is posted on failure.
        ResultKt.throwOnFailure(obj);
        this.viewModel.getSelectedProjectLive().postValue(this.item);
        return Unit.INSTANCE;
    }
}
