/*
 * Holds three shared composable lambdas, built once when the class is first initialized.
 * recipesLambda is the title slot that ContentLambda passes to TopAppBar.
 */
package addbatch.navigation;

import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaImpl;
public abstract class RecipeLambdas {
    public static final ComposableLambda closeLambda;
    public static final ComposableLambda optionsLambda;
    public static final ComposableLambda recipesLambda;

    static {
        RecipesTitleLambda recipesTitleLambda = RecipesTitleLambda.INSTANCE;
        // Each wrapper is created untracked (false) around a singleton block, so every user shares
        // the same instance.
        recipesLambda = new ComposableLambdaImpl(1576517220, false, recipesTitleLambda);
        CloseButtonLambda closeButtonLambda = CloseButtonLambda.INSTANCE;
        closeLambda = new ComposableLambdaImpl(-799889051, false, closeButtonLambda);
        CreateButtonContent createButtonContent = CreateButtonContent.INSTANCE;
        optionsLambda = new ComposableLambdaImpl(-1365276202, false, createButtonContent);
    }
}
