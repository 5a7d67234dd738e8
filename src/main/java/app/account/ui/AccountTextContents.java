package app.account.ui;

import app.compose.ui.ComposableLambda;

/**
 * Both wrappers are built once and shared, and neither wrapped INSTANCE holds state.
 */
public abstract class AccountTextContents {
    public static final ComposableLambda titleContent = new ComposableLambda(AccountTitleText.INSTANCE, 736878125, false);
    public static final ComposableLambda alertContent = new ComposableLambda(DifferentUserAlertText.INSTANCE, 1786747340, false);
}
