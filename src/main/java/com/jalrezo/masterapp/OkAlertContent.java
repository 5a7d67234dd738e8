/*
 * Composable lambda, shared through the single INSTANCE, that draws the localized OK label of a
 * general alert as text. It takes the composer and change flags that Compose passes and always
 * returns Unit.
 */
package com.jalrezo.masterapp;

import androidx.compose.ui.res.StringResources_androidKt;

import kotlin.Unit;

import app.compose.ComposeJvm;

public final class OkAlertContent implements kotlin.jvm.functions.Function2 {
   public static final OkAlertContent INSTANCE = new OkAlertContent();

   @Override
   public final Object invoke(Object composerObject, Object changed) {
      androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer)composerObject;
      androidx.compose.runtime.ComposerImpl composerImpl;
      // Skip recomposition when the inputs are unchanged and skipping is allowed.
      if ((((Number)changed).intValue() & 3) == 2 && (composerImpl = (androidx.compose.runtime.ComposerImpl)composer).getSkipping()) {
         composerImpl.skipToGroupEnd();
      } else {
         // Only the label string and the composer are given; the other arguments are passed as
         // placeholders.
         ComposeJvm.Text(StringResources_androidKt.stringResource(R.string.general_alert_ok_btn, composer, 0), null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 0, 0, 131070);
      }

      return Unit.INSTANCE;
   }
}
