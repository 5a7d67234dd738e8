package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.compose.ui.platform.ComposeView;

import com.jalrezo.masterapp.AppResources;

/**
 * Like NavHostBinding but with a ComposeView. The views arrive through the constructor and no
 * variable is bound.
 */
public final class ComposeBinding extends ComposeBindingBase {

    /**
     * Starts at 0. i() sets bit 1, the only bit, and c() clears it.
     */
    public long dirtyFlags;
    public static final SparseIntArray viewIds;

    static {
        SparseIntArray sparseIntArray = new SparseIntArray();
        viewIds = sparseIntArray;
        sparseIntArray.put(AppResources.ResourceIds.actionBar, 1);
        viewIds.put(AppResources.ResourceIds.composeView, 2);
    }

    public ComposeBinding(r2.e_2 dataBindingComponent, View view, AppBarBinding appBarBinding, ComposeView composeView, LinearLayout linearLayout) {
        super(dataBindingComponent, view, appBarBinding, composeView, linearLayout);
    }

    @Override // r2.r_2
    public final boolean h() {
        synchronized (this) {
            return this.dirtyFlags != 0L;
        }
    }

    @Override // r2.r_2
    public final void i() {
        synchronized (this) {
            this.dirtyFlags = 1L;
        }
        n();
    }

    @Override // r2.r_2
    public final boolean l(int localFieldId, int fieldId, Object object) {
        return false;
    }

    @Override // r2.r_2
    public final boolean u(int variableId, Object variable) {
        // Every variable id is accepted and ignored.
        return true;
    }

    @Override // r2.r_2
    public final void c() {
        synchronized (this) {
            this.dirtyFlags = 0L;
        }
    }
}
