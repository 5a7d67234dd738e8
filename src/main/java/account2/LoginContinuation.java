/*
 * Resumption record for LoginUseCaseBase.handleLogin. Next to result and label it has fields typed
 * for a use case, a Firebase user, a login type, strings, a value and the caller's continuation,
 * which stay on this object between calls. invokeSuspend stores the resumed value, sets the top
 * bit of label and calls handleLogin with null arguments and itself.
 */
package account2;

public final class LoginContinuation extends kotlin.coroutines.jvm.internal.ContinuationImpl {
   public String savedText;
   public Object result;
   public LoginUseCaseBase savedUseCase;
   public com.google.firebase.auth.FirebaseUser savedUser;
   public app.navigation.destinations.LoginType savedComponent;
   public kotlin.coroutines.Continuation savedContinuation;
   public int label;
   public Object savedValue;
   public String savedString;
   public final LoginUseCaseBase outer;

   public LoginContinuation(LoginUseCaseBase loginUseCaseBase, kotlin.coroutines.Continuation continuation) {
      super(continuation);
      this.outer = loginUseCaseBase;
   }

   public final Object invokeSuspend(Object obj) {
      this.result = obj;
      this.label |= Integer.MIN_VALUE;
      return this.outer.handleLogin(null, null, this);
   }
}
