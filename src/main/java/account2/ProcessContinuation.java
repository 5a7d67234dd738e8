/*
 * Resumption record for RefractiveIndexMeasure34.process. It has fields for a processor, a Unit, a
 * caller continuation and a value, alongside result and label. invokeSuspend stores the resumed
 * value, sets the top bit of label and calls process with a null first argument and itself.
 */
package account2;

public final class ProcessContinuation extends kotlin.coroutines.jvm.internal.ContinuationImpl {
   public int label;
   public RefractiveIndexMeasure34 savedProcessor;
   public kotlin.Unit savedUnit;
   public kotlin.coroutines.Continuation<?> savedContinuation;
   public Object value;
   public Object result;
   public final RefractiveIndexMeasure34 processor;

   public ProcessContinuation(RefractiveIndexMeasure34 processor, kotlin.coroutines.Continuation<Object> completion) {
      super(completion);
      this.processor = processor;
   }

   public final Object invokeSuspend(Object result) {
      this.result = result;
      this.label |= Integer.MIN_VALUE;
      return this.processor.process(null, this);
   }
}
