/*
 * Coroutine body that turns one ProjectWithData value into graph work on a GraphViewModel. create
 * makes a new instance for the same view model and stores the incoming value on it. invoke runs
 * that new instance once, without suspending. invokeSuspend reads the stored project; if the
 * project has an original gravity, it first sends an EasyDens2ActionFive event. It then builds a
 * GraphDataUpdater from the sorted readings, the project and both gravities, and launches it as a
 * separate coroutine, so this body returns before the update finishes.
 */
package app.graph;

import androidx.lifecycle.ViewModelKt;

import app.brewing.project.ZenmeVanEntity;
import app.brewing.project.ProjectData;
import app.brewing.project.ProjectWithData;

import kotlin.ResultKt;
import kotlin.coroutines.intrinsics.CoroutineSingletons;

import java.util.List;

public final class CollectSeriesContinuation extends kotlin.coroutines.jvm.internal.SuspendLambda implements kotlin.jvm.functions.Function2<Object, Object, Object> {
    public Object value;
    public final GraphViewModel viewModel;

    public CollectSeriesContinuation(GraphViewModel graphViewModel, kotlin.coroutines.Continuation continuation) {
        super(2, continuation);
        this.viewModel = graphViewModel;
    }

    @Override
    public final kotlin.coroutines.Continuation create(Object obj, kotlin.coroutines.Continuation continuation) {
        CollectSeriesContinuation collectSeriesContinuation = new CollectSeriesContinuation(this.viewModel, continuation);
        collectSeriesContinuation.value = obj;
        return collectSeriesContinuation;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // Every call works on a fresh instance from create, so the value field of the receiver
        // itself is left as it was.
        CollectSeriesContinuation continuation = (CollectSeriesContinuation) create((ProjectWithData) obj, (kotlin.coroutines.Continuation) obj2);
        kotlin.Unit unit = kotlin.Unit.INSTANCE;
        continuation.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        // Throws only if the resume value is a failure result; invoke passes Unit, which is not
        // one.
        ResultKt.throwOnFailure(obj);
        ProjectWithData projectWithData = (ProjectWithData) this.value;
        // A null project is skipped: no event is sent and no updater is launched.
        if (projectWithData != null) {
            ProjectData originalGravity = projectWithData.getOriginalGravity();
            GraphViewModel graphViewModel = this.viewModel;
            if (originalGravity != null) {
                graphViewModel.sendEvent(EasyDens2ActionFive.INSTANCE);
            }
            // The original gravity is passed to the updater even when it is null; only the event
            // above depends on its presence.
            ProjectData originalGravity2 = projectWithData.getOriginalGravity();
            ProjectData finalGravity = projectWithData.getFinalGravity();
            List sortedGravityReadings = projectWithData.getSortedGravityReadings();
            ZenmeVanEntity project = projectWithData.getProject();
            graphViewModel.getClass();
            GraphDataUpdater updater = new GraphDataUpdater(graphViewModel, sortedGravityReadings, project, originalGravity2, finalGravity);
            // The updater runs in viewModelScope with the default start, so it is cancelled
            // together with that scope when the view model is cleared.
            kotlinx.coroutines.BuildersKt.launch(ViewModelKt.getViewModelScope(graphViewModel), kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, (scope, continuation) -> updater.run(continuation));
        }
        return kotlin.Unit.INSTANCE;
    }
}
