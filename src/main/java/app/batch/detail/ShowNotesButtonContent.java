/*
 * Draws a text button labelled with the show string resource that calls
 * BatchDetailFragment.onShowNotesButtonClicked when clicked. The handler is a FragmentActionLambda
 * stored in the composer's remembered slot inside a replace group, so recompositions with the same
 * fragment reuse it.
 */
package app.batch.detail;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerImpl;
import androidx.compose.ui.res.StringResources_androidKt;
import app.premium.FragmentActionLambda;
import app.ui2.ButtonComposable;

import com.jalrezo.masterapp.R;
import com.jalrezo.masterapp.projects.detail.BatchDetailFragment;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function0;
import kotlin.reflect.KFunction;

public final class ShowNotesButtonContent implements Function2 {
    public final BatchDetailFragment fragment;

    public ShowNotesButtonContent(BatchDetailFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        // Nothing is drawn or remembered when the mask's low two bits equal 2 and the composer is
        // skipping. A mask of 2 qualifies; a mask of 1 or 3 does not.
        if ((((Number) changedArg).intValue() & 3) == 2 && ((ComposerImpl) composer).getSkipping()) {
            ((ComposerImpl) composer).skipToGroupEnd();
        } else {
            String show = StringResources_androidKt.stringResource(R.string.show, composer, 0);
            ((ComposerImpl) composer).startReplaceGroup(15377371);
            boolean changed = ((ComposerImpl) composer).changedInstance(this.fragment);
            Object remembered = ((ComposerImpl) composer).rememberedValue();
            Object empty = Composer.Companion.getEmpty();
            // A new handler replaces the stored one only when h reports a change for the fragment
            // or the slot holds Composer.Companion.getEmpty(). Otherwise the stored handler is reused.
            if (changed || remembered == empty) {
                // The FragmentActionLambda names its target by class, method name and signature.
                // The leading 0 and the last two integers are passed as given.
                FragmentActionLambda fragmentActionLambda = new FragmentActionLambda(0, this.fragment, BatchDetailFragment.class, "onShowNotesButtonClicked", "onShowNotesButtonClicked()V", 0, 27);
                ((ComposerImpl) composer).updateRememberedValue(fragmentActionLambda);
                remembered = fragmentActionLambda;
            }
            // The stored handler is cast to KFunction here and to Function0 for TextButton, so the
            // object must implement both.
            KFunction handle = (KFunction) remembered;
            ((ComposerImpl) composer).endReplaceGroup();
            ButtonComposable.TextButton(show, null, false, (Function0) handle, composer, 0, 6);
        }
        return Unit.INSTANCE;
    }
}
