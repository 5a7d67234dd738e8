/*
 * Shares two wrappers for navigation slots: EmptyContent draws nothing and BackContent draws the
 * back-arrow icon.
 */
package app.ui2;

public abstract class NavLambdas {
    public static final androidx.compose.runtime.internal.ComposableLambdaImpl EmptyContent = new androidx.compose.runtime.internal.ComposableLambdaImpl(-1380394742, false, SlotLambda.Empty);
    public static final androidx.compose.runtime.internal.ComposableLambdaImpl BackContent = new androidx.compose.runtime.internal.ComposableLambdaImpl(1735195241, false, BackIconLambda.INSTANCE);
}
