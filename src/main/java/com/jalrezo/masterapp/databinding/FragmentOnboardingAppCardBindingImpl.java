/*
 * Builds the onboarding app card's binding from its root view: mapBindings finds the included
 * card's binding and the continue button, and the constructor hands them to the base class and
 * starts a full rebind. Bits in mDirtyFlags record pending work. executeBindings clears them and
 * then runs the included card's bindings. invalidateAll, hasPendingBindings and setLifecycleOwner
 * all reach into the card as well.
 */
package com.jalrezo.masterapp.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.jalrezo.masterapp.BR;
import com.jalrezo.masterapp.R;
import com.jalrezo.masterapp.enums.JalreZoApp;
import com.jalrezo.masterapp.onboarding.viewmodels.OnboardingAppCardViewModel;

/**
 * Binds fragment_onboarding_app_card (written by hand, as the data binding compiler writes an Impl): the included app
 * card and the continue button. No view reads a variable, so binding stores them and draws nothing.
 */
public class FragmentOnboardingAppCardBindingImpl extends FragmentOnboardingAppCardBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Three binding slots: 0 is the root, 1 the included card and 2 the continue button; the
        // include sits inside slot 0's view.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(3);
        sIncludes.setIncludes(0, new String[] {"layout_apps_promotion_item"}, new int[] {1},
            new int[] {R.layout.layout_apps_promotion_item});
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.continueButton, 2);
    }

    private long mDirtyFlags = 0xffffffffffffffffL;

    public FragmentOnboardingAppCardBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }

    private FragmentOnboardingAppCardBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (LayoutAppsPromotionItemBinding) bindings[1]
            , (android.widget.TextView) bindings[2]);
        // Registers the included card's binding with this one as its container.
        setContainedBinding(this.appCard);
        ((View) bindings[0]).setTag(null);
        setRootTag(root);
        // Marks everything dirty so that the next binding pass runs executeBindings, which in turn
        // binds the card.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x4L;
        }
        // The card keeps its own dirty state, so it must be invalidated too, or it would keep
        // showing stale values.
        appCard.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // This binding's own flags are checked first; once they are 0, the card's pending work
        // alone decides the result.
        return appCard.hasPendingBindings();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        if (BR.viewModel == variableId) {
            // Only stores the model; no dirty bit or rebind follows, since no view reads it.
            setViewModel((OnboardingAppCardViewModel) variable);
        } else if (BR.jalreZoApp == variableId) {
            setJalreZoApp((JalreZoApp) variable);
        } else {
            return false;
        }
        return true;
    }

    @Override
    public void setViewModel(@Nullable OnboardingAppCardViewModel viewModel) {
        this.mViewModel = viewModel;
    }

    @Override
    public void setJalreZoApp(@Nullable JalreZoApp jalreZoApp) {
        this.mJalreZoApp = jalreZoApp;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.jalreZoApp);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        appCard.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0;
        }
        executeBindingsOn(appCard);
    }
}
