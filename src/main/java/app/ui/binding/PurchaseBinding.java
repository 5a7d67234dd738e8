/*
 * Binds the purchase screen layout. It maps eleven view slots once, keeps the buy and continue
 * buttons as fields, and has no variables or observed state. Its flag only tracks a requested
 * pass, and executeBindings clears it without updating views.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.jalrezo.masterapp.R;

public final class PurchaseBinding extends TwoTextBindingBase2 {

    /**
     * The constructor's invalidateAll() replaces this initial -1 with 1.
     */
    public long dirtyFlags = -1L;
    public static final SparseIntArray viewIds;

    static {
        SparseIntArray sparseIntArray = new SparseIntArray();
        viewIds = sparseIntArray;
        // Id-to-slot table for slots 1 to 10; slot 0 is the root constraint layout.
        sparseIntArray.put(R.id.imageContainer, 1);
        viewIds.put(R.id.easydens, 2);
        viewIds.put(R.id.smartref, 3);
        viewIds.put(R.id.plus, 4);
        viewIds.put(R.id.textContainer, 5);
        viewIds.put(R.id.title, 6);
        viewIds.put(R.id.description, 7);
        viewIds.put(R.id.buttonContainer, 8);
        viewIds.put(R.id.continueButton, 9);
        viewIds.put(R.id.buyButton, 10);
    }

    public PurchaseBinding(View view) {
        // The array of 11 covers slots 0 through 10; there are no included layouts.
        this(view, mapBindings(null, view, 11, null, viewIds));
    }

    // Receives the views mapped once from the layout
    private PurchaseBinding(View view, Object[] bindings) {
        // Slot 10 is the buy button and slot 9 the continue button, in the order the base
        // constructor expects.
        super(null, view, (TextView) bindings[10], (TextView) bindings[9]);
        ((ConstraintLayout) bindings[0]).setTag(null);
        setRootTag(view);
        invalidateAll();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            return this.dirtyFlags != 0L;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // Bit 1 is the only bit; executeBindings() clears it.
            this.dirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, Object variable) {
        // Any id is accepted and ignored.
        return true;
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            this.dirtyFlags = 0L;
        }
    }
}
