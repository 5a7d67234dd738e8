package addbatch.navigation;

import androidx.compose.runtime.internal.ComposableLambda;
/**
 * Built once at class load and shared. ContentLambda uses recipesLambda as the Scaffold title, so
 * first use there loads all three.
 */
public abstract class RecipeLambdas {
    public static final ComposableLambda closeLambda;
    public static final ComposableLambda optionsLambda;
    public static final ComposableLambda recipesLambda;

    static {
        RecipesTitleLambda recipesTitleLambda = RecipesTitleLambda.INSTANCE;
        recipesLambda = new ComposableLambda(recipesTitleLambda, 1576517220, false);
        CloseButtonLambda closeButtonLambda = CloseButtonLambda.INSTANCE;
        closeLambda = new ComposableLambda(closeButtonLambda, -799889051, false);
        CreateButtonContent createButtonContent = CreateButtonContent.INSTANCE;
        optionsLambda = new ComposableLambda(createButtonContent, -1365276202, false);
    }
}
