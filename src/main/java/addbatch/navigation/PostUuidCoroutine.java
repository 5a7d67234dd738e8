/*
 * One-shot coroutine body that posts a batch UUID into the view model's getBatchIdInput. create
 * rebuilds the instance with the same view model and id for each new completion. invoke runs the
 * copy straight away, and invokeSuspend finishes without suspending.
 */
package addbatch.navigation;

import java.util.UUID;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlinx.coroutines.CoroutineScope;

import kotlin.jvm.functions.Function2;
public final class PostUuidCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final UUID uuid;
    public final AddBatchViewModel viewModel;

    public PostUuidCoroutine(AddBatchViewModel addBatchViewModel, UUID uuid, Continuation continuation) {
        super(2, continuation);
        this.viewModel = addBatchViewModel;
        this.uuid = uuid;
    }

    @Override
    public final Continuation create(Object scope, Continuation completion) {
        return new PostUuidCoroutine(this.viewModel, this.uuid, completion);
    }

    @Override // yb.Function2
    public final Object invoke(Object obj, Object obj2) {
        // Needs a CoroutineScope and a Continuation, or the casts throw. It always returns Unit
        // whatever invokeSuspend yields.
        PostUuidCoroutine coroutine = (PostUuidCoroutine) create((CoroutineScope) obj, (Continuation) obj2);
        Unit unit = Unit.INSTANCE;
        coroutine.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        // If the incoming result is a failure it is rethrown before postValue, leaving the batch
        // id input unchanged.
        ResultKt.throwOnFailure(obj);
        this.viewModel.getBatchIdInput().postValue(this.uuid);
        return Unit.INSTANCE;
    }
}
