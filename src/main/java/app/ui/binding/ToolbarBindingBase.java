package app.ui.binding;

import android.view.View;

public abstract class ToolbarBindingBase extends r2.r_2 {
    public final RecyclerListBindingBase contentBinding;

    public ToolbarBindingBase(r2.e_2 dataBindingComponent, View view, RecyclerListBindingBase recyclerListBindingBase) {
        // Passes 1 as the third argument, where the other bases here pass 0.
        super(dataBindingComponent, view, 1);
        this.contentBinding = recyclerListBindingBase;
    }
}
