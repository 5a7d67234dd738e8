package zalranex.ui;

public abstract class ComposableSingletons {

  /**
   * These static fields mean each lambda wrapper is built once and reused everywhere.
   */
  public static final androidx.compose.runtime.internal.ComposableLambdaImpl zalraNexLambda = new androidx.compose.runtime.internal.ComposableLambdaImpl(ZalraNexContent.instance, 229482076, false);
  public static final androidx.compose.runtime.internal.ComposableLambdaImpl closeLambda = new androidx.compose.runtime.internal.ComposableLambdaImpl(CloseIconContent.instance, -1751334789, false);

}
