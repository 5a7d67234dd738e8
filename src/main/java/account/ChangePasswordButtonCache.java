/*
 * Keeps one shared ComposableLambdaImpl around ChangePasswordButton2.INSTANCE, built once when the
 * class loads.
 */
package account;

public abstract class ChangePasswordButtonCache {
    public static final androidx.compose.runtime.internal.ComposableLambdaImpl changePasswordButtonLambda = new androidx.compose.runtime.internal.ComposableLambdaImpl(-1915670273, false, ChangePasswordButton2.INSTANCE);
}
