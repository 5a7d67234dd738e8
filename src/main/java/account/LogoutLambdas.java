package account;

/**
 * Both wrappers are built once when this class loads and are then shared.
 */
public abstract class LogoutLambdas {
    public static final C0.c_2 logoutButtonLambda = new C0.c_2(LogoutButton.INSTANCE, 1711473118, false);
    public static final C0.c_2 logoutAlertLambda = new C0.c_2(LogoutAlertMessage.INSTANCE, -1244730755, false);
}
