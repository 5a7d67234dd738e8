package account;

public abstract class DeleteAccountTextCache {
    /**
     * Built once at class load and shared by every reader.
     */
    public static final C0.c_2 deleteAccountTextLambda = new C0.c_2(DeleteAccountText.INSTANCE, 697511819, false);
}
