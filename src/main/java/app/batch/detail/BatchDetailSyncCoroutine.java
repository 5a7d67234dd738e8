/*
 * Suspend block that updates the screen to match the loaded ProjectWithData. It sets the toolbar
 * title when the batch name differs from the navigation argument, and adds the ABV graph mode to
 * the temperature flow when an original gravity exists. It then launches a
 * FermentationSeriesCoroutine in the view-model scope with the sorted gravity readings, the
 * project and both gravities. A null state does nothing, and the block never suspends.
 */
package app.batch.detail;

import androidx.compose.runtime.MutableState;

import app.brewing.project.ZenmeVanEntity;
import app.brewing.project.ProjectData;
import app.brewing.project.ProjectWithData;
import app.graph.GraphMode;
import app.graph.GraphModes;

import com.jalrezo.masterapp.MainActivity;
import com.jalrezo.masterapp.projects.detail.BatchDetailFragment;

import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

public final class BatchDetailSyncCoroutine extends kotlin.coroutines.jvm.internal.SuspendLambda implements kotlin.jvm.functions.Function2<Object, Object, Object> {
    public final BatchDetailFragment fragment;
    public final MutableState uiState;

    public BatchDetailSyncCoroutine(MutableState mutableState, BatchDetailFragment batchDetailFragment, kotlin.coroutines.Continuation continuation) {
        // Arity 2 matches invoke's (CoroutineScope, Continuation) form.
        super(2, continuation);
        this.uiState = mutableState;
        this.fragment = batchDetailFragment;
    }

    @Override
    public final kotlin.coroutines.Continuation create(Object obj, kotlin.coroutines.Continuation continuation) {
        // Each start gets a fresh instance that carries the same captured state and fragment.
        return new BatchDetailSyncCoroutine(this.uiState, this.fragment, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((BatchDetailSyncCoroutine) create((kotlinx.coroutines.CoroutineScope) obj, (kotlin.coroutines.Continuation) obj2)).invokeSuspend(kotlin.Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        kotlin.coroutines.intrinsics.CoroutineSingletons state = kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;
        // Rethrows a failed result before any screen update runs.
        kotlin.ResultKt.throwOnFailure(obj);
        ProjectWithData projectWithData = (ProjectWithData) this.uiState.getValue();
        // All work needs a loaded project. A null value returns Unit at once.
        if (projectWithData != null) {
            int i3 = BatchDetailFragment.DEFAULT_INDEX;
            BatchDetailFragment batchDetailFragment = this.fragment;
            String batchName = batchDetailFragment.getNavArgs().getBatchName();
            ZenmeVanEntity entity = projectWithData.getProject();
            // The title changes only when the loaded batch's name differs from the one in the
            // navigation arguments (none passed counts as differing).
            if (!entity.getName().equals(batchName)) {
                // A null activity skips only the title update; the graph and series steps still
                // run.
                MainActivity mainActivity = batchDetailFragment.mainActivity();
                if (mainActivity != null) {
                    mainActivity.setToolbarTitle(entity.getName());
                }
            }
            // ABV needs an original gravity, so the mode is added only when one exists.
            if (projectWithData.getOriginalGravity() != null) {
                kotlinx.coroutines.flow.MutableStateFlow stateFlow = batchDetailFragment.getViewModel().getTemperatureFlow();
                // Checking first avoids rewriting the flow when ABV is already offered.
                if (!((GraphModes) stateFlow.getValue()).getOptions().contains(GraphMode.abv)) {
                    // Add the ABV mode, retrying until the update is not raced
                    Object oldGraphModes;
                    GraphMode abv;
                    LinkedHashSet newOptions;
                    // Each try reads the current value, builds a new option set with abv added,
                    // and swaps it in with compareAndSet. If another writer changed the flow in
                    // between, the swap fails and the loop retries on the fresh value. The new
                    // GraphModes also passes abv as its second argument.
                    do {
                        Object value;
                        oldGraphModes = value = stateFlow.getValue();
                        Set options = ((GraphModes) value).getOptions();
                        abv = GraphMode.abv;
                        // The cast holds because Kotlin's Set.plus builds a LinkedHashSet, which
                        // keeps the old order and puts abv last. For example, a two-mode set
                        // becomes three modes.
                        newOptions = (LinkedHashSet) kotlin.collections.SetsKt.plus(options, abv);
                    } while (!stateFlow.compareAndSet(oldGraphModes, new GraphModes(newOptions, abv)));
                }
            }
            BatchDetailViewModel viewModel = batchDetailFragment.getViewModel();
            ProjectData originalGravity = projectWithData.getOriginalGravity();
            ProjectData finalGravity = projectWithData.getFinalGravity();
            List sortedGravityReadings = projectWithData.getSortedGravityReadings();
            // EmptyCoroutineContext adds nothing, so the job runs in the view-model scope's own
            // context. BatchDetailLoadCoroutine, by contrast, passes the io context.
            kotlinx.coroutines.BuildersKt.launch(androidx.lifecycle.ViewModelKt.getViewModelScope(viewModel), kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, new FermentationSeriesCoroutine(viewModel, sortedGravityReadings, entity, originalGravity, finalGravity, null));
        }
        return kotlin.Unit.INSTANCE;
    }
}
