/*
 * Holds two composable lambdas, created once and reused: one wraps the title content and one wraps
 * the close-icon content.
 */
package zalranex.ui;

public abstract class ComposableSingletons {

  public static final androidx.compose.runtime.internal.ComposableLambdaImpl zalraNexLambda = new androidx.compose.runtime.internal.ComposableLambdaImpl(229482076, false, ZalraNexContent.instance);
  public static final androidx.compose.runtime.internal.ComposableLambdaImpl closeLambda = new androidx.compose.runtime.internal.ComposableLambdaImpl(-1751334789, false, CloseIconContent.instance);

}
