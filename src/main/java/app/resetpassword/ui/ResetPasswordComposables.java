package app.resetpassword.ui;

import app.compose.ui.ComposableLambda;

/**
 * Static holders that wrap each singleton body. Every block gets its own distinct numeric key.
 */
public abstract class ResetPasswordComposables {
   public static final ComposableLambda emailMessageBlock;
   public static final ComposableLambda emailTitleBlock;
   public static final ComposableLambda errorBlock = new ComposableLambda(ErrorTextComposable.INSTANCE, -1706106554, false);
   public static final ComposableLambda errorMessageBlock;

   static {
      errorMessageBlock = new ComposableLambda(ErrorMessageComposable.INSTANCE, -1536854969, false);
      emailTitleBlock = new ComposableLambda(EmailSentTitleComposable.INSTANCE, -311672081, false);
      emailMessageBlock = new ComposableLambda(EmailSentMessageComposable.INSTANCE, -869656144, false);
   }
}
