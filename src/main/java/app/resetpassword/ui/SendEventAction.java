/*
 * Click action that sends one reset-password event to the view model. The event is chosen by a
 * case index fixed at construction.
 */
package app.resetpassword.ui;

import kotlin.jvm.functions.Function0;
import kotlin.Unit;

public final class SendEventAction implements Function0 {
   // Selects which event is sent to the view model when invoked
   public final int caseIndex;
   public final ProjectsViewModel viewModel;

   public SendEventAction(ProjectsViewModel viewModel, int caseIndex) {
      this.caseIndex = caseIndex;
      this.viewModel = viewModel;
   }

   public final Object invoke() {
      // Case 0 sends the toggle singleton. Case 1 sends a different-user alert event with false
      // and case 2 sends an error alert event with false. Any other index, such as 3, sends a
      // success alert event with false.
      switch(this.caseIndex) {
      case 0:
         TogglePasswordVisibility toggle = TogglePasswordVisibility.INSTANCE;
         this.viewModel.sendEvent(toggle);
         break;
      case 1:
         UpdateShowDifferentUserAlertEvent hideAlert = new UpdateShowDifferentUserAlertEvent(false);
         this.viewModel.sendEvent(hideAlert);
         break;
      case 2:
         this.viewModel.sendEvent(new UpdateShowErrorAlertEvent(false));
         break;
      default:
         this.viewModel.sendEvent(new UpdateShowPasswordResetSuccessAlertEvent(false));
      }

      return Unit.INSTANCE;
   }
}
