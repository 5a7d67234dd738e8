/*
 * Base holder for two text views serving as buy and continue buttons, with nothing observed.
 */
package app.ui.binding;

import android.view.View;
import android.widget.TextView;

public abstract class TwoTextBindingBase2 extends androidx.databinding.ViewDataBinding {
    public final TextView continueButton;
    public final TextView buyButton;

    /**
     * The constructor takes the buy button first and the continue button second, the reverse of
     * the field declaration order, so arguments must follow this order.
     */
    public TwoTextBindingBase2(androidx.databinding.DataBindingComponent dataBindingComponent, View view, TextView buyButton, TextView continueButton) {
        super(dataBindingComponent, view, 0);
        this.buyButton = buyButton;
        this.continueButton = continueButton;
    }
}
