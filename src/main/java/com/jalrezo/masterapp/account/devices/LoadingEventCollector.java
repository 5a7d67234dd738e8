/*
 * Flow collector that first reports the result's loading flag as a LoadingChanged event. It then
 * sends ShowSuccess for a success or ShowError for an error. Other result types produce only the
 * loading event, and the method returns Unit without suspending.
 */
package com.jalrezo.masterapp.account.devices;

import app.auth.AuthResult;

import app.viewmodel2.DataViewModel;

public final class LoadingEventCollector implements kotlinx.coroutines.flow.FlowCollector {
   public final DevicesViewModel viewModel;

   public LoadingEventCollector(DevicesViewModel viewModel) {
      this.viewModel = viewModel;
   }

   @Override
   public final Object emit(Object value, kotlin.coroutines.Continuation $completion) {
      AuthResult result = (AuthResult)value;
      DevicesContract.Event.LoadingChanged loadingChanged = new DevicesContract.Event.LoadingChanged(result.isLoading());
      DataViewModel viewModel = this.viewModel;
      // This event goes out on every emission, whatever the result type.
      viewModel.sendEvent(loadingChanged);
      if (result instanceof AuthResult.Success) {
         viewModel.sendEffect(DevicesContract.Effect.ShowSuccess.INSTANCE);
      } else if (result instanceof AuthResult.Error) {
         viewModel.sendEffect(DevicesContract.Effect.ShowError.INSTANCE);
      }

      return kotlin.Unit.INSTANCE;
   }
}
