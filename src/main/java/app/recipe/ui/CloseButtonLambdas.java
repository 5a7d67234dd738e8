package app.recipe.ui;

import app.compose.ui.ComposableLambda;

public abstract class CloseButtonLambdas {
    /**
     * Built once at class load, so every use shares this one lambda object.
     */
    public static final ComposableLambda closeButtonLambda = new ComposableLambda(CloseButtonContent.instance, 931980404, false);
}
