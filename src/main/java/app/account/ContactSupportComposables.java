/*
 * Exposes one static ComposableLambdaImpl that wraps ContactSupportComposable.INSTANCE and is
 * created once when the class loads.
 */
package app.account;

import androidx.compose.runtime.internal.ComposableLambdaImpl;

public abstract class ContactSupportComposables {
    public static final ComposableLambdaImpl contactSupportLambda = new ComposableLambdaImpl(-2106017302, false, ContactSupportComposable.INSTANCE);

}
