/*
 * Keeps two static composable lambdas, created once at class load: one wraps AccountTitleText and
 * the other wraps DifferentUserAlertText.
 */
package app.account.ui;

import androidx.compose.runtime.internal.ComposableLambdaImpl;

public abstract class AccountTextContents {
    public static final ComposableLambdaImpl titleContent = new ComposableLambdaImpl(736878125, false, AccountTitleText.INSTANCE);
    public static final ComposableLambdaImpl alertContent = new ComposableLambdaImpl(1786747340, false, DifferentUserAlertText.INSTANCE);
}
