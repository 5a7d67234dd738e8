/*
 * Coroutine body that posts a UUID to the view model's project-id input. invoke creates a fresh
 * copy bound to the given continuation and runs it at once. The body never suspends, so it always
 * finishes within that call and invoke returns Unit.
 */
package zalranex.ui;

import java.util.UUID;

import kotlin.Unit;
public final class PostUuidAction extends kotlin.coroutines.jvm.internal.SuspendLambda implements kotlin.jvm.functions.Function2<Object, Object, Object> {
    public final ZalraNexViewModel viewModel;
    public final UUID uuid;

    public PostUuidAction(ZalraNexViewModel zalraNexViewModel, UUID uuid, kotlin.coroutines.Continuation continuation) {
        super(2, continuation);
        this.viewModel = zalraNexViewModel;
        this.uuid = uuid;
    }

    /**
     * Builds a new instance that shares the view model and UUID, so each run gets its own
     * continuation.
     */
    public final kotlin.coroutines.Continuation create(Object obj, kotlin.coroutines.Continuation continuation) {
        return new PostUuidAction(this.viewModel, this.uuid, continuation);
    }

    public final Object invoke(Object coroutineScope, Object continuation) {
        PostUuidAction action = (PostUuidAction) create(coroutineScope, (kotlin.coroutines.Continuation) continuation);
        Unit unit = Unit.INSTANCE;
        action.invokeSuspend(unit);
        return unit;
    }

    public final Object invokeSuspend(Object result) {
        kotlin.coroutines.intrinsics.CoroutineSingletons coroutineSingletons = kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;
        // Rethrows before any work if the coroutine was resumed with a failure.
        kotlin.ResultKt.throwOnFailure(result);
        ZalraNexViewModel zalraNexViewModel = this.viewModel;
        zalraNexViewModel.getProjectIdInput().postValue(this.uuid);

        return Unit.INSTANCE;
    }
}
