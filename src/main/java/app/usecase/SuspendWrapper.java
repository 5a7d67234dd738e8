/*
 * Continuation used while UseCase.runSafely is suspended. On resume it records the delivered
 * result, sets the top bit of label and calls runSafely again with itself.
 */
package app.usecase;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class SuspendWrapper extends ContinuationImpl {
   public Object savedState;
   public final UseCase worker;
   public Object result;
   public int label;

   public SuspendWrapper(UseCase useCase, ContinuationImpl continuation) {
      super(continuation);
      this.worker = useCase;
   }

   @Override
   public final Object invokeSuspend(Object result) {
      this.result = result;
      this.label |= 0x80000000;
      return this.worker.runSafely(null, this);
   }
}
