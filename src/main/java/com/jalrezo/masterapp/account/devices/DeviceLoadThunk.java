package com.jalrezo.masterapp.account.devices;

public final class DeviceLoadThunk implements yb.a_2 {
   public final DevicesViewModel viewModel;
   public final int kind;

   public DeviceLoadThunk(DevicesViewModel viewModel, int kind) {
      this.kind = kind;
      this.viewModel = viewModel;
   }

   @Override
   public final Object invoke() {
      // Kind 0 continues; any other value, not only 1, logs out.
      switch(this.kind) {
         case 0:
            return RegisteredDevicesKt.invokeContinueClicked(this.viewModel);
         default:
            return RegisteredDevicesKt.invokeLogoutClicked(this.viewModel);
      }
   }
}
