/*
 * Holds two composable lambdas that are built once, when the class is first initialized. Each
 * wraps button content from FullscreenButtonContentKt or CompleteButtonContentKt under its own
 * fixed key, with false for the tracking flag.
 */
package app.batch.detail;

import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaImpl;
public abstract class DetailComposableSingletons {
    public static final ComposableLambda emptyStateLambda;
    public static final ComposableLambda loadingStateLambda;

    static {
        ComposableLambda composableLambda = new ComposableLambdaImpl(986746146, false, FullscreenButtonContentKt.getFullscreenButtonContent());
        emptyStateLambda = composableLambda;
        loadingStateLambda = new ComposableLambdaImpl(545049106, false, CompleteButtonContentKt.getCompleteButtonContent());
    }
}
