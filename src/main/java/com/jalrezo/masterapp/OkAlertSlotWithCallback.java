package com.jalrezo.masterapp;

import androidx.compose.runtime.MutableState;

import di.StateClickListener;


import kotlin.Unit;

import app.ui2.ButtonComposable;

/**
 * Composable button slot that shows the localized OK label as a text button. Its click handler is
 * a StateClickListener built over the captured MutableState with the integer argument 3. The
 * handler is kept across recompositions through the composer's remembered-value slot.
 */
public final class OkAlertSlotWithCallback implements kotlin.jvm.functions.Function2 {
   public final MutableState state$delegate;

   public OkAlertSlotWithCallback(MutableState state) {
      this.state$delegate = state;
   }

   @Override
   public final Object invoke(Object composerObject, Object changed) {
      androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer)composerObject;
      androidx.compose.runtime.ComposerImpl composerImpl;
      // When the low two bits of changed equal 2 and the composer allows skipping, the earlier
      // output is kept and no button is rebuilt.
      if ((((Number)changed).intValue() & 3) == 2 && (composerImpl = (androidx.compose.runtime.ComposerImpl)composer).getSkipping()) {
         composerImpl.skipToGroupEnd();
      } else {
         String okLabel = androidx.compose.ui.res.StringResources_androidKt.stringResource(R.string.general_alert_ok_btn, composer, 0);
         androidx.compose.runtime.ComposerImpl activeComposer = (androidx.compose.runtime.ComposerImpl)composer;
         // The group key must stay the same across recompositions so that rememberedValue finds
         // the listener stored on an earlier pass in the same slot.
         activeComposer.startReplaceGroup(586809554);
         // Remembered click listener, created once per composition slot.
         Object onClick = activeComposer.rememberedValue();
         if (onClick == androidx.compose.runtime.Composer.Companion.getEmpty()) {
            onClick = new StateClickListener(this.state$delegate, 3);
            activeComposer.updateRememberedValue(onClick);
         }

         activeComposer.endReplaceGroup();
         // The button receives the exact listener instance that was remembered, not a new one, so
         // its click target stays stable.
         ButtonComposable.TextButton(okLabel, null, false, (kotlin.jvm.functions.Function0)onClick, activeComposer, 0, 6);
      }

      return Unit.INSTANCE;
   }
}
