package account2;

public final class CheckContinuation extends qb.c_2 {
   public Object result;
   public int label;
   public final AvatarUploadUseCase outer;

   public CheckContinuation(AvatarUploadUseCase avatarUploadUseCase, qb.c_2 completion) {
      super(completion);
      this.outer = avatarUploadUseCase;
   }

   /**
    * Resuming keeps the result, sets label's top bit, and re-enters uploadAvatar with this
    * continuation.
    */
   public final Object invokeSuspend(Object result) {
      this.result = result;
      this.label |= Integer.MIN_VALUE;
      return AvatarUploadUseCase.uploadAvatar(this.outer, null, null, this);
   }
}
