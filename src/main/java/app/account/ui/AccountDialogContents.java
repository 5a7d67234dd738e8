package app.account.ui;

import app.compose.ui.ComposableLambda;

public abstract class AccountDialogContents {
    /**
     * The single shared wrapper around the stateless GoogleSignInContent body.
     */
    public static final ComposableLambda dialogContent = new ComposableLambda(GoogleSignInContent.INSTANCE, 391668182, false);
}
