/*
 * Keeps one shared ComposableLambdaImpl around DeleteAccountText.INSTANCE, created once at class
 * load.
 */
package account;

public abstract class DeleteAccountTextCache {
    public static final androidx.compose.runtime.internal.ComposableLambdaImpl deleteAccountTextLambda = new androidx.compose.runtime.internal.ComposableLambdaImpl(697511819, false, DeleteAccountText.INSTANCE);
}
