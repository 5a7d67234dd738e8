package app.batch.detail;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerImpl;
import androidx.compose.runtime.l_2;

import app.bytes.StringResources;
import app.premium.FragmentActionLambda;
import app.ui2.ButtonComposable;

import com.jalrezo.masterapp.AppResources;
import com.jalrezo.masterapp.projects.detail.BatchDetailFragment;

import core.Unit;
import functions.Function2;
import functions.Supplier;
import support.FunctionHandle;

/**
 * Builds the text button that shows the recipe. It is labelled with the show string and calls
 * onShowRecipeButtonClicked on the fragment.
 */
public final class ShowRecipeButtonContent implements Function2 {
    public final BatchDetailFragment fragment;

    public ShowRecipeButtonContent(BatchDetailFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        // The composer is consulted only when the low two bits of changedArg equal 2. Any other
        // value always takes the building branch.
        if ((((Number) changedArg).intValue() & 3) == 2 && ((ComposerImpl) composer).x()) {
            ((ComposerImpl) composer).K();
        } else {
            String show = StringResources.stringResource(composer, AppResources.string.show);
            ((ComposerImpl) composer).Q(-634442853);
            boolean changed = ((ComposerImpl) composer).h(this.fragment);
            Object remembered = ((ComposerImpl) composer).G();
            Object empty = l_2.a;
            // A new handler replaces the stored one only when h reports a change for the fragment
            // or the slot holds l_2.a. Otherwise the stored handler is reused.
            if (changed || remembered == empty) {
                // The strings name onShowRecipeButtonClicked as a no-argument method returning
                // void, the form ()V denotes.
                FragmentActionLambda fragmentActionLambda = new FragmentActionLambda(0, this.fragment, BatchDetailFragment.class, "onShowRecipeButtonClicked", "onShowRecipeButtonClicked()V", 0, 29);
                ((ComposerImpl) composer).a0(fragmentActionLambda);
                remembered = fragmentActionLambda;
            }
            FunctionHandle handle = (FunctionHandle) remembered;
            ((ComposerImpl) composer).p(false);
            ButtonComposable.textButton(show, null, false, (Supplier) handle, (Composer) composer, 0, 6);
        }
        return Unit.INSTANCE;
    }
}
