/*
 * Holds two static composable lambdas: closeButtonContent draws nothing through EmptyContent, and
 * closeButtonInactiveContent draws the close icon through CloseIconContent.
 */
package app.account.ui;

import androidx.compose.runtime.internal.ComposableLambdaImpl;

public abstract class CloseButtonContents {
    public static final ComposableLambdaImpl closeButtonContent = new ComposableLambdaImpl(-1905909247, false, EmptyContent.INSTANCE);
    public static final ComposableLambdaImpl closeButtonInactiveContent = new ComposableLambdaImpl(-2061949438, false, CloseIconContent.INSTANCE);
}
