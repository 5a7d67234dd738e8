/*
 * Composable top-bar title. It shows the localized edit-recipe string when isEdit is true and the
 * add-recipe string otherwise, and it skips its work when the composer allows.
 */
package app.recipe.ui;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerImpl;

import app.ui2.TopBarTitleKt;

import com.jalrezo.masterapp.R;

import androidx.compose.ui.res.StringResources_androidKt;

import kotlin.Unit;

import kotlin.jvm.functions.Function2;

public final class EditTitleContent implements Function2 {
   public final boolean isEdit;

   public EditTitleContent(boolean isEdit) {

      this.isEdit = isEdit;
   }

   @Override
   public final Object invoke(Object var1, Object var2) {
      Composer composer = (Composer)var1;
      int changed = ((Number)var2).intValue();
      // skip when nothing changed since the last composition
      if ((changed & 3) == 2) {
         ComposerImpl composerImpl = (ComposerImpl)composer;
         if (composerImpl.getSkipping()) {
            composerImpl.skipToGroupEnd();
            return Unit.INSTANCE;
         }
      }

      int titleRes;
      // The flag is fixed at construction, so switching between edit and add needs a new instance.
      if (this.isEdit) {
         titleRes = R.string.edit_recipe;
      } else {
         titleRes = R.string.add_recipe;
      }

      String title = StringResources_androidKt.stringResource(titleRes, composer, 0);
      // Only the resolved string differs between the two modes; the other arguments to TopBarTitle
      // stay constant.
      TopBarTitleKt.TopBarTitle(title, null, composer, 0, 2);
      return Unit.INSTANCE;
   }
}
