/*
 * Binds a toast view to a PopupElement. The text goes in one TextView and the action title goes in
 * the button TextView, which is hidden when that title is empty. A missing action title also
 * centers the message text; otherwise the text aligns to the view start. setPopup stores the value
 * and flags it, and executeBindings applies all updates together on the next pass, whether the
 * setter or invalidateAll triggered it.
 */
package com.jalrezo.masterapp.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class CustomViewToastBindingImpl extends CustomViewToastBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // All three views are found by binding tags in slots 0 to 2, so no id map is needed.
        sIncludes = null;
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;

    public CustomViewToastBindingImpl(@NonNull androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private CustomViewToastBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // There are 0 observed fields: edits made to the popup after setPopup are not shown until
        // the next setPopup or invalidateAll.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[1]
            );
        this.customViewToastBtn.setTag(null);
        this.customViewToastText.setTag(null);
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 lies within the 0x3 mask, so an invalidation alone reruns every update.
                mDirtyFlags = 0x2L;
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
        // Only variable id 42 is handled; any other id returns false.
        if (42 == variableId) {
            setPopup((com.jalrezo.masterapp.custom_views.models.PopupElement) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setPopup(@Nullable com.jalrezo.masterapp.custom_views.models.PopupElement Popup) {
        // The popup is not registered for changes; the views update only on the next rebind pass.
        this.mPopup = Popup;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(42);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        int isEmptyPopupActionTitleViewGONEViewVISIBLE = 0;
        com.jalrezo.masterapp.custom_views.models.PopupElement popup = mPopup;
        boolean isEmptyPopupActionTitle = false;
        java.lang.String popupText = null;
        java.lang.String popupActionTitle = null;
        int isEmptyPopupActionTitleTextAlignment = 0;

        if ((dirtyFlags & 0x3L) != 0) {



                // A null popup leaves both strings null, so the button is hidden and the message
                // is empty and centered.
                if (popup != null) {
                    // read Popup.actionTitle
                    popupActionTitle = popup.getActionTitle();
                    // read Popup.text
                    popupText = popup.getText();
                }


                // read isEmpty(Popup.actionTitle)
                isEmptyPopupActionTitle = android.text.TextUtils.isEmpty(popupActionTitle);
            if((dirtyFlags & 0x3L) != 0) {
                if(isEmptyPopupActionTitle) {
                        dirtyFlags |= 0x8L;
                        dirtyFlags |= 0x20L;
                }
                else {
                        dirtyFlags |= 0x4L;
                        dirtyFlags |= 0x10L;
                }
            }


                // read isEmpty(Popup.actionTitle) ? View.GONE : View.VISIBLE
                isEmptyPopupActionTitleViewGONEViewVISIBLE = ((isEmptyPopupActionTitle) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
            // read isEmpty(Popup.actionTitle) ? 4 : 5
            isEmptyPopupActionTitleTextAlignment = ((isEmptyPopupActionTitle) ? (android.view.View.TEXT_ALIGNMENT_CENTER) : (android.view.View.TEXT_ALIGNMENT_VIEW_START));
        }
        // For example, an actionTitle of "Undo" gives a visible button with that text and a
        // start-aligned message. An empty or null actionTitle gives a GONE button and a centered
        // message.
        if ((dirtyFlags & 0x3L) != 0) {

                androidx.databinding.adapters.TextViewBindingAdapter.setText(this.customViewToastBtn, popupActionTitle);
                this.customViewToastBtn.setVisibility(isEmptyPopupActionTitleViewGONEViewVISIBLE);
                androidx.databinding.adapters.TextViewBindingAdapter.setText(this.customViewToastText, popupText);
            // setTextAlignment needs API 17. On older builds the message keeps its layout
            // alignment, while the button text and visibility still update.
            if(getBuildSdkInt() >= 17) {
                this.customViewToastText.setTextAlignment(isEmptyPopupActionTitleTextAlignment);
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
