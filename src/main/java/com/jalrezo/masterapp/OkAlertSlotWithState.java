/*
 * Composable slot that draws the OK text button. A StateClickListener built over the captured
 * MutableState with the integer argument 2 handles its click. It differs from
 * OkAlertSlotWithCallback only in that argument and its replace-group key.
 */
package com.jalrezo.masterapp;

import androidx.compose.runtime.MutableState;

import di.StateClickListener;


import kotlin.Unit;

import app.ui2.ButtonComposable;

public final class OkAlertSlotWithState implements kotlin.jvm.functions.Function2 {
   public final MutableState state$delegate;

   public OkAlertSlotWithState(MutableState state) {
      this.state$delegate = state;
   }

   @Override
   public final Object invoke(Object composerObject, Object changed) {
      androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer)composerObject;
      androidx.compose.runtime.ComposerImpl composerImpl;
      // With the low two change bits equal to 2 and skipping allowed, the composer jumps to the
      // group end and the earlier button stays as it was.
      if ((((Number)changed).intValue() & 3) == 2 && (composerImpl = (androidx.compose.runtime.ComposerImpl)composer).getSkipping()) {
         composerImpl.skipToGroupEnd();
      } else {
         String okLabel = androidx.compose.ui.res.StringResources_androidKt.stringResource(R.string.general_alert_ok_btn, composer, 0);
         androidx.compose.runtime.ComposerImpl activeComposer = (androidx.compose.runtime.ComposerImpl)composer;
         // This fixed key ties the remembered listener to this slot; changing it between builds
         // would make the stored value unreachable.
         activeComposer.startReplaceGroup(586785551);
         // Remembered click listener, created once per composition slot.
         Object onClick = activeComposer.rememberedValue();
         if (onClick == androidx.compose.runtime.Composer.Companion.getEmpty()) {
            onClick = new StateClickListener(this.state$delegate, 2);
            activeComposer.updateRememberedValue(onClick);
         }

         activeComposer.endReplaceGroup();
         ButtonComposable.TextButton(okLabel, null, false, (kotlin.jvm.functions.Function0)onClick, activeComposer, 0, 6);
      }

      return Unit.INSTANCE;
   }
}
