package app.ui2;

public abstract class NavLambdas {
    /**
     * Built once at class load; each wraps a singleton lambda with its own integer.
     */
    public static final C0.c_2 EmptyContent = new C0.c_2(SlotLambda.Empty, -1380394742, false);
    public static final C0.c_2 BackContent = new C0.c_2(BackIconLambda.INSTANCE, 1735195241, false);
}
