/*
 * Gives typed access to six views of a selection row: arrow and more-option images, description,
 * pro-badge and title text, and a ConstraintLayout Barrier. It also holds two bindable variables:
 * an item of type LayoutFormSelectionItem and a nullable Boolean, SupportsMoreOption. The getters
 * return the protected fields directly. The setters are abstract, so a subclass defines how a new
 * item or flag reaches the views. The static inflate and bind overloads inflate or bind
 * R.layout.layout_form_selection_item and return the result typed as this class. The overloads
 * without a component argument pass DataBindingUtil.getDefaultComponent().
 */
package com.jalrezo.masterapp.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;

import com.jalrezo.masterapp.R;

@SuppressWarnings("unchecked")
public abstract class LayoutFormSelectionItemBinding extends androidx.databinding.ViewDataBinding {
    @NonNull
    public final android.widget.ImageView arrow;
    @NonNull
    public final androidx.constraintlayout.widget.Barrier buttonBarrier;
    @NonNull
    public final android.widget.TextView description;
    @NonNull
    public final android.widget.ImageView moreOption;
    @NonNull
    public final android.widget.TextView proBadge;
    @NonNull
    public final android.widget.TextView title;
    /**
     * Both variables may be null. mItem holds whatever item was last set.
     */
    @Bindable
    protected com.jalrezo.masterapp.custom_views.adapters.LayoutFormSelectionItem mItem;
    @Bindable
    protected java.lang.Boolean mSupportsMoreOption;
    /**
     * The Barrier is kept alongside the visible views because it has an id in the layout. All six
     * views go into public final fields.
     */
    protected LayoutFormSelectionItemBinding(@Nullable Object _bindingComponent, @NonNull View _root, int _localFieldCount
        , android.widget.ImageView arrow
        , androidx.constraintlayout.widget.Barrier buttonBarrier
        , android.widget.TextView description
        , android.widget.ImageView moreOption
        , android.widget.TextView proBadge
        , android.widget.TextView title
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.arrow = arrow;
        this.buttonBarrier = buttonBarrier;
        this.description = description;
        this.moreOption = moreOption;
        this.proBadge = proBadge;
        this.title = title;
    }
    public abstract void setItem(@Nullable com.jalrezo.masterapp.custom_views.adapters.LayoutFormSelectionItem Item);
    @Nullable
    public com.jalrezo.masterapp.custom_views.adapters.LayoutFormSelectionItem getItem() {
        return mItem;
    }
    public abstract void setSupportsMoreOption(@Nullable java.lang.Boolean SupportsMoreOption);
    @Nullable
    public java.lang.Boolean getSupportsMoreOption() {
        return mSupportsMoreOption;
    }
    @NonNull
    public static LayoutFormSelectionItemBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static LayoutFormSelectionItemBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable java.lang.Object component) {
        // The component reaches inflateInternal untyped and unchanged, together with the layout
        // id.
        return androidx.databinding.ViewDataBinding.<LayoutFormSelectionItemBinding>inflateInternal(inflater, R.layout.layout_form_selection_item, root, attachToRoot, component);
    }
    @NonNull
    public static LayoutFormSelectionItemBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static LayoutFormSelectionItemBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable java.lang.Object component) {
        // Equivalent to the parent overload called with a null root and attachToRoot false.
        return androidx.databinding.ViewDataBinding.<LayoutFormSelectionItemBinding>inflateInternal(inflater, R.layout.layout_form_selection_item, null, false, component);
    }
    @NonNull
    public static LayoutFormSelectionItemBinding bind(@NonNull android.view.View view) {
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static LayoutFormSelectionItemBinding bind(@NonNull android.view.View view, @Nullable java.lang.Object component) {
        // The cast throws ClassCastException if the library returns a binding of another type.
        return (LayoutFormSelectionItemBinding)bind(component, view, R.layout.layout_form_selection_item);
    }
}
