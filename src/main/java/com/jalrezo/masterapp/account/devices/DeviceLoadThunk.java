/*
 * Function0 that forwards to the view model: kind 0 calls onContinueClicked, and any other kind
 * calls onLogoutClicked, then returns Unit.
 */
package com.jalrezo.masterapp.account.devices;

public final class DeviceLoadThunk implements kotlin.jvm.functions.Function0 {
   public final DevicesViewModel viewModel;
   public final int kind;

   public DeviceLoadThunk(DevicesViewModel viewModel, int kind) {
      this.kind = kind;
      this.viewModel = viewModel;
   }

   @Override
   public final Object invoke() {
      switch(this.kind) {
         case 0:
            this.viewModel.onContinueClicked();
            return kotlin.Unit.INSTANCE;
         // Kind 1 and kind -1 both reach this branch.
         default:
            this.viewModel.onLogoutClicked();
            return kotlin.Unit.INSTANCE;
      }
   }
}
