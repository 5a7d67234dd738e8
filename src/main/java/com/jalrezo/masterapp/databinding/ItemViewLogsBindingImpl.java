/*
 * Fills one log row from a Log model: its text goes into one text view and its date, formatted by
 * DateUtil.getDebugTime, into another. setLog stores the log, marks it dirty and asks for a
 * rebind. executeBindings then reads the log once and writes both views. No observable slots are
 * used, so edits made inside a Log after setLog do not refresh the row; only a fresh setLog or
 * invalidateAll does.
 */
package com.jalrezo.masterapp.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class ItemViewLogsBindingImpl extends ItemViewLogsBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final android.widget.TextView dateView;
    @NonNull
    private final android.widget.TextView textView;
    /**
     * Bit 0x1 means a new log was set and 0x2 means rebind everything; the all-ones start is
     * replaced by 0x2 in the constructor's invalidateAll.
     */
    private long mDirtyFlags = 0xffffffffffffffffL;

    public ItemViewLogsBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The array holds 3 views: the root layout at 0, the date view at 1 and the text view at
        // 2.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private ItemViewLogsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A slot count of 0 matches the empty onFieldChange, because nothing in the row is
        // observed.
        super(bindingComponent, root, 0
            , (android.widget.LinearLayout) bindings[0]
            );
        this.itemViewLogs.setTag(null);
        this.dateView = (android.widget.TextView) bindings[1];
        this.dateView.setTag(null);
        this.textView = (android.widget.TextView) bindings[2];
        this.textView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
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
        // Only variable id 34 is accepted, and the same id is announced through
        // notifyPropertyChanged in setLog.
        if (34 == variableId) {
            setLog((com.jalrezo.masterapp.database.models.Log) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setLog(@Nullable com.jalrezo.masterapp.database.models.Log Log) {
        this.mLog = Log;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(34);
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
            // Clearing under the lock lets a setLog that arrives during binding schedule a new
            // pass.
            mDirtyFlags = 0;
        }
        java.lang.String logText = null;
        long logDate = 0;
        java.lang.String logDateProcess = null;
        com.jalrezo.masterapp.database.models.Log log = mLog;

        if ((dirtyFlags & 0x3L) != 0) {


            // With a null log, text stays null and the date stays 0, yet getDebugTime is still
            // called with 0 below, so the date view shows whatever that call returns for 0.
            if (log != null) {
                    // read log.text
                    logText = log.getText();
                    // read log.date
                    logDate = log.getDate();
            }


                // read DateUtil.INSTANCE.getDebugTime(log.date)
                logDateProcess = com.jalrezo.masterapp.utils.DateUtil.INSTANCE.getDebugTime(logDate);
        }
        if ((dirtyFlags & 0x3L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.dateView, logDateProcess);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.textView, logText);
        }
    }
}
