/*
 * Holds four shared ComposableLambdaImpl wrappers, each built with a fixed key and tracking off
 * around singleton content: errorComposable wraps EmptyComposable, purchaseComposable wraps
 * CloseButtonContent, and the others wrap LoadingContentLambda and CheckIconLambda.
 */
package app.compose;

import androidx.compose.runtime.internal.ComposableLambdaImpl;

public abstract class PaywallComposables {
    public static final ComposableLambdaImpl loadingComposable = new ComposableLambdaImpl(1826026789, false, LoadingContentLambda.INSTANCE);
    public static final ComposableLambdaImpl errorComposable = new ComposableLambdaImpl(1754318139, false, EmptyComposable.INSTANCE);
    public static final ComposableLambdaImpl purchaseComposable = new ComposableLambdaImpl(1397440430, false, CloseButtonContent.INSTANCE);
    public static final ComposableLambdaImpl closeComposable = new ComposableLambdaImpl(1780320562, false, CheckIconLambda.INSTANCE);
}
