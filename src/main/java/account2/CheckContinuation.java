/*
 * Resumption record for AvatarUploadUseCase.uploadAvatar. invokeSuspend stores the value it is
 * resumed with and sets the top bit of label while keeping its lower bits. It then calls
 * uploadAvatar again, passing null arguments and itself.
 */
package account2;

public final class CheckContinuation extends kotlin.coroutines.jvm.internal.ContinuationImpl {
   public Object result;
   public int label;
   public final AvatarUploadUseCase outer;

   public CheckContinuation(AvatarUploadUseCase avatarUploadUseCase, kotlin.coroutines.jvm.internal.ContinuationImpl completion) {
      super(completion);
      this.outer = avatarUploadUseCase;
   }

   public final Object invokeSuspend(Object result) {
      this.result = result;
      this.label |= Integer.MIN_VALUE;
      return this.outer.uploadAvatar(null, null, this);
   }
}
