/*
 * Exposes localLifecycleOwner, a composition local created with NullSupplier.INSTANCE, and
 * currentLifecycleOwner, which returns the H0_2 that the composer yields for that local. When that
 * value is null, it returns instead the result of M0_2.a applied to the composer's LocalView
 * value.
 */
package lifecycle;

import android.view.View;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerImpl;
import androidx.compose.runtime.y_2;
import androidx.compose.ui.platform.AndroidCompositionLocals_androidKt;
import androidx.lifecycle.H0_2;
import androidx.lifecycle.M0_2;

public abstract class LifecycleOwnerLocal {

  public static final y_2 localLifecycleOwner = new y_2(NullSupplier.INSTANCE);

  public static H0_2 currentLifecycleOwner(Composer composer) {
    ComposerImpl composerImpl = (ComposerImpl) composer;
    composerImpl.R(-584162872);
    H0_2 owner = (H0_2) composerImpl.k(localLifecycleOwner);
    if (owner == null) {
      // No owner provided: fall back to the one attached to the current view
      composerImpl.R(1382572291);
      owner = M0_2.a((View) composerImpl.k(AndroidCompositionLocals_androidKt.LocalView));
      composerImpl.p(false);
    }
    composerImpl.p(false);
    return owner;
  }
}
