/*
 * Fills an about screen's two TextViews with the app version name and build number from an
 * observed AboutViewModel, each formatted through its own string resource. setViewModel registers
 * the model as local field 0 and marks it dirty, and a whole-object change notification does the
 * same. executeBindings then reads both values and sets both texts in a single pass.
 */
package com.jalrezo.masterapp.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.jalrezo.masterapp.R;

public class FragmentAboutBindingImpl extends FragmentAboutBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // There is no id map: the root and both text views are found by binding tags in slots 0 to
        // 2.
        sIncludes = null;
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout rootLayout;
    @NonNull
    private final android.widget.TextView versionNameView;
    @NonNull
    private final android.widget.TextView buildNumberView;

    public FragmentAboutBindingImpl(@NonNull androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private FragmentAboutBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // There is one observable local field, the view model registered under id 0. The views are
        // held in this class's private fields rather than passed to the parent constructor.
        super(bindingComponent, root, 1
            );
        this.rootLayout = (android.widget.RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.versionNameView = (android.widget.TextView) bindings[1];
        this.versionNameView.setTag(null);
        this.buildNumberView = (android.widget.TextView) bindings[2];
        this.buildNumberView.setTag(null);
        setRootTag(root);
        // Runs the first pass before any view model is set, so the texts are first formatted with
        // null values.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 passes the 0x3 mask on its own, so a full invalidation refreshes both texts.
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
        // Only variable id 88 is handled; any other id returns false.
        if (88 == variableId) {
            setViewModel((com.jalrezo.masterapp.settings.about.viewmodels.AboutViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.jalrezo.masterapp.settings.about.viewmodels.AboutViewModel ViewModel) {
        // Registering under local id 0 routes the model's change notifications through case 0 of
        // onFieldChange.
        updateRegistration(0, ViewModel);
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(88);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModel((com.jalrezo.masterapp.settings.about.viewmodels.AboutViewModel) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModel(com.jalrezo.masterapp.settings.about.viewmodels.AboutViewModel ViewModel, int fieldId) {
        // Only field 0, a change of the whole object, triggers a rebind. Notifications for a
        // single property id are ignored, so such a change does not refresh the texts.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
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
        java.lang.String viewModelVersionCode = null;
        java.lang.String viewModelVersionName = null;
        java.lang.String aboutVersionNumberViewModelVersionName = null;
        com.jalrezo.masterapp.settings.about.viewmodels.AboutViewModel viewModel = mViewModel;
        java.lang.String aboutBuildNumberViewModelVersionCode = null;

        if ((dirtyFlags & 0x3L) != 0) {



                // With a null view model both values stay null, but the format strings below are
                // still applied.
                if (viewModel != null) {
                    // read ViewModel.versionName
                    viewModelVersionName = viewModel.getVersionName();
                    // read ViewModel.versionCode
                    viewModelVersionCode = viewModel.getVersionCode();
                }


                // read context.getString(R.string.about_version_number, ViewModel.versionName)
                aboutVersionNumberViewModelVersionName = versionNameView.getResources().getString(R.string.about_version_number, viewModelVersionName);


                // read context.getString(R.string.about_build_number, ViewModel.versionCode)
                aboutBuildNumberViewModelVersionCode = buildNumberView.getResources().getString(R.string.about_build_number, viewModelVersionCode);
        }
        // Both texts are set together, since both depend on the same dirty bits.
        if ((dirtyFlags & 0x3L) != 0) {

                androidx.databinding.adapters.TextViewBindingAdapter.setText(this.versionNameView, aboutVersionNumberViewModelVersionName);
                androidx.databinding.adapters.TextViewBindingAdapter.setText(this.buildNumberView, aboutBuildNumberViewModelVersionCode);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
