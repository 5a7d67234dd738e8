/*
 * Composable that animates the continue area of the registered devices screen, switching content
 * whenever enabled changes. The content for each state comes from a remembered
 * ContinueButtonContent lambda built with showFooter. The label string names the animation for
 * tooling.
 */
package com.jalrezo.masterapp.account.devices;

import androidx.compose.animation.AnimatedContentKt;
import androidx.compose.runtime.internal.ComposableLambdaKt;

public final class RegisteredDevicesContinueContent implements kotlin.jvm.functions.Function2 {
   public final boolean enabled;
   public final boolean showFooter;

   public RegisteredDevicesContinueContent(boolean enabled, boolean showFooter) {
      this.enabled = enabled;
      this.showFooter = showFooter;
   }

   @Override
   public final Object invoke(Object composerObject, Object changed) {
      androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer)composerObject;
      androidx.compose.runtime.Composer composerImpl;
      // With no reported changes and skipping allowed, the group is skipped and AnimatedContent is
      // not called again.
      if ((((Number)changed).intValue() & 3) == 2 && (composerImpl = composer).getSkipping()) {
         composerImpl.skipToGroupEnd();
      } else {
         AnimatedContentKt.AnimatedContent(this.enabled, null, null, null, "Registered Devices Screen Continue", null, (kotlin.jvm.functions.Function4) ComposableLambdaKt.rememberComposableLambda(1024623776, true, new ContinueButtonContent(this.showFooter), composer, 6), composer, 1597440, 46);
      }

      return kotlin.Unit.INSTANCE;
   }
}
