/*
 * Keyboard helper that hides or shows the input method through the attached view's
 * WindowInsetsController. When there is no view or controller, hideKeyboard defers to the
 * superclass. requestFocusIfNeeded always finishes with the superclass step.
 */
package ime;

import android.os.Build;
import android.view.View;
import android.view.WindowInsets;
import android.view.WindowInsetsController;
import android.view.inputmethod.InputMethodManager;

import app.state.DelegatingHelper;

import java.util.concurrent.atomic.AtomicBoolean;

public final class ImeVisibilityHelper extends DelegatingHelper {
   public View view;

   public ImeVisibilityHelper(Object owner, int type) {
      super(owner, type);
   }

   @Override
   public final void hideKeyboard() {
      View view = this.view;
      WindowInsetsController controller = null;
      if (view != null) {
         controller = view.getWindowInsetsController();
      }

      if (controller != null) {
         // The flag starts false and only the listener can change it. It is checked between adding
         // and removing the listener, so the input-method-manager fallback runs unless the
         // listener has set it by then.
         AtomicBoolean imeControllable = new AtomicBoolean(false);
         AdditionalValueType2 listener = new AdditionalValueType2(imeControllable);
         controller.addOnControllableInsetsChangedListener(listener);
         // fall back to the input method manager when the IME cannot be controlled through the insets
         if (!imeControllable.get() && view != null) {
            ((InputMethodManager)view.getContext().getSystemService("input_method")).hideSoftInputFromWindow(view.getWindowToken(), 0);
         }

         controller.removeOnControllableInsetsChangedListener(listener);
         // hide is called whether or not the fallback ran.
         controller.hide(WindowInsets.Type.ime());
      } else {
         super.hideKeyboard();
      }

   }

   @Override
   public final void requestFocusIfNeeded() {
      View view = this.view;
      if (view != null && Build.VERSION.SDK_INT < 33) {
         ((InputMethodManager)view.getContext().getSystemService("input_method")).isActive();
      }

      WindowInsetsController controller;
      if (view != null) {
         controller = view.getWindowInsetsController();
      } else {
         controller = null;
      }

      if (controller != null) {
         controller.show(WindowInsets.Type.ime());
      }

      // The superclass step runs on every call, after any show request.
      super.requestFocusIfNeeded();
   }
}
