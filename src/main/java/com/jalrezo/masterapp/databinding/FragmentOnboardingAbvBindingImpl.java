/*
 * Holds the views of the onboarding ABV layout in typed fields and binds no variables, so a rebind
 * does nothing but clear its single dirty bit. A static table maps view ids to slots in the array
 * that mapBindings fills. The private constructor casts those slots into the superclass fields,
 * clears the tags it no longer needs and schedules the first rebind.
 */
package com.jalrezo.masterapp.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.jalrezo.masterapp.R;

public class FragmentOnboardingAbvBindingImpl extends FragmentOnboardingAbvBinding {

    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slots 0 and 1 are not in this table; the constructor reads them as the root
        // ConstraintLayout and the top navigation bar.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.activity_main_top_navigation_bar_shadow, 2);
        sViewsWithIds.put(R.id.cancelButton, 3);
        sViewsWithIds.put(R.id.layout_top_navigation_title, 4);
        sViewsWithIds.put(R.id.imageContainer, 5);
        sViewsWithIds.put(R.id.easydens, 6);
        sViewsWithIds.put(R.id.smartref, 7);
        sViewsWithIds.put(R.id.plus, 8);
        sViewsWithIds.put(R.id.textContainer, 9);
        sViewsWithIds.put(R.id.title, 10);
        sViewsWithIds.put(R.id.description, 11);
        sViewsWithIds.put(R.id.buttonContainer, 12);
        sViewsWithIds.put(R.id.continueButton, 13);
        sViewsWithIds.put(R.id.buyButton, 14);
    }
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public FragmentOnboardingAbvBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 15 is the array length: one more than the highest slot, 14, used in the table.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds));
    }
    private FragmentOnboardingAbvBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 0 means no observable object is ever registered. Slot 2 is an
        // included layout, so it is wrapped in its own binding when the view was found and passed
        // as null otherwise.
        super(bindingComponent, root, 0
            , (bindings[2] != null) ? com.jalrezo.masterapp.databinding.CustomViewTopNavigationBarShadowBinding.bind((View) bindings[2]) : null
            , (android.widget.LinearLayout) bindings[12]
            , (android.widget.TextView) bindings[14]
            , (android.widget.ImageButton) bindings[3]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[11]
            , (android.widget.ImageView) bindings[6]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[5]
            , (android.widget.TextView) bindings[4]
            , (android.widget.ImageView) bindings[8]
            , (android.widget.ImageView) bindings[7]
            , (android.widget.ScrollView) bindings[9]
            , (android.widget.TextView) bindings[10]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // The tags used to locate these views are cleared once the views are held in fields.
        this.mboundView0.setTag(null);
        this.topNavigationBar.setTag(null);
        // Stores this binding on the root view, so a later bind or lookup on the same view returns
        // it.
        setRootTag(root);
        // The dirty field starts with every bit set; this call narrows it to 0x1 and requests the
        // first rebind.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x1 is the only flag this layout uses, and any nonzero value makes
                // hasPendingBindings report true.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Every id, known or not, yields true and changes no state.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        // Nothing is written to the views, so a rebind only marks the binding clean.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
