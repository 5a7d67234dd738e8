/*
 * Compose content lambda that draws a button labelled with the general close string. Clicking it
 * runs a SendEventAction with case 2, which sends an error-alert event with false to the view
 * model. The action is remembered in the composer and rebuilt only when the view model instance
 * changes. The body is skipped entirely when the changed flags and the composer allow it.
 */
package app.resetpassword.ui;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerImpl;
import com.jalrezo.masterapp.R;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function0;
import app.bytes.StringResources;
import app.ui2.ButtonComposable;

public final class CloseButtonComposable implements Function2 {
   public final ProjectsViewModel viewModel;

   public CloseButtonComposable(ProjectsViewModel viewModel) {
      this.viewModel = viewModel;
   }

   public final Object invoke(Object composerArg, Object changed) {
      Composer composer = (Composer)composerArg;
      // When the low two bits of the changed flags are 2 and the composer is skipping, nothing is
      // redrawn and the group is skipped to its end.
      if ((((Number)changed).intValue() & 3) == 2) {
         ComposerImpl skipComposer = (ComposerImpl)composer;
         if (skipComposer.getSkipping()) {
            skipComposer.skipToGroupEnd();
            return Unit.INSTANCE;
         }
      }

      String label = StringResources.stringResource(composer, R.string.general_close);
      ComposerImpl composerImpl = (ComposerImpl)composer;
      // This group key must stay fixed between compositions. Otherwise the remembered action is
      // not found again and is recreated.
      composerImpl.startReplaceGroup(469886550);
      boolean viewModelChanged = composerImpl.changedInstance(this.viewModel);
      Object action = composerImpl.rememberedValue();
      // Reuse the remembered action unless the view model changed
      if (viewModelChanged || action == Composer.Companion.getEmpty()) {
         action = new SendEventAction(this.viewModel, 2);
         composerImpl.updateRememberedValue(action);
      }

      composerImpl.endReplaceGroup();
      ButtonComposable.Button(label, null, false, (Function0)action, composerImpl, 0, 6);
      return Unit.INSTANCE;
   }
}
