/*
 * Composable block with two layouts picked by kind, both built from the same pair of no-argument
 * functions. Kind 0 draws a TopAppBar whose title is RecipeLambdas.recipesLambda and whose other
 * two slots wrap content and actions in remembered composable lambdas. Any other kind hands both
 * functions to SectionActions.sectionActions. Both kinds skip their group when the change mask's
 * low two bits equal 2 and the composer is skipping.
 */
package addbatch.navigation;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerImpl;

import androidx.compose.runtime.internal.ComposableLambdaKt;

import app.profile.avatar.ScreenContentLambda;

import app.compose.ScreenSlotLambda;

import app.compose.ComposeJvm;

import theme.AppBarColors;

import account.SectionActions;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function0;
public final class ContentLambda implements Function2 {
    public final Function0 actions;
    public final int kind;
    public final Function0 content;

    /**
     * The first function becomes content and the second actions, so callers must pass them in that
     * order.
     */
    public ContentLambda(Function0 supplier, Function0 supplier2, int i) {
        this.kind = i;
        this.content = supplier;
        this.actions = supplier2;
    }

    @Override // yb.Function2
    public final Object invoke(Object obj, Object obj2) {
        switch (this.kind) {
            case 0:
                Composer composer = (Composer) obj;
                if ((((Number) obj2).intValue() & 3) != 2 || !((ComposerImpl) composer).getSkipping()) {
                    Function0 supplier = this.content;
                    Function0 supplier2 = this.actions;
                    // Zero insets on all four sides and AppBarColors' colors.
                    // rememberComposableLambda keeps each slot lambda across recompositions under
                    // its fixed key.
                    ComposeJvm.TopAppBar((Function2) RecipeLambdas.recipesLambda, (Function2) ComposableLambdaKt.rememberComposableLambda(-1194687454, true, new ScreenContentLambda(supplier, 20), composer, 54), (kotlin.jvm.functions.Function3) ComposableLambdaKt.rememberComposableLambda(1292250713, true, new ScreenSlotLambda(supplier2, 1), composer, 54), ComposeJvm.windowInsets(0.0f, 0.0f, 0.0f, 0.0f), AppBarColors.INSTANCE.colors(composer, 0), composer, 0);
                } else {
                    ((ComposerImpl) composer).skipToGroupEnd();
                }
                return Unit.INSTANCE;
            default:
                Composer composer2 = (Composer) obj;
                if ((((Number) obj2).intValue() & 3) != 2 || !((ComposerImpl) composer2).getSkipping()) {
                    Function0 supplier3 = this.content;
                    Function0 supplier4 = this.actions;
                    SectionActions.sectionActions(supplier3, supplier4, composer2, 0);
                } else {
                    ((ComposerImpl) composer2).skipToGroupEnd();
                }
                return Unit.INSTANCE;
        }
    }
}
