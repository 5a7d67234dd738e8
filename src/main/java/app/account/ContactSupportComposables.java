package app.account;

import app.compose.ui.ComposableLambda;

public abstract class ContactSupportComposables {
    /**
     * Wraps the shared ContactSupportComposable instance, which holds no per-call state.
     */
    public static final ComposableLambda contactSupportLambda = new ComposableLambda(ContactSupportComposable.INSTANCE, -2106017302, false);

}
