package app.state;

import android.view.View;
import android.view.inputmethod.InputMethodManager;

/**
 * A task posted to a view (written from its caller, {@code DelegatingHelper.requestFocusIfNeeded}, kind 1): shows the
 * keyboard for the focused view once its window has focus.
 */
public final class ViewTask implements Runnable {
    public final int kind;
    public final View view;

    public ViewTask(int kind, View view) {
        this.kind = kind;
        this.view = view;
    }

    @Override
    public void run() {
        ((InputMethodManager) view.getContext().getSystemService("input_method")).showSoftInput(view, 0);
    }
}
