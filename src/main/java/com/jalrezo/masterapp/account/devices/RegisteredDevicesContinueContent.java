package com.jalrezo.masterapp.account.devices;

import androidx.datastore.preferences.protobuf.n0_2;

public final class RegisteredDevicesContinueContent implements yb.n_2 {
   public final boolean enabled;
   public final boolean showFooter;

   /**
    * enabled gates the control; the inner content depends only on showFooter.
    */
   public RegisteredDevicesContinueContent(boolean enabled, boolean showFooter) {
      this.enabled = enabled;
      this.showFooter = showFooter;
   }

   @Override
   public final Object invoke(Object composerObject, Object changed) {
      androidx.compose.runtime.m_2 composer = (androidx.compose.runtime.m_2)composerObject;
      androidx.compose.runtime.p_2 composerImpl;
      if ((((Number)changed).intValue() & 3) == 2 && (composerImpl = (androidx.compose.runtime.p_2)composer).x()) {
         composerImpl.K();
      } else {
         // The literal string names this continue control; its inner content is rebuilt from
         // showFooter.
         n0_2.c(this.enabled, null, null, null, "Registered Devices Screen Continue", null, C0.h_2.b(1024623776, new ContinueButtonContent(this.showFooter), composer), composer, 1597440, 46);
      }

      return lb.A_2.a;
   }
}
