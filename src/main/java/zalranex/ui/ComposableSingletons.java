package zalranex.ui;

public abstract class ComposableSingletons {

  /**
   * These static fields mean each lambda wrapper is built once and reused everywhere.
   */
  public static final C0.c_2 zalraNexLambda = new C0.c_2(ZalraNexContent.instance, 229482076, false);
  public static final C0.c_2 closeLambda = new C0.c_2(CloseIconContent.instance, -1751334789, false);

}
