/*
 * Holds one shared composable lambda that wraps the PasswordHintText singleton under a fixed key.
 */
package account;

public abstract class AccountLambdas {
    public static final androidx.compose.runtime.internal.ComposableLambdaImpl composableLambda =
            new androidx.compose.runtime.internal.ComposableLambdaImpl(-1251566725, false, PasswordHintText.INSTANCE);
}
