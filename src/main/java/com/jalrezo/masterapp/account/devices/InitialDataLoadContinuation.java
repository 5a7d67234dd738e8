/*
 * Lets initialDataLoad resume after it suspends: invokeSuspend stores the delivered result and
 * re-enters initialDataLoad with this same object.
 */
package com.jalrezo.masterapp.account.devices;

// Suspended state of DevicesViewModel.initialDataLoad.
public final class InitialDataLoadContinuation extends kotlin.coroutines.jvm.internal.ContinuationImpl {
   public Object result;
   public int labelState;
   public DevicesViewModel viewModel;
   public kotlin.coroutines.Continuation caller_;
   public final DevicesViewModel owner;

   public InitialDataLoadContinuation(DevicesViewModel owner, kotlin.coroutines.Continuation completion) {
      super(completion);
      this.owner = owner;
   }

   @Override
   public final Object invokeSuspend(Object $result) {
      this.result = $result;
      // Setting the sign bit marks the label as a resume, so initialDataLoad can tell a resumed
      // call apart from a first call.
      this.labelState |= Integer.MIN_VALUE;
      return this.owner.initialDataLoad(this);
   }
}
