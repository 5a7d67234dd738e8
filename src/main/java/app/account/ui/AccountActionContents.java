/*
 * Holds one static composable lambda that wraps the content returned by
 * MoreOptionsButtonKt.getMoreOptionsButton().
 */
package app.account.ui;

import androidx.compose.runtime.internal.ComposableLambdaImpl;

public abstract class AccountActionContents {
    public static final ComposableLambdaImpl closeContent = new ComposableLambdaImpl(669547436, false, MoreOptionsButtonKt.getMoreOptionsButton());
}
