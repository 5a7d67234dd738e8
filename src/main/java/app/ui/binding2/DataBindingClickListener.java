/*
 * Click listener that runs an optional callback on a target, then sets binding variable 83 to
 * false on every data-bound child of a container and to true on its own binding, so after a click
 * only this listener's binding holds true among those children.
 */
package app.ui.binding2;

import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.library.R;

import androidx.databinding.ViewDataBinding;

import kotlin.jvm.functions.Function1;

public final class DataBindingClickListener implements View.OnClickListener {
    public final ViewDataBinding binding;
    public final Function1 callback;
    public final ViewGroup container;
    public final Object target;

    public DataBindingClickListener(Function1 callback, Object target, ViewGroup container, ViewDataBinding binding) {
        this.callback = callback;
        this.target = target;
        this.container = container;
        this.binding = binding;
    }

    @Override
    public void onClick(View view) {
        Function1 callback = this.callback;
        // A null callback is skipped, but the deselect pass below still runs.
        if (callback != null) {
            callback.invoke(this.target);
        }

        int index = 0;

        boolean hasNext;
        // The child count is read again on each pass, so children added or removed during the loop
        // are seen; a null child throws IndexOutOfBoundsException.
        for (hasNext = index < this.container.getChildCount(); hasNext; hasNext = index < this.container.getChildCount()) {
            int nextIndex = index + 1;
            View child = this.container.getChildAt(index);
            if (child == null) {
                throw new IndexOutOfBoundsException();
            }
            // only children that carry a binding are deselected
            ViewDataBinding childBinding = (ViewDataBinding) child.getTag(R.id.dataBinding);
            if (childBinding != null) {
                childBinding.setVariable(83, Boolean.FALSE);
            }
            index = nextIndex;
        }

        // Set after the loop so this binding ends true even when it is itself one of the
        // container's children.
        this.binding.setVariable(83, Boolean.TRUE);
    }


}
