/*
 * Holds the two logout composable lambdas, each built once at class load. One wraps LogoutButton
 * for the button label and one wraps LogoutAlertMessage for the alert text.
 */
package account;

public abstract class LogoutLambdas {
    public static final androidx.compose.runtime.internal.ComposableLambdaImpl logoutButtonLambda = new androidx.compose.runtime.internal.ComposableLambdaImpl(1711473118, false, LogoutButton.INSTANCE);
    public static final androidx.compose.runtime.internal.ComposableLambdaImpl logoutAlertLambda = new androidx.compose.runtime.internal.ComposableLambdaImpl(-1244730755, false, LogoutAlertMessage.INSTANCE);
}
