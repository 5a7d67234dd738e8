/*
 * Forwards a view click to a binding's click handler, together with the fixed index given at
 * construction.
 */
package app.clicks;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public final class ClickIndexListener implements View.OnClickListener {
    public final ViewDataBinding owner;

    public final int index;

    public ClickIndexListener(IndexClickHandler handler, int index) {
        // The handler must also be a ViewDataBinding, or this cast throws.
        this.owner = (ViewDataBinding) handler;
        this.index = index;
    }

    @Override
    public final void onClick(View view) {
        // The binding itself handles the click for this index
        ((IndexClickHandler) owner).onIndexClick(index);
    }
}
