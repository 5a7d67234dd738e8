package app.batch.detail;

import androidx.compose.runtime.internal.ComposableLambda;
/**
 * Both lambdas are built once when the class loads, and every reader shares the same instances.
 */
public abstract class DetailComposableSingletons {
    public static final ComposableLambda emptyStateLambda;
    public static final ComposableLambda loadingStateLambda;

    static {
        ComposableLambda composableLambda = new ComposableLambda(FullscreenButtonContent.INSTANCE, 986746146, false);
        emptyStateLambda = composableLambda;
        loadingStateLambda = new ComposableLambda(CompleteButtonContent.INSTANCE, 545049106, false);
    }
}
