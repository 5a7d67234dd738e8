/*
 * Static holder for five ComposableLambdaImpl instances, each wrapping a static INSTANCE from this
 * package and each created once when the class loads. Callers read these fields instead of
 * constructing lambdas, so every use shares the same object.
 */
package account;

public abstract class TopBarLambdas {
    public static final androidx.compose.runtime.internal.ComposableLambdaImpl accountTitleLambda = new androidx.compose.runtime.internal.ComposableLambdaImpl(1886181024, false, AccountTitle.INSTANCE);
    public static final androidx.compose.runtime.internal.ComposableLambdaImpl closeIconLambda = new androidx.compose.runtime.internal.ComposableLambdaImpl(-1786659039, false, CloseIcon.INSTANCE);
    /**
     * This one wraps AdditionalValue2 rather than one of the title, icon or alert bodies.
     */
    public static final androidx.compose.runtime.internal.ComposableLambdaImpl topBarActionsLambda = new androidx.compose.runtime.internal.ComposableLambdaImpl(1612327145, false, AdditionalValue2.INSTANCE);
    public static final androidx.compose.runtime.internal.ComposableLambdaImpl moreOptionsLambda = new androidx.compose.runtime.internal.ComposableLambdaImpl(1181890547, false, MoreOptionsIcon.INSTANCE);
    public static final androidx.compose.runtime.internal.ComposableLambdaImpl deleteAlertLambda = new androidx.compose.runtime.internal.ComposableLambdaImpl(-1720165485, false, DeleteAccountAlert.INSTANCE);
}
