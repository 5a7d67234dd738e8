package app.account.ui;

import app.compose.ui.ComposableLambda;

public abstract class AccountActionContents {
    /**
     * This wraps MoreOptionsButton, whatever the field name suggests.
     */
    public static final ComposableLambda closeContent = new ComposableLambda(MoreOptionsButton.INSTANCE, 669547436, false);
}
