/*
 * Holds the four reset-password content blocks as static ComposableLambdaImpl wrappers. Each is
 * created once at class load and pairs a fixed key with one shared composable INSTANCE. Changing a
 * key changes that block's identity for Compose.
 */
package app.resetpassword.ui;

import androidx.compose.runtime.internal.ComposableLambdaImpl;

public abstract class ResetPasswordComposables {
   public static final ComposableLambdaImpl emailMessageBlock;
   public static final ComposableLambdaImpl emailTitleBlock;
   public static final ComposableLambdaImpl errorBlock = new ComposableLambdaImpl(-1706106554, false, ErrorTextComposable.INSTANCE);
   public static final ComposableLambdaImpl errorMessageBlock;

   static {
      errorMessageBlock = new ComposableLambdaImpl(-1536854969, false, ErrorMessageComposable.INSTANCE);
      emailTitleBlock = new ComposableLambdaImpl(-311672081, false, EmailSentTitleComposable.INSTANCE);
      emailMessageBlock = new ComposableLambdaImpl(-869656144, false, EmailSentMessageComposable.INSTANCE);
   }
}
