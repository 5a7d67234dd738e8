package app.graph;

import androidx.lifecycle.ViewModelKt;

import app.brewing.project.Project;
import app.brewing.project.ProjectData;
import app.brewing.project.ProjectWithData;

import kotlin.ResultKt;
import kotlin.coroutines.intrinsics.CoroutineSingletons;

import java.util.List;

/**
 * Handles each emitted ProjectWithData. It signals when original gravity exists, then starts
 * rebuilding the graph series.
 */
public final class CollectSeriesContinuation extends qb.SuspendLambda implements yb.Function2 {
    public Object value;
    public final GraphViewModel viewModel;

    public CollectSeriesContinuation(GraphViewModel graphViewModel, ob.Continuation continuation) {
        this.viewModel = graphViewModel;
        super(2, continuation);
    }

    @Override
    public final ob.Continuation create(Object obj, ob.Continuation continuation) {
        CollectSeriesContinuation collectSeriesContinuation = new CollectSeriesContinuation(this.viewModel, continuation);
        // Keeps the emitted item so invokeSuspend can read it after create.
        collectSeriesContinuation.value = obj;
        return collectSeriesContinuation;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        CollectSeriesContinuation continuation = (CollectSeriesContinuation) create((ProjectWithData) obj, (ob.Continuation) obj2);
        lb.Unit unit = lb.Unit.INSTANCE;
        continuation.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(obj);
        ProjectWithData projectWithData = (ProjectWithData) this.value;
        // A null emission is ignored: no event is sent and nothing is rebuilt.
        if (projectWithData != null) {
            ProjectData originalGravity = projectWithData.getOriginalGravity();
            GraphViewModel graphViewModel = this.viewModel;
            // The event is sent only when original gravity exists. The rebuild below runs either
            // way and may then get a null original gravity.
            if (originalGravity != null) {
                graphViewModel.sendEvent(EasyDens2ActionFive.INSTANCE);
            }
            ProjectData originalGravity2 = projectWithData.getOriginalGravity();
            ProjectData finalGravity = projectWithData.getFinalGravity();
            List sortedGravityReadings = projectWithData.getSortedGravityReadings();
            Project project = projectWithData.project;
            graphViewModel.getClass();
            // Passes the readings already sorted, together with both gravity values, either of
            // which may be null.
            Qc.G_2.z(ViewModelKt.getViewModelScope(graphViewModel), null, null, new RecipeViewModel(graphViewModel, sortedGravityReadings, project, originalGravity2, finalGravity, null), 3);
        }
        return lb.Unit.INSTANCE;
    }
}
