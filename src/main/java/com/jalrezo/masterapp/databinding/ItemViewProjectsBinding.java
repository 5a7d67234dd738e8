/*
 * Declares the binding for the item_view_projects layout: it holds the layout's arrow, root, text
 * container and the included style-icon binding, plus a bindable ProjectsItemViewModel. The static
 * inflate and bind methods create or attach an instance for that layout, and their shorter forms
 * pass the default binding component. setViewModel is left to a concrete subclass, which must
 * store the model in mViewModel for getViewModel to return it.
 */
package com.jalrezo.masterapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.jalrezo.masterapp.R;
import com.jalrezo.masterapp.projects.viewmodels.ProjectsItemViewModel;

public abstract class ItemViewProjectsBinding extends ViewDataBinding {

    public static ItemViewProjectsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot)
    {
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ItemViewProjectsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component)
    {
        return ViewDataBinding.inflateInternal(inflater, R.layout.item_view_projects, root, attachToRoot, component);
    }

    public final ImageView arrow;

    public final ConstraintLayout itemViewProjects;

    /**
     * Binding of the included style layout, exposed so the included views can be reached through
     * it.
     */
    public final LayoutProjectStyleBinding styleIcon;

    public final LinearLayout textContainer;


    @Bindable
    protected ProjectsItemViewModel mViewModel;

    /**
     * _localFieldCount is passed straight to ViewDataBinding and is the number of observable slots
     * the subclass will use.
     */
    protected ItemViewProjectsBinding(Object _bindingComponent, View _root,
        int _localFieldCount, ImageView arrow, ConstraintLayout itemViewProjects, LayoutProjectStyleBinding styleIcon, LinearLayout textContainer)
    {
        super(_bindingComponent, _root, _localFieldCount);

        this.arrow = arrow;

        this.itemViewProjects = itemViewProjects;

        this.styleIcon = styleIcon;

        this.textContainer = textContainer;


    }


    public static ItemViewProjectsBinding inflate(@NonNull LayoutInflater inflater)
    {
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ItemViewProjectsBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component)
    {
        // A null parent with attachToRoot false returns a root that is not attached to any view
        // group.
        return ViewDataBinding.inflateInternal(inflater, R.layout.item_view_projects, null, false, component);
    }

    public static ItemViewProjectsBinding bind(@NonNull View view)
    {
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ItemViewProjectsBinding bind(@NonNull View view, @Nullable Object component)
    {
        // bind expects a view inflated from item_view_projects; the result is cast to this type.
        return (ItemViewProjectsBinding)bind(component, view, R.layout.item_view_projects);
    }


    public abstract void setViewModel(@Nullable ProjectsItemViewModel ViewModel);

    @Nullable
    public ProjectsItemViewModel getViewModel() {
        return mViewModel;
    }
}
