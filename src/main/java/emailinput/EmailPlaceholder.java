/*
 * Composable body that draws the localized email placeholder string as Text, styled with the
 * placeholder text colour resolved through TextStyleConfig. It keeps no state, and
 * ComposableSingletons wraps instance once so that every recomposition reuses it.
 */
package emailinput;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerImpl;

import app.bytes.StringResources;

import com.jalrezo.masterapp.R;

import kotlin.jvm.functions.Function2;

import kotlin.Unit;

import app.compose.ComposeJvm;

import app.ui2.TextStyleConfig;

import app.ui2.TextColor;

public final class EmailPlaceholder implements Function2 {
  /**
   * The class has no state, so one shared instance serves every caller.
   */
  public static final EmailPlaceholder instance = new EmailPlaceholder();

  @Override
  public final Object invoke(Object obj, Object obj2) {
    Composer composer = (Composer) obj;
    int changed = ((Number) obj2).intValue();
    // The body is skipped only when the low two bits of the changed mask equal 2 and
    // composerImpl.getSkipping() also holds. Otherwise the text is always emitted.
    if ((changed & 3) == 2) {
      ComposerImpl composerImpl = (ComposerImpl) composer;
      if (composerImpl.getSkipping()) {
        composerImpl.skipToGroupEnd();
        return Unit.INSTANCE;
      }
    }
    // Only the text and the provided style are given; the other arguments are null, zero or false.
    ComposeJvm.Text(
        StringResources.stringResource(composer, R.string.email_placeholder),
        null,
        0L,
        0L,
        null,
        null,
        null,
        0L,
        null,
        null,
        0L,
        0,
        false,
        0,
        0,
        null,
        new TextStyleConfig(
                null,
                null,
                TextColor.placeholder)
            .provide(composer),
        composer,
        0,
        0,
        65534);
    return Unit.INSTANCE;
  }
}
