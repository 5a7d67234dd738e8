/*
 * Flow collector that turns each auth result into view-model updates for the device list. It
 * always sends the loading and offline events first. It then dismisses on an error or publishes
 * the loaded devices on a success.
 */
package com.jalrezo.masterapp.account.devices;

import kotlin.NoWhenBranchMatchedException;

import model.RegisteredDevicesData;

import app.auth.AuthResult;

import app.viewmodel2.DataViewModel;

public final class LoadingStateCollector implements kotlinx.coroutines.flow.FlowCollector {
   public final DevicesViewModel viewModel;

   public LoadingStateCollector(DevicesViewModel viewModel) {
      this.viewModel = viewModel;
   }

   @Override
   public final Object emit(Object value, kotlin.coroutines.Continuation $completion) {
      AuthResult result = (AuthResult)value;
      DevicesContract.Event.Loading loading = new DevicesContract.Event.Loading(result.isLoading());
      DataViewModel viewModel = this.viewModel;
      viewModel.sendEvent(loading);
      viewModel.sendEvent(new DevicesContract.Event.Offline(result.isOffline()));
      if (result instanceof AuthResult.Error) {
         viewModel.sendEffect(DevicesContract.Effect.Dismiss.INSTANCE);
      } else if (result instanceof AuthResult.Success) {
         AuthResult.Success success = (AuthResult.Success)result;
         // Data that is not a RegisteredDevicesData fails the cast on this line, and null data
         // fails the instanceof test and throws NoWhenBranchMatchedException.
         if (!((RegisteredDevicesData)success.getData() instanceof RegisteredDevicesData)) {
            throw new NoWhenBranchMatchedException();
         }

         // Only the devices list from the loaded data goes into the event.
         viewModel.sendEvent(new DevicesContract.Event.RegisteredDevicesLoaded(((RegisteredDevicesData)success.getData()).devices));
      }

      return kotlin.Unit.INSTANCE;
   }
}
