package account2;

public final class LoginContinuation extends qb.c_2 {
   public String savedText;
   public Object result;
   public LoginUseCaseBase savedUseCase;
   public z8.i_2 savedUser;
   public H3.x savedComponent;
   public ob.c_2 savedContinuation;
   public int label;
   public Object savedValue;
   public String savedString;
   public final LoginUseCaseBase outer;

   public LoginContinuation(LoginUseCaseBase loginUseCaseBase, ob.c_2 continuation) {
      super(continuation);
      this.outer = loginUseCaseBase;
   }

   /**
    * Resuming stores the result, sets label's top bit, and re-enters handleLogin with null
    * arguments and this object.
    */
   public final Object invokeSuspend(Object obj) {
      this.result = obj;
      this.label |= Integer.MIN_VALUE;
      return this.outer.handleLogin(null, null, this);
   }
}
