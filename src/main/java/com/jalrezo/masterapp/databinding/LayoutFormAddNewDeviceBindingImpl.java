/*
 * Binds one nullable Boolean, Processing, to a layout made of a RelativeLayout root, an ImageView,
 * a TextView and a ProgressBar. setProcessing, called directly or through setVariable, stores the
 * value, sets bit 0x1 in mDirtyFlags and requests a rebind. invalidateAll sets bit 0x2 instead.
 * executeBindings takes and clears the flags under the object lock. When either bit is set, it
 * writes a tint color, an enabled state and a visibility flag to the three child views. The
 * constructor calls invalidateAll last, so the first pass writes all three views.
 */
package com.jalrezo.masterapp.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.jalrezo.masterapp.R;

public class LayoutFormAddNewDeviceBindingImpl extends LayoutFormAddNewDeviceBinding  {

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
    private final android.widget.RelativeLayout mboundView0;
    @NonNull
    private final android.widget.TextView mboundView2;
    @NonNull
    private final android.widget.ProgressBar mboundView3;

    public LayoutFormAddNewDeviceBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings returns an array of four views, indexed 0 to 3, which the private
        // constructor casts to their types. Both static tables are null, so no included layouts or
        // id-only views are added to that array.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private LayoutFormAddNewDeviceBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[1]
            );
        this.image.setTag(null);
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (android.widget.ProgressBar) bindings[3];
        this.mboundView3.setTag(null);
        setRootTag(root);
        // This must follow the field assignments, because the rebind it requests reads image,
        // mboundView2 and mboundView3.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assignment, not OR, replaces the all-ones starting value with the single
                // full-rebind bit 0x2, which the 0x3 mask in executeBindings matches.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // A set bit from a setter or from invalidateAll means that executeBindings has not
            // consumed it yet.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Any other id returns false, which tells the caller the variable is not part of this
        // layout. For id 43, a value that is not a Boolean throws ClassCastException at the cast.
        if (43 == variableId) {
            setProcessing((java.lang.Boolean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setProcessing(@Nullable java.lang.Boolean Processing) {
        this.mProcessing = Processing;
        synchronized(this) {
            // OR keeps bit 0x2 in place if a full rebind is still pending.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(43);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // This layout has no observable fields, so no field change ever causes a rebind here.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copying and clearing under the lock means a setter that runs during this pass marks its
        // work for the next pass, so the change is not lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.Boolean processing = mProcessing;
        java.lang.Boolean processingNot = false;
        boolean processingJavaLangBooleanFalse = false;
        int imageTint = 0;

        // safeUnbox turns a null Processing into false, so null behaves like false. With null or
        // false, the image gets the fontGhostSmallButton color, the TextView is enabled and
        // setVisibility gets false. With true, the image gets the disabled color, the text is
        // disabled and setVisibility gets true.
        if ((dirtyFlags & 0x3L) != 0) {



                // read Processing
                processingJavaLangBooleanFalse = androidx.databinding.ViewDataBinding.safeUnbox(processing);
            if((dirtyFlags & 0x3L) != 0) {
                if(processingJavaLangBooleanFalse) {
                        dirtyFlags |= 0x8L;
                }
                else {
                        dirtyFlags |= 0x4L;
                }
            }
                // read !Processing
                processingNot = !processingJavaLangBooleanFalse;
                // read Processing ? @color/fontGhostSmallButtonDisabled : @color/fontGhostSmallButton
                imageTint = ((processingJavaLangBooleanFalse) ? (getColorFromResource(image, R.color.fontGhostSmallButtonDisabled)) : (getColorFromResource(image, R.color.fontGhostSmallButton)));
                // read androidx.databinding.ViewDataBinding.safeUnbox(!Processing)
                processingNot = androidx.databinding.ViewDataBinding.safeUnbox(processingNot);
        }
        // The same mask guards the writes as the computation, so the default local values are
        // never pushed to the views.
        if ((dirtyFlags & 0x3L) != 0) {
            com.jalrezo.masterapp.bindingadapters.BindingAdaptersKt.setImageTint(this.image, imageTint);
            this.mboundView2.setEnabled(processingNot);
            com.jalrezo.masterapp.bindingadapters.BindingAdaptersKt.setVisibility(this.mboundView3, processingJavaLangBooleanFalse);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
