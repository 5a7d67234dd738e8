package account;

public abstract class ChangePasswordButtonCache {
    /**
     * Created once at class load, so every caller shares the same wrapper.
     */
    public static final C0.c_2 changePasswordButtonLambda = new C0.c_2(ChangePasswordButton2.INSTANCE, -1915670273, false);
}
