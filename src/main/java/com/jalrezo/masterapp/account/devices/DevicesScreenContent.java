package com.jalrezo.masterapp.account.devices;

import r0.E1_2;
import r0.m3_2;

/**
 * A composable slot holding the snackbar state passed in; it skips when parameters are unchanged.
 */
public final class DevicesScreenContent implements yb.n_2 {
   public final m3_2 snackbarState;

   public DevicesScreenContent(m3_2 snackbarState) {
      this.snackbarState = snackbarState;
   }

   @Override
   public final Object invoke(Object composerObject, Object changed) {
      androidx.compose.runtime.m_2 composer = (androidx.compose.runtime.m_2)composerObject;
      androidx.compose.runtime.p_2 composerImpl;
      if ((((Number)changed).intValue() & 3) == 2 && (composerImpl = (androidx.compose.runtime.p_2)composer).x()) {
         composerImpl.K();
      } else {
         E1_2.g(this.snackbarState, null, null, composer, 0, 6);
      }

      return lb.A_2.a;
   }
}
