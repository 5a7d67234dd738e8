package app.compose;

import app.compose.ui.ComposableLambda;

public abstract class PaywallComposables {
    /**
     * Each field wraps a stateless singleton together with a fixed integer key. All four are built
     * once, at class initialisation, and shared.
     */
    public static final ComposableLambda loadingComposable = new ComposableLambda(LoadingContentLambda.INSTANCE, 1826026789, false);
    public static final ComposableLambda errorComposable = new ComposableLambda(EmptyComposable.INSTANCE, 1754318139, false);
    public static final ComposableLambda purchaseComposable = new ComposableLambda(CloseButtonContent.INSTANCE, 1397440430, false);
    public static final ComposableLambda closeComposable = new ComposableLambda(CheckIconLambda.INSTANCE, 1780320562, false);
}
