/*
 * Binds ShowHeader and ShowFooter to the visibility of header and footer views inside a
 * NestedScrollView. setShowHeader sets bit 0x2 and setShowFooter sets bit 0x4, and each then
 * requests a rebind. invalidateAll sets 0x8. executeBindings clears the flags under the lock. It
 * then passes the unboxed header flag to headerLayout and one plain View, and the unboxed footer
 * flag to footerLayout and another plain View. setVariable also accepts Processing and routes it
 * to its setter.
 */
package com.jalrezo.masterapp.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.jalrezo.masterapp.R;

public class LayoutFormSelectionBindingImpl extends LayoutFormSelectionBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // listContainer and recyclerView have ids but no expressions, so they take indices 5 and 6
        // after the bound views 0 to 4. mapBindings is therefore sized 7.
        sViewsWithIds.put(R.id.listContainer, 5);
        sViewsWithIds.put(R.id.recyclerView, 6);
    }
    // views
    @NonNull
    private final androidx.core.widget.NestedScrollView mboundView0;
    @NonNull
    private final android.view.View mboundView2;
    @NonNull
    private final android.view.View mboundView3;

    public LayoutFormSelectionBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private LayoutFormSelectionBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The arguments follow the base constructor's order, not the index order: footer is index
        // 4, header 1, list container 5 and RecyclerView 6.
        super(bindingComponent, root, 0
            , (android.widget.LinearLayout) bindings[4]
            , (android.widget.LinearLayout) bindings[1]
            , (android.widget.LinearLayout) bindings[5]
            , (androidx.recyclerview.widget.RecyclerView) bindings[6]
            );
        this.footerLayout.setTag(null);
        this.headerLayout.setTag(null);
        this.mboundView0 = (androidx.core.widget.NestedScrollView) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView2 = (android.view.View) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (android.view.View) bindings[3];
        this.mboundView3.setTag(null);
        setRootTag(root);
        // This comes last so the first pass can read every assigned view.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assignment drops the all-ones start value, leaving only the full-rebind bit 0x8.
                mDirtyFlags = 0x8L;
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
        boolean variableSet = true;
        // Each of the three known ids casts the value to Boolean and calls its setter. An unknown
        // id returns false.
        if (43 == variableId) {
            setProcessing((java.lang.Boolean) variable);
        }
        else if (65 == variableId) {
            setShowHeader((java.lang.Boolean) variable);
        }
        else if (64 == variableId) {
            setShowFooter((java.lang.Boolean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setProcessing(@Nullable java.lang.Boolean Processing) {
        this.mProcessing = Processing;
    }
    @Override
    public void setShowHeader(@Nullable java.lang.Boolean ShowHeader) {
        this.mShowHeader = ShowHeader;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(65);
        super.requestRebind();
    }
    @Override
    public void setShowFooter(@Nullable java.lang.Boolean ShowFooter) {
        this.mShowFooter = ShowFooter;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(64);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Both flags are read once so that this whole pass uses one snapshot.
        java.lang.Boolean showHeader = mShowHeader;
        java.lang.Boolean showFooter = mShowFooter;
        boolean showHeaderJavaLangObjectNull = false;
        boolean showFooterJavaLangObjectNull = false;

        // 0xa means the header changed or a full rebind was requested. safeUnbox turns null into
        // false.
        if ((dirtyFlags & 0xaL) != 0) {

                // read androidx.databinding.ViewDataBinding.safeUnbox(showHeader)
                showHeaderJavaLangObjectNull = androidx.databinding.ViewDataBinding.safeUnbox(showHeader);
        }
        // 0xc means the footer changed or a full rebind was requested. A null ShowFooter again
        // becomes false.
        if ((dirtyFlags & 0xcL) != 0) {

                // read androidx.databinding.ViewDataBinding.safeUnbox(showFooter)
                showFooterJavaLangObjectNull = androidx.databinding.ViewDataBinding.safeUnbox(showFooter);
        }
        // footerLayout and mboundView3 always get the same value. For example, ShowFooter true
        // passes true to setVisibility for both.
        if ((dirtyFlags & 0xcL) != 0) {

            com.jalrezo.masterapp.bindingadapters.BindingAdaptersKt.setVisibility(this.footerLayout, showFooterJavaLangObjectNull);
            com.jalrezo.masterapp.bindingadapters.BindingAdaptersKt.setVisibility(this.mboundView3, showFooterJavaLangObjectNull);
        }
        // The header pair is updated under the same 0xa mask that computed its flag, so false is
        // never written by default when nothing changed.
        if ((dirtyFlags & 0xaL) != 0) {

            com.jalrezo.masterapp.bindingadapters.BindingAdaptersKt.setVisibility(this.headerLayout, showHeaderJavaLangObjectNull);
            com.jalrezo.masterapp.bindingadapters.BindingAdaptersKt.setVisibility(this.mboundView2, showHeaderJavaLangObjectNull);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
