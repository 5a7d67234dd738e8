package zalranex.ui;

import java.util.UUID;

import lb.A_2;

public final class PostUuidAction extends qb.i_2 implements yb.n_2 {
    public final ZalraNexViewModel viewModel;
    public final UUID uuid;

    public PostUuidAction(ZalraNexViewModel zalraNexViewModel, UUID uuid, ob.c_2 continuation) {
        // Arity 2: it is invoked with a coroutine scope and a continuation.
        super(2, continuation);
        this.viewModel = zalraNexViewModel;
        this.uuid = uuid;
    }

    public final ob.c_2 create(Object obj, ob.c_2 continuation) {
        return new PostUuidAction(this.viewModel, this.uuid, continuation);
    }

    /**
     * This runs the body at once on a fresh copy and always returns unit.
     */
    public final Object invoke(Object coroutineScope, Object continuation) {
        PostUuidAction action = (PostUuidAction) create(coroutineScope, (ob.c_2) continuation);
        A_2 unit = A_2.a;
        action.invokeSuspend(unit);
        return unit;
    }

    public final Object invokeSuspend(Object result) {
        pb.a_2 coroutineSingletons = pb.a_2.COROUTINE_SUSPENDED;
        lb.n_2.throwOnFailure(result);
        ZalraNexViewModel zalraNexViewModel = this.viewModel;
        // The body never suspends. Its only effect is handing the id to projectIdInput through
        // postValue.
        zalraNexViewModel.projectIdInput.postValue(this.uuid);

        return A_2.a;
    }
}
