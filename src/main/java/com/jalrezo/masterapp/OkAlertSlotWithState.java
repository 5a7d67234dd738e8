package com.jalrezo.masterapp;

import androidx.compose.runtime.b0_2;

import di.StateClickListener;

import app.bytes.H_2;

import lb.A_2;

import app.ui2.ButtonComposable;

/**
 * An OK button whose remembered click listener is bound to the given state.
 */
public final class OkAlertSlotWithState implements yb.n_2 {
   public final b0_2 state$delegate;

   public OkAlertSlotWithState(b0_2 state) {
      this.state$delegate = state;
   }

   @Override
   public final Object invoke(Object composerObject, Object changed) {
      androidx.compose.runtime.m_2 composer = (androidx.compose.runtime.m_2)composerObject;
      androidx.compose.runtime.p_2 composerImpl;
      // Low two bits of changed equal to 2 mean parameters are unchanged; only then is skipping
      // checked.
      if ((((Number)changed).intValue() & 3) == 2 && (composerImpl = (androidx.compose.runtime.p_2)composer).x()) {
         composerImpl.K();
      } else {
         String okLabel = H_2.m(composer, R.string.general_alert_ok_btn);
         androidx.compose.runtime.p_2 activeComposer = (androidx.compose.runtime.p_2)composer;
         account2.Q(586785551);
         // Remembered click listener, created once per composition slot.
         Object onClick = activeComposer.G();
         if (onClick == androidx.compose.runtime.l_2.a) {
            // Tag 2 selects the listener behaviour; the callback variant uses 3 on the same state
            // type.
            onClick = new StateClickListener(this.state$delegate, 2);
            activeComposer.a0(onClick);
         }

         activeComposer.p(false);
         ButtonComposable.button(okLabel, null, false, 0L, (yb.a_2)onClick, activeComposer, 24576, 14);
      }

      return A_2.a;
   }
}
