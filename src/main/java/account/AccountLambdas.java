package account;

public abstract class AccountLambdas {
    /**
     * Wraps the shared PasswordHintText instance once, for reuse wherever it is needed.
     */
    public static final C0.c_2 composableLambda =
            new C0.c_2(PasswordHintText.INSTANCE, -1251566725, false);
}
