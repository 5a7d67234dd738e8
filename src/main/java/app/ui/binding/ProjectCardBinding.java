/*
 * Abstract binding for a project card: it exposes seven views, holds an IconItem as data and an
 * OnboardingViewModel as handler, and reserves two observable slots, which the subclass fills with
 * the handler at slot 0 and the data at slot 1.
 */
package app.ui.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import app.flow.IconItem;
import app.flow.OnboardingViewModel;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public abstract class ProjectCardBinding extends ViewDataBinding {

    public final TextView dateView;

    public final TextView statusView;

    public final TextView titleView;

    public final TextView valueView;

    public IconItem data;

    public OnboardingViewModel handler;

    public final FrameLayout container;

    public final ImageView iconView;

    public final TextView subtitleView;

    /**
     * Parameter order differs from field order, so callers must follow the signature, not the
     * field list.
     */
    public ProjectCardBinding(DataBindingComponent component, View root, TextView title, TextView subtitle, ImageView icon, TextView date, TextView status, TextView value, FrameLayout container) {
        super(component, root, 2);
        this.titleView = title;
        this.subtitleView = subtitle;
        this.iconView = icon;
        this.dateView = date;
        this.statusView = status;
        this.valueView = value;
        this.container = container;
    }

    public abstract void setHandler(OnboardingViewModel handler);
}
