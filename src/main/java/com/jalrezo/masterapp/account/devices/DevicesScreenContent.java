/*
 * Composable slot that places a SnackbarHost bound to the captured SnackbarHostState, so snackbars
 * shown through that state appear in this slot.
 */
package com.jalrezo.masterapp.account.devices;

import androidx.compose.material3.SnackbarHostKt;
import androidx.compose.material3.SnackbarHostState;

public final class DevicesScreenContent implements kotlin.jvm.functions.Function2 {
   public final SnackbarHostState snackbarState;

   public DevicesScreenContent(SnackbarHostState snackbarState) {
      this.snackbarState = snackbarState;
   }

   @Override
   public final Object invoke(Object composerObject, Object changed) {
      androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer)composerObject;
      androidx.compose.runtime.Composer composerImpl;
      // When the change bits equal 2 and skipping is allowed, the previous output is kept and the
      // host is not drawn again.
      if ((((Number)changed).intValue() & 3) == 2 && (composerImpl = composer).getSkipping()) {
         composerImpl.skipToGroupEnd();
      } else {
         SnackbarHostKt.SnackbarHost(this.snackbarState, null, null, composer, 0, 6);
      }

      return kotlin.Unit.INSTANCE;
   }
}
