/*
 * Declares the binding type for the project style icon picker screen: it holds final references to
 * the navigation bar, cancel and done buttons, title and the icons RecyclerView, plus two bindable
 * view model fields. The static inflate and bind methods create or attach a binding for
 * fragment_choose_project_style_icon. The view models are then supplied through the abstract
 * setters, which a subclass implements.
 */
package com.jalrezo.masterapp.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.jalrezo.masterapp.R;

public abstract class FragmentChooseProjectStyleIconBinding extends ViewDataBinding {

    @NonNull
    public final com.jalrezo.masterapp.databinding.CustomViewTopNavigationBarShadowBinding activityMainTopNavigationBarShadow;
    @NonNull
    public final android.widget.ImageButton cancelButton;
    @NonNull
    public final com.jalrezo.masterapp.custom_views.text_views.TopNavigationButtonTextView doneButton;
    @NonNull
    public final androidx.recyclerview.widget.RecyclerView icons;
    @NonNull
    public final android.widget.TextView layoutTopNavigationTitle;
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout topNavigationBar;
    /**
     * Read by getViewModel; only the subclass setter assigns it.
     */
    @Bindable
    protected com.jalrezo.masterapp.projects.add_project.viewmodels.ChooseProjectStyleIconViewModel mViewModel;
    @Bindable
    protected com.jalrezo.masterapp.projects.add_project.viewmodels.SharedAddProjectViewModel mSharedViewModel;

    /**
     * _localFieldCount is the number of observer slots reserved for change tracking. Each view
     * argument is stored once, and the fields never change afterwards.
     */
    protected FragmentChooseProjectStyleIconBinding(Object _bindingComponent, View _root, int _localFieldCount
        , com.jalrezo.masterapp.databinding.CustomViewTopNavigationBarShadowBinding activityMainTopNavigationBarShadow
        , android.widget.ImageButton cancelButton
        , com.jalrezo.masterapp.custom_views.text_views.TopNavigationButtonTextView doneButton
        , androidx.recyclerview.widget.RecyclerView icons
        , android.widget.TextView layoutTopNavigationTitle
        , androidx.constraintlayout.widget.ConstraintLayout topNavigationBar
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.activityMainTopNavigationBarShadow = activityMainTopNavigationBarShadow;
        this.cancelButton = cancelButton;
        this.doneButton = doneButton;
        this.icons = icons;
        this.layoutTopNavigationTitle = layoutTopNavigationTitle;
        this.topNavigationBar = topNavigationBar;
    }
    /**
     * The shown getters need no order between the two setters; each returns whatever was last
     * stored, possibly null.
     */
    public abstract void setViewModel(@Nullable com.jalrezo.masterapp.projects.add_project.viewmodels.ChooseProjectStyleIconViewModel viewModel);
    @Nullable
    public com.jalrezo.masterapp.projects.add_project.viewmodels.ChooseProjectStyleIconViewModel getViewModel() {
        return mViewModel;
    }
    public abstract void setSharedViewModel(@Nullable com.jalrezo.masterapp.projects.add_project.viewmodels.SharedAddProjectViewModel sharedViewModel);
    @Nullable
    public com.jalrezo.masterapp.projects.add_project.viewmodels.SharedAddProjectViewModel getSharedViewModel() {
        return mSharedViewModel;
    }
    /**
     * With no component given, the library default component is used; attachToRoot decides whether
     * the inflated view is added to root.
     */
    @NonNull
    public static FragmentChooseProjectStyleIconBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static FragmentChooseProjectStyleIconBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // inflateInternal inflates the layout and returns the binding created for its root view.
        return ViewDataBinding.<FragmentChooseProjectStyleIconBinding>inflateInternal(inflater, R.layout.fragment_choose_project_style_icon, root, attachToRoot, component);
    }
    /**
     * Inflates without a parent, so no parent layout parameters are applied and nothing is
     * attached.
     */
    @NonNull
    public static FragmentChooseProjectStyleIconBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static FragmentChooseProjectStyleIconBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable Object component) {
        // Passing null and false matches the parent-less overload above.
        return ViewDataBinding.<FragmentChooseProjectStyleIconBinding>inflateInternal(inflater, R.layout.fragment_choose_project_style_icon, null, false, component);
    }
    /**
     * The view must be the root of a fragment_choose_project_style_icon layout; the result is cast
     * to this type.
     */
    public static FragmentChooseProjectStyleIconBinding bind(@NonNull android.view.View view) {
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static FragmentChooseProjectStyleIconBinding bind(@NonNull android.view.View view, @Nullable Object component) {
        return (FragmentChooseProjectStyleIconBinding)bind(component, view, R.layout.fragment_choose_project_style_icon);
    }
}
