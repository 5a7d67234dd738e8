package com.jalrezo.masterapp;

import androidx.compose.runtime.MutableState;

import di.StateClickListener;

import app.bytes.H_2;

import kotlin.Unit;

import app.ui2.ButtonComposable;

/**
 * Same as OkAlertSlotWithState except for the listener tag passed in.
 */
public final class OkAlertSlotWithCallback implements kotlin.jvm.functions.Function2 {
   public final b0_2 state$delegate;

   public OkAlertSlotWithCallback(b0_2 state) {
      this.state$delegate = state;
   }

   @Override
   public final Object invoke(Object composerObject, Object changed) {
      androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer)composerObject;
      androidx.compose.runtime.ComposerImpl composerImpl;
      // Skipping is only possible when bits 0-1 of changed equal 2.
      if ((((Number)changed).intValue() & 3) == 2 && (composerImpl = (androidx.compose.runtime.ComposerImpl)composer).x()) {
         composerImpl.K();
      } else {
         String okLabel = H_2.m(composer, R.string.general_alert_ok_btn);
         androidx.compose.runtime.ComposerImpl activeComposer = (androidx.compose.runtime.ComposerImpl)composer;
         account2.Q(586809554);
         // Remembered click listener, created once per composition slot.
         Object onClick = activeComposer.G();
         if (onClick == androidx.compose.runtime.Composer.Companion.getEmpty()) {
            // Tag 3 makes this listener act differently from the tag-2 one.
            onClick = new StateClickListener(this.state$delegate, 3);
            activeComposer.a0(onClick);
         }

         activeComposer.p(false);
         ButtonComposable.button(okLabel, null, false, 0L, (kotlin.jvm.functions.Function0)onClick, activeComposer, 24576, 14);
      }

      return A_2.a;
   }
}
