/*
 * Abstract binding for a checkable item. It keeps title, subtitle, checked and enabled values,
 * which subclasses set through the four abstract setters.
 */
package app.ui.binding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class CheckItemBinding extends ViewDataBinding {
    public String mItemTitle;
    public String mItemSubtitle;
    public Boolean mItemChecked;
    public Boolean mItemEnabled;

    public abstract void setItemChecked(Boolean bool);

    public abstract void setItemSubtitle(String str);

    public abstract void setItemTitle(String str);

    public abstract void setItemEnabled(Boolean bool);

    public CheckItemBinding(Object obj, View view, int i) {
        // The third argument passes straight through as the superclass's count of observed local
        // fields.
        super(obj, view, i);
    }
}
