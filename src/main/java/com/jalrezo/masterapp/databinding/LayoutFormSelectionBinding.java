/*
 * Gives typed access to four containers in the selection layout (footer, header and list
 * containers plus a RecyclerView) and holds three nullable Boolean variables: Processing,
 * ShowHeader and ShowFooter. The getters return the protected fields. The setters are abstract, so
 * a subclass decides whether and how a change updates the views. The static inflate and bind
 * overloads inflate or bind R.layout.layout_form_selection and return the result typed as this
 * class. The overloads without a component argument pass DataBindingUtil.getDefaultComponent().
 */
package com.jalrezo.masterapp.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;

import com.jalrezo.masterapp.R;

@SuppressWarnings("unchecked")
public abstract class LayoutFormSelectionBinding extends androidx.databinding.ViewDataBinding {
    @NonNull
    public final android.widget.LinearLayout footerLayout;
    @NonNull
    public final android.widget.LinearLayout headerLayout;
    @NonNull
    public final android.widget.LinearLayout listContainer;
    @NonNull
    public final androidx.recyclerview.widget.RecyclerView recyclerView;
    /**
     * The three flags are nullable Booleans, so null is a fourth state alongside true and false
     * that the subclass has to handle.
     */
    @Bindable
    protected java.lang.Boolean mProcessing;
    @Bindable
    protected java.lang.Boolean mShowHeader;
    @Bindable
    protected java.lang.Boolean mShowFooter;
    /**
     * The view arguments are stored in public final fields. _localFieldCount goes unchanged to
     * ViewDataBinding.
     */
    protected LayoutFormSelectionBinding(@Nullable Object _bindingComponent, @NonNull View _root, int _localFieldCount
        , android.widget.LinearLayout footerLayout
        , android.widget.LinearLayout headerLayout
        , android.widget.LinearLayout listContainer
        , androidx.recyclerview.widget.RecyclerView recyclerView
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.footerLayout = footerLayout;
        this.headerLayout = headerLayout;
        this.listContainer = listContainer;
        this.recyclerView = recyclerView;
    }
    public abstract void setProcessing(@Nullable java.lang.Boolean Processing);
    @Nullable
    public java.lang.Boolean getProcessing() {
        return mProcessing;
    }
    public abstract void setShowHeader(@Nullable java.lang.Boolean ShowHeader);
    @Nullable
    public java.lang.Boolean getShowHeader() {
        return mShowHeader;
    }
    public abstract void setShowFooter(@Nullable java.lang.Boolean ShowFooter);
    @Nullable
    public java.lang.Boolean getShowFooter() {
        return mShowFooter;
    }
    @NonNull
    public static LayoutFormSelectionBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static LayoutFormSelectionBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable java.lang.Object component) {
        // The component is passed through untyped, together with the layout id, to
        // inflateInternal.
        return androidx.databinding.ViewDataBinding.<LayoutFormSelectionBinding>inflateInternal(inflater, R.layout.layout_form_selection, root, attachToRoot, component);
    }
    @NonNull
    public static LayoutFormSelectionBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static LayoutFormSelectionBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable java.lang.Object component) {
        // Equivalent to the parent overload called with a null root and attachToRoot false.
        return androidx.databinding.ViewDataBinding.<LayoutFormSelectionBinding>inflateInternal(inflater, R.layout.layout_form_selection, null, false, component);
    }
    @NonNull
    public static LayoutFormSelectionBinding bind(@NonNull android.view.View view) {
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static LayoutFormSelectionBinding bind(@NonNull android.view.View view, @Nullable java.lang.Object component) {
        // The cast throws ClassCastException if the library returns a binding of another type.
        return (LayoutFormSelectionBinding)bind(component, view, R.layout.layout_form_selection);
    }
}
