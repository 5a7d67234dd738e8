/*
 * Composable content that shows a Learn more button only while the loaded project has no ABV
 * readings. The button calls the fragment's onABVLearnMoreButtonClicked through a remembered
 * function reference. When the group may be skipped it draws nothing anew, and when ABV readings
 * exist it emits nothing.
 */
package app.batch.detail;

import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerImpl;
import app.brewing.project.ProjectWithData;
import androidx.compose.ui.res.StringResources_androidKt;
import app.premium.FragmentActionLambda;
import app.ui2.ButtonComposable;

import com.jalrezo.masterapp.R;
import com.jalrezo.masterapp.projects.detail.BatchDetailFragment;

import java.util.Collection;

public final class LearnMoreLambda implements kotlin.jvm.functions.Function2 {
    public final BatchDetailFragment fragment;
    /**
     * Read during composition, so a change to its value makes this content recompose and show or
     * hide the button again.
     */
    public final MutableState uiState;

    public LearnMoreLambda(MutableState uiState, BatchDetailFragment batchDetailFragment) {
        this.uiState = uiState;
        this.fragment = batchDetailFragment;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ComposerImpl skippingComposer;
        // Nothing changed and the composer may skip this group
        if ((((Number) obj2).intValue() & 3) == 2 && (skippingComposer = (ComposerImpl) composer).getSkipping()) {
            skippingComposer.skipToGroupEnd();
        } else {
            ProjectWithData projectWithData = (ProjectWithData) this.uiState.getValue();
            // A null project and a null readings list both count as empty. For example, with no
            // project loaded, the button still shows.
            Collection abvReadings = (Collection) (projectWithData != null ? projectWithData.getSortedAbvReadings() : null);
            if (abvReadings == null || abvReadings.isEmpty()) {
                String learnMoreText = StringResources_androidKt.stringResource(R.string.learn_more, composer, 0);
                ComposerImpl composerImpl = (ComposerImpl) composer;
                composerImpl.startReplaceGroup(-1236647293);
                BatchDetailFragment batchDetailFragment = this.fragment;
                // changedInstance makes the reference rebuild for a different fragment instance or
                // on first composition. Otherwise the remembered one is reused.
                boolean changed = composerImpl.changedInstance(batchDetailFragment);
                Object rememberedObject = composerImpl.rememberedValue();
                if (changed || rememberedObject == Composer.Companion.getEmpty()) {
                    // The reference is bound to this fragment and names the zero-argument method,
                    // so invoking it calls onABVLearnMoreButtonClicked on the captured fragment.
                    rememberedObject = new FragmentActionLambda(0, batchDetailFragment, BatchDetailFragment.class, "onABVLearnMoreButtonClicked",
                            "onABVLearnMoreButtonClicked()V", 0, 22);
                    composerImpl.updateRememberedValue(rememberedObject);
                }
                kotlin.reflect.KFunction onClick = (kotlin.reflect.KFunction) rememberedObject;
                composerImpl.endReplaceGroup();
                // The remembered KFunction is also a Function0, which is the type Button takes for
                // its click handler.
                ButtonComposable.Button(learnMoreText, null, false, (kotlin.jvm.functions.Function0) onClick, composerImpl, 0, 6);
            }
        }
        // Unit is returned whether the group was skipped, the button drawn, or nothing emitted
        // because readings exist.
        return kotlin.Unit.INSTANCE;
    }
}
