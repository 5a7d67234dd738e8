package androidx.databinding;

import android.util.SparseIntArray;
import android.view.View;

/**
 * Own helper of the app's data-binding mapper (com.jalrezo.masterapp.DataBinderMapperImpl), which builds
 * several bindings inline, as their generated constructors would: it reaches the protected members of
 * ViewDataBinding that those constructors call (mapBindings, setRootTag, setContainedBinding).
 */
public final class MapperBindingAccess {
    private MapperBindingAccess() {
    }

    public static Object[] mapBindings(View root, int numBindings, ViewDataBinding.IncludedLayouts includes,
            SparseIntArray viewsWithIds) {
        return ViewDataBinding.mapBindings(null, root, numBindings, includes, viewsWithIds);
    }

    public static void setRootTag(ViewDataBinding binding, View root) {
        binding.setRootTag(root);
    }

    /** Links an included binding to the binding that contains it (what the generated code sets directly). */
    public static void setContainedBinding(ViewDataBinding binding, ViewDataBinding included) {
        binding.setContainedBinding(included);
    }
}
