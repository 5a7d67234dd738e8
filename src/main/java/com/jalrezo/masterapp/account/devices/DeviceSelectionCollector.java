/*
 * Flow collector that reacts to each auth result for one chosen device. It first sends a selection
 * event carrying the loading flag and then an offline event, both to the view model. An error then
 * sends an effect carrying the device's name, and a success reloads the registered device list.
 */
package com.jalrezo.masterapp.account.devices;

import app.auth.AuthResult;

public final class DeviceSelectionCollector implements kotlinx.coroutines.flow.FlowCollector {
   public final DevicesViewModel viewModel;
   public final RegisteredDevice device;

   public DeviceSelectionCollector(DevicesViewModel viewModel, RegisteredDevice device) {
      this.viewModel = viewModel;
      this.device = device;
   }

   @Override
   public final Object emit(Object value, kotlin.coroutines.Continuation $completion) {
      AuthResult result = (AuthResult)value;
      boolean loading = result.isLoading();
      RegisteredDevice device = this.device;
      DevicesContract.Event.DeviceSelected selected = new DevicesContract.Event.DeviceSelected(device, loading);
      DevicesViewModel viewModel = this.viewModel;
      viewModel.sendEvent(selected);
      boolean offline = result.isOffline();
      viewModel.sendEvent(new DevicesContract.Event.Offline(offline));
      boolean failed = result instanceof AuthResult.Error;
      Object outcome = kotlin.Unit.INSTANCE;
      if (failed) {
         String deviceName = device.getDevice().getDeviceName();
         viewModel.sendEffect(new DevicesContract.Effect.ShowDeviceName(deviceName));
      } else if (result instanceof AuthResult.Success) {
         // Reload the list; propagate suspension to the caller.
         Object loaded = viewModel.loadRegisteredDevices($completion);
         // Only the suspended marker is passed back so the coroutine can pause. Any other value
         // from the reload is dropped and Unit is returned instead.
         if (loaded == kotlin.coroutines.intrinsics.IntrinsicsKt.getCOROUTINE_SUSPENDED()) {
            outcome = loaded;
         }
      }

      return outcome;
   }
}
