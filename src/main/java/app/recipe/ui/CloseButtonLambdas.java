/*
 * Holds one shared composable lambda that wraps CloseButtonContent.instance, so every caller
 * reuses the same object.
 */
package app.recipe.ui;

import androidx.compose.runtime.internal.ComposableLambdaImpl;

public abstract class CloseButtonLambdas {
    public static final ComposableLambdaImpl closeButtonLambda = new ComposableLambdaImpl(931980404, false, CloseButtonContent.instance);
}
