package com.jalrezo.masterapp;

import app.bytes.H_2;

import kotlin.Unit;

import r0.Q3_2;

public final class OkAlertContent implements kotlin.jvm.functions.Function2 {
   /**
    * Holds no state, so one shared instance serves every call site.
    */
   public static final OkAlertContent INSTANCE = new OkAlertContent();

   @Override
   public final Object invoke(Object composerObject, Object changed) {
      androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer)composerObject;
      androidx.compose.runtime.ComposerImpl composerImpl;
      // Skip recomposition when the inputs are unchanged and skipping is allowed.
      if ((((Number)changed).intValue() & 3) == 2 && (composerImpl = (androidx.compose.runtime.ComposerImpl)composer).x()) {
         composerImpl.K();
      } else {
         // Shows the localized OK label as text, with the other arguments left empty.
         Q3_2.b(H_2.m(composer, R.string.general_alert_ok_btn), null, 0L, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 0, 0, 131070);
      }

      return A_2.a;
   }
}
