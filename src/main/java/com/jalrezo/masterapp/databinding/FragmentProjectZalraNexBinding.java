/*
 * Declares the abstract binding for R.layout.fragment_project_wort_correction. It holds final
 * references to the close button, top bar, reset and save buttons, input field and title, plus a
 * bindable ProjectZalraNexViewModel. Subclasses pass the looked-up views in and implement
 * setViewModel, while getViewModel returns the stored field. The static inflate and bind methods
 * create or attach an instance through the default DataBindingComponent or an explicit one, and
 * cast the result to this type.
 */
package com.jalrezo.masterapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.jalrezo.masterapp.R;
import com.jalrezo.masterapp.projects.wort_correction.viewmodels.ProjectZalraNexViewModel;

public abstract class FragmentProjectZalraNexBinding extends ViewDataBinding {

    // variables
    @Bindable
    protected ProjectZalraNexViewModel mViewModel;
    public final ImageButton closeBtn;
    public final RelativeLayout fragmentAddProjectTopNavBar;
    public final TextView resetButton;
    public final TextView saveButton;
    public final EditText zalraNexInputValue;
    public final TextView zalraNexTitle;

    /**
     * Parameters follow the field order. Three of them are TextViews, so their order matters even
     * though the types match. _localFieldCount goes to the base class as the number of observable
     * slots.
     */
    protected FragmentProjectZalraNexBinding(Object _bindingComponent, View _root, int _localFieldCount
        , ImageButton closeBtn
        , RelativeLayout fragmentAddProjectTopNavBar
        , TextView resetButton
        , TextView saveButton
        , EditText zalraNexInputValue
        , TextView zalraNexTitle
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.closeBtn = closeBtn;
        this.fragmentAddProjectTopNavBar = fragmentAddProjectTopNavBar;
        this.resetButton = resetButton;
        this.saveButton = saveButton;
        this.zalraNexInputValue = zalraNexInputValue;
        this.zalraNexTitle = zalraNexTitle;
    }
    public abstract void setViewModel(@Nullable ProjectZalraNexViewModel ViewModel);
    @Nullable
    public ProjectZalraNexViewModel getViewModel() {
        // Returns mViewModel as it stands, which is null until something assigns it.
        return mViewModel;
    }

    @NonNull
    public static FragmentProjectZalraNexBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // attachToRoot decides whether the new view is added to root, and root may be null.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static FragmentProjectZalraNexBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        // Inflates R.layout.fragment_project_wort_correction; the cast relies on that layout being
        // mapped to this binding class.
        return (FragmentProjectZalraNexBinding)inflateInternal(inflater, R.layout.fragment_project_wort_correction, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static FragmentProjectZalraNexBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static FragmentProjectZalraNexBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
        // Inflates with no parent and without attaching, so the caller must add the view to a
        // hierarchy.
        return (FragmentProjectZalraNexBinding)inflateInternal(inflater, R.layout.fragment_project_wort_correction, null, false, bindingComponent);
    }
    @NonNull
    public static FragmentProjectZalraNexBinding bind(@NonNull View view) {
        // Binds an already inflated view instead of inflating a new one.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static FragmentProjectZalraNexBinding bind(@NonNull View

view, @Nullable Object bindingComponent) {
        // Expects a view inflated from R.layout.fragment_project_wort_correction; the result is
        // cast to this type.
        return (FragmentProjectZalraNexBinding)bind(bindingComponent, view, R.layout.fragment_project_wort_correction);
    }
}
