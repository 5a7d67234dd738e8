package app.account.ui;

import app.compose.ui.ComposableLambda;

public abstract class CloseButtonContents {
    /**
     * closeButtonContent wraps the empty body, and the inactive variant draws the icon.
     */
    public static final ComposableLambda closeButtonContent = new ComposableLambda(EmptyContent.INSTANCE, -1905909247, false);
    public static final ComposableLambda closeButtonInactiveContent = new ComposableLambda(CloseIconContent.INSTANCE, -2061949438, false);
}
