/*
 * Touch listener that reports every touch event as handled, whatever mode it was given, so the
 * view's own touch handling never receives them.
 */
package app.ui.compose;

import android.view.MotionEvent;
import android.view.View;

import com.jalrezo.masterapp.recipes.RecipesFragment;

public final class RecipesTouchListener implements View.OnTouchListener {

    public final int mode;

    public RecipesTouchListener(int mode) {
        this.mode = mode;
    }

    @Override
    public final boolean onTouch(View view, MotionEvent motionEvent) {
        switch (mode) {
            case 0:
                // Consume every touch event
                return true;
            default:
                return true;
        }
    }
}
