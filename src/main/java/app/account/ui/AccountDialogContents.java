/*
 * Holds one static composable lambda that wraps the content returned by
 * GoogleSignInContentKt.getGoogleSignInContent().
 */
package app.account.ui;

import androidx.compose.runtime.internal.ComposableLambdaImpl;

public abstract class AccountDialogContents {
    public static final ComposableLambdaImpl dialogContent = new ComposableLambdaImpl(391668182, false, GoogleSignInContentKt.getGoogleSignInContent());
}
