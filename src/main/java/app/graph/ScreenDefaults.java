/*
 * Holds one composable lambda wrapping AnimatedContentLambda.INSTANCE, built once when the class
 * loads.
 */
package app.graph;

public abstract class ScreenDefaults {
    public static final androidx.compose.runtime.internal.ComposableLambdaImpl content;

    static {
        AnimatedContentLambda lambda = AnimatedContentLambda.INSTANCE;
        content = new androidx.compose.runtime.internal.ComposableLambdaImpl(-1037426579, false, lambda);
    }
}
