package app.batch.detail;

import androidx.compose.runtime.b0_2;
import androidx.compose.runtime.l_2;
import androidx.compose.runtime.m_2;
import androidx.compose.runtime.p_2;

import app.brewing.project.ProjectWithData;
import app.bytes.StringResources;
import app.premium.FragmentActionLambda;
import app.ui2.ButtonComposable;

import com.jalrezo.masterapp.AppResources;
import com.jalrezo.masterapp.projects.detail.BatchDetailFragment;

import java.util.Collection;

/**
 * Content of the ABV section's button area. It shows a learn-more button only while there are no
 * ABV readings.
 */
public final class LearnMoreLambda implements yb.n_2 {
    public final BatchDetailFragment fragment;
    public final b0_2 uiState;

    public LearnMoreLambda(b0_2 uiState, BatchDetailFragment batchDetailFragment) {
        this.uiState = uiState;
        this.fragment = batchDetailFragment;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        m_2 composer = (m_2) obj;
        p_2 skippingComposer;
        // Nothing changed and the composer may skip this group
        if ((((Number) obj2).intValue() & 3) == 2 && (skippingComposer = (p_2) composer).x()) {
            skippingComposer.K();
        } else {
            ProjectWithData projectWithData = (ProjectWithData) this.uiState.getValue();
            // A project that is still null counts as having no readings, so the button also shows
            // before data loads.
            Collection abvReadings = (Collection) (projectWithData != null ? projectWithData.getSortedAbvReadings() : null);
            // When readings exist nothing is emitted, and the slot stays empty.
            if (abvReadings == null || abvReadings.isEmpty()) {
                String learnMoreText = StringResources.stringResource(composer, AppResources.string.learn_more);
                p_2 composerImpl = (p_2) composer;
                composerImpl.Q(-1236647293);
                BatchDetailFragment batchDetailFragment = this.fragment;
                // The handler calls onABVLearnMoreButtonClicked on this fragment. It is rebuilt
                // only when the fragment instance changes, and otherwise the remembered one is
                // reused.
                boolean changed = composerImpl.h(batchDetailFragment);
                Object rememberedObject = composerImpl.G();
                if (changed || rememberedObject == l_2.a) {
                    rememberedObject = new FragmentActionLambda(0, batchDetailFragment, BatchDetailFragment.class, "onABVLearnMoreButtonClicked",
                            "onABVLearnMoreButtonClicked()V", 0, 22);
                    composerImpl.a0(rememberedObject);
                }
                Fb.g_2 onClick = (Fb.g_2) rememberedObject;
                composerImpl.p(false);
                ButtonComposable.Button(learnMoreText, null, false, (yb.a_2) onClick, composerImpl, 0, 6);
            }
        }
        return lb.A_2.a;
    }
}
