package com.jalrezo.masterapp;

import androidx.compose.runtime.MutableState;

import di.StateClickListener;

import app.bytes.H_2;

import kotlin.Unit;

import app.ui2.ButtonComposable;

/**
 * An OK button whose remembered click listener is bound to the given state.
 */
public final class OkAlertSlotWithState implements kotlin.jvm.functions.Function2 {
   public final b0_2 state$delegate;

   public OkAlertSlotWithState(b0_2 state) {
      this.state$delegate = state;
   }

   @Override
   public final Object invoke(Object composerObject, Object changed) {
      androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer)composerObject;
      androidx.compose.runtime.ComposerImpl composerImpl;
      // Low two bits of changed equal to 2 mean parameters are unchanged; only then is skipping
      // checked.
      if ((((Number)changed).intValue() & 3) == 2 && (composerImpl = (androidx.compose.runtime.ComposerImpl)composer).x()) {
         composerImpl.K();
      } else {
         String okLabel = H_2.m(composer, R.string.general_alert_ok_btn);
         androidx.compose.runtime.ComposerImpl activeComposer = (androidx.compose.runtime.ComposerImpl)composer;
         account2.Q(586785551);
         // Remembered click listener, created once per composition slot.
         Object onClick = activeComposer.G();
         if (onClick == androidx.compose.runtime.Composer.Companion.getEmpty()) {
            // Tag 2 selects the listener behaviour; the callback variant uses 3 on the same state
            // type.
            onClick = new StateClickListener(this.state$delegate, 2);
            activeComposer.a0(onClick);
         }

         activeComposer.p(false);
         ButtonComposable.button(okLabel, null, false, 0L, (kotlin.jvm.functions.Function0)onClick, activeComposer, 24576, 14);
      }

      return A_2.a;
   }
}
