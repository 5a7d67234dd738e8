/*
 * Flow collector that turns each auth result into at most one view-model effect. A success sends
 * NavigateBack, an error sends Dismiss, and any other result type sends nothing. Each emit returns
 * Unit without suspending.
 */
package com.jalrezo.masterapp.account.devices;

import app.auth.AuthResult;

import app.viewmodel2.DataViewModel;

public final class EffectCollector implements kotlinx.coroutines.flow.FlowCollector {
   public final DevicesViewModel viewModel;

   public EffectCollector(DevicesViewModel viewModel) {
      this.viewModel = viewModel;
   }

   @Override
   public final Object emit(Object value, kotlin.coroutines.Continuation $completion) {
      AuthResult result = (AuthResult)value;
      boolean success = result instanceof AuthResult.Success;
      DataViewModel viewModel = this.viewModel;
      if (success) {
         viewModel.sendEffect(DevicesContract.Effect.NavigateBack.INSTANCE);
      } else if (result instanceof AuthResult.Error) {
         viewModel.sendEffect(DevicesContract.Effect.Dismiss.INSTANCE);
      }

      return kotlin.Unit.INSTANCE;
   }
}
