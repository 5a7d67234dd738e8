package account;

/**
 * Each wrapper is built once when the class loads, and all readers share the same instances.
 */
public abstract class TopBarLambdas {
    public static final C0.c_2 accountTitleLambda = new C0.c_2(AccountTitle.INSTANCE, 1886181024, false);
    public static final C0.c_2 closeIconLambda = new C0.c_2(CloseIcon.INSTANCE, -1786659039, false);
    public static final C0.c_2 topBarActionsLambda = new C0.c_2(AdditionalValue2.INSTANCE, 1612327145, false);
    public static final C0.c_2 moreOptionsLambda = new C0.c_2(MoreOptionsIcon.INSTANCE, 1181890547, false);
    public static final C0.c_2 deleteAlertLambda = new C0.c_2(DeleteAccountAlert.INSTANCE, -1720165485, false);
}
