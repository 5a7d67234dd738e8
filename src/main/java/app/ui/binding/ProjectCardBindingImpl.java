/*
 * Fills a card from an IconItem and an OnboardingViewModel: the item's icon, title, subtitle and
 * description go into their views, the container's visibility follows whether the step has a video
 * URL, and titleView gets a start-measuring or continue string depending on whether the handler
 * finds a next step. Setters and onFieldChange only OR bits into dirtyBits and request a rebind;
 * executeBindings snapshots and clears them, computes values for the dirty masks, then writes only
 * the matching views.
 */
package app.ui.binding;

import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import app.flow.IconItem;
import app.flow.Step;
import app.flow.OnboardingViewModel;
import app.util2.AppUtils;
import com.jalrezo.masterapp.R;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

public final class ProjectCardBindingImpl extends ProjectCardBinding {

    /**
     * Bits: 0x1 handler, 0x2 data replaced or data property 0, 0x4 property 38 (icon), 0x8
     * property 94 (step), 0x10 property 95 (title), 0x20 property 107 (description), 0x40 property
     * 22 (subtitle), 0x80 full rebind.
     */
    public long dirtyBits = -1L;

    public static final SparseIntArray ID_VIEWS = new SparseIntArray();

    static
    {
        ID_VIEWS.put(R.id.textContainer, 7);
        ID_VIEWS.put(R.id.learnMore, 8);
    }

    public ProjectCardBindingImpl(View root) {
        // Slot 0 is the root ConstraintLayout, 1 icon, 2 container, 3 status, 4 value, 5 subtitle,
        // 6 title; ID_VIEWS places textContainer at 7 and learnMore at 8, and slot 8 becomes
        // dateView.
        this(root, ViewDataBinding.mapBindings(null, root, 9, null, ID_VIEWS));
    }

    // Receives the views mapped once from the root layout.
    private ProjectCardBindingImpl(View root, Object[] os) {
        super(null, root, (TextView)os[6], (TextView)os[5], (ImageView)os[1], (TextView)os[8], (TextView)os[3], (TextView)os[4], (FrameLayout)os[2]);
        this.titleView.setTag(null);
        this.subtitleView.setTag(null);
        this.iconView.setTag(null);
        final ConstraintLayout mboundView0 = (ConstraintLayout)os[0];
        mboundView0.setTag(null);
        this.statusView.setTag(null);
        this.valueView.setTag(null);
        this.container.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public final void executeBindings() {
        long dirtyBits;
        synchronized(this) {
            dirtyBits = this.dirtyBits;
            this.dirtyBits = 0L;
        }
        final OnboardingViewModel handler = this.handler;
        final IconItem item = this.data;
        // Defaults to 1 so a missing step yields the start-measuring text.
        int startMeasuring = 1;
        int noNextStep = 0;
        String forwardButtonText = null;
        Drawable icon;
        Step step;
        int stepNull;
        boolean showLearnMore;
        String value;
        String subtitle;
        String title;
        // 0xFF covers every bit the setters and listeners can set; with none of them set, every
        // value stays null or false.
        if ((0xFFL & dirtyBits) != 0x0L) {
            // Each value is read only when its mask is dirty and the item is non-null; otherwise
            // it stays null.
            icon = ((dirtyBits & 0x86L) != 0x0L && item != null) ? item.icon : null;
            if ((dirtyBits & 0x8BL) != 0x0L) {
                if (item != null) {
                    step = item.model;
                }
                else {
                    step = null;
                }
                // Bits 0x100 (step present) and 0x200 (no step) go only into the local copy, so
                // they steer this pass and never persist in the field.
                stepNull = (step == null) ? 1 : 0;
                if (stepNull != 0) {
                    dirtyBits |= 512L;
                }
                else {
                    dirtyBits |= 256L;
                }
                // The container is shown only for a step whose video URL string is neither null
                // nor empty; TextUtils.isEmpty treats both alike.
                showLearnMore = ((dirtyBits & 0x8AL) != 0x0L) ? !TextUtils.isEmpty((step != null) ? step.getVideoUrlString() : null) : false;
            }
            else {
                stepNull = 0;
                showLearnMore = false;
                step = null;
            }
            value = ((dirtyBits & 0xA2L) != 0x0L && item != null) ? item.description : null;
            subtitle = ((dirtyBits & 0xC2L) != 0x0L && item != null) ? item.subtitle : null;
            title = ((dirtyBits & 0x92L) != 0x0L && item != null) ? item.title : null;
        }
        else {
            stepNull = 0;
            showLearnMore = false;
            title = null;
            icon = null;
            step = null;
            subtitle = null;
            value = null;
        }
        // The next step is only looked up when the item has a step.
        if ((dirtyBits & 0x100L) != 0x0L && ((handler != null) ? handler.getNextStep(step) : null) == null) {
            // Also set when the handler is null, since the lookup then yields null.
            noNextStep = 1;
        }
        if ((dirtyBits & 0x8BL) != 0x0L) {
            // Worked cases: no step keeps startMeasuring at 1; a step with no next step sets it to
            // 1; a step whose next step exists sets it to 0 and picks the continue title.
            if (stepNull == 0) {
                startMeasuring = noNextStep;
            }
            if (startMeasuring != 0) {
                dirtyBits |= 2048L;
            }
            else {
                dirtyBits |= 1024L;
            }
            forwardButtonText = this.titleView.getResources().getString((startMeasuring != 0) ? R.string.start_measuring : R.string.continue_button_title);
        }
        // Mask 0x8B includes handler bit 0x1, so replacing the handler alone recomputes the step
        // and the titleView text.
        if ((dirtyBits & 0x8BL) != 0x0L) {
            TextViewBindingAdapter.setText(this.titleView, forwardButtonText);
        }
        if ((dirtyBits & 0xC2L) != 0x0L) {
            TextViewBindingAdapter.setText(this.subtitleView, subtitle);
        }
        if ((dirtyBits & 0x86L) != 0x0L) {
            this.iconView.setImageDrawable(icon);
        }
        // statusView receives the item's title, and valueView below receives its description.
        if ((dirtyBits & 0x92L) != 0x0L) {
            TextViewBindingAdapter.setText(this.statusView, title);
        }
        if ((dirtyBits & 0xA2L) != 0x0L) {
            TextViewBindingAdapter.setText(this.valueView, value);
        }
        if ((dirtyBits & 0x8AL) != 0x0L) {
            AppUtils.setVisibleOrGone(this.container, showLearnMore);
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            if(this.dirtyBits != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
            // Assigns 0x80, which every view mask includes, so each bound view is written on the
            // next pass.
            this.dirtyBits = 0x80;
        }
        requestRebind();
    }

    @Override
    protected final boolean onFieldChange(int localFieldId, Object variable, int fieldId) {
        switch(localFieldId) {
        case 0: {
            return this.onChangeHandler((OnboardingViewModel)variable, fieldId);
        }
        case 1: {
            return this.onChangeData((IconItem)variable, fieldId);
        }
        }
        return false;
    }
    private boolean onChangeHandler(OnboardingViewModel handler, int fieldId) {
        switch(fieldId) {
        case 0: {
            synchronized(this) {
                this.dirtyBits |= 0x1;
            }
            return true;
        }
        }
        return false;
    }
    private boolean onChangeData(IconItem data, int fieldId) {
        switch(fieldId) {
        case 0: {
            synchronized(this) {
                this.dirtyBits |= 0x2;
            }
            return true;
        }
        case 38: {
            synchronized(this) {
                this.dirtyBits |= 0x4;
            }
            return true;
        }
        case 94: {
            synchronized(this) {
                this.dirtyBits |= 0x8;
            }
            return true;
        }
        case 95: {
            synchronized(this) {
                this.dirtyBits |= 0x10;
            }
            return true;
        }
        case 107: {
            synchronized(this) {
                this.dirtyBits |= 0x20;
            }
            return true;
        }
        case 22: {
            synchronized(this) {
                this.dirtyBits |= 0x40;
            }
            return true;
        }
        }
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, Object variable) {
        if(84 == variableId) {
            this.setHandler((OnboardingViewModel)variable);
        }
        else if(118 == variableId) {
            final IconItem data = (IconItem)variable;
            // Moves local slot 1 onto the new item so its property changes reach onChangeData.
            this.updateRegistration(1, data);
            this.data = data;
            synchronized(this) {
                this.dirtyBits |= 0x2;
            }
            this.notifyPropertyChanged(118);
            requestRebind();
        }
        else {
            return false;
        }
        return true;
    }

    @Override
    public final void setHandler(OnboardingViewModel handler) {
        // Slot 0 follows the handler, whose property 0 change marks bit 0x1.
        this.updateRegistration(0, handler);
        this.handler = handler;
        synchronized(this) {
            this.dirtyBits |= 0x1;
        }
        this.notifyPropertyChanged(84);
        requestRebind();
    }
}
