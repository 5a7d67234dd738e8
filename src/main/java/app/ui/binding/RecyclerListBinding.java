/*
 * Binds two nullable Boolean variables to the visibility of a list screen's header, footer and two
 * divider views, using data binding's dirty-bit scheme. The constructor maps seven view slots from
 * the inflated hierarchy, clears their tags and calls invalidateAll, which sets bit 0x08 so the
 * first executeBindings pass applies both values. Each variable is stored with its own dirty bit
 * (0x2 for expanded, 0x4 for visibleState) followed by a rebind request. executeBindings then
 * takes and clears the flags under the object lock and updates only the views whose bits are set.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import com.jalrezo.masterapp.R;

import app.util2.AppUtils;
import androidx.databinding.ViewDataBinding;

public final class RecyclerListBinding extends RecyclerBinding {
    
    /**
     * Maps the listContainer and recyclerView ids to slots 5 and 6 of the array that mapBindings
     * fills; views found by id rather than by tag are placed through this table.
     */
    public static final SparseIntArray VIEWS_WITH_IDS;

    public final View topDivider;

    public final View bottomDivider;

    /**
     * Starts with every bit set; the constructor's invalidateAll then narrows it to 0x08, and
     * executeBindings clears it to zero after each pass.
     */
    public long dirtyFlags = -1L;

    static {
        VIEWS_WITH_IDS = new SparseIntArray();
        VIEWS_WITH_IDS.put(R.id.listContainer, 5);
        VIEWS_WITH_IDS.put(R.id.recyclerView, 6);
    }

    public RecyclerListBinding(View root) {
        // Seven slots: tagged views 0 to 4 plus the two id-mapped views 5 and 6.
        this(root, ViewDataBinding.mapBindings(null, root, 7, null, VIEWS_WITH_IDS));
    }

    private RecyclerListBinding(View root, Object[] rawBindings) {
        super(
                null,
                root,
                (LinearLayout) rawBindings[0x04],
                (LinearLayout) rawBindings[0x01],
                (RecyclerView) rawBindings[0x06]);
        LinearLayout listContainer = (LinearLayout) rawBindings[0x05];

        ((LinearLayout) rawBindings[0x04]).setTag(null);
        ((LinearLayout) rawBindings[0x01]).setTag(null);
        ((NestedScrollView) rawBindings[0x00]).setTag(null);

        // Binding tags on the tagged views are cleared once their slots have been read; the two
        // dividers are kept as fields because executeBindings toggles them.
        this.topDivider = (View) rawBindings[0x02];
        this.topDivider.setTag(null);

        this.bottomDivider = (View) rawBindings[0x03];
        this.bottomDivider.setTag(null);

        setRootTag(root);
        this.invalidateAll();
    }

    @Override
    public final void executeBindings() {
        long flags;
        // Snapshot and reset happen under the lock, so a setter running concurrently either lands
        // in this pass or leaves its bit for the next one.
        synchronized (this) {
            flags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }

        Boolean expanded = this.expanded;
        Boolean visibleState = this.visibleState;

        boolean expandedValue = false;
        boolean visibleValue = false;

        // Mask 0xA is expanded's bit 0x2 or the full-refresh bit 0x8; 0xC is visibleState's bit
        // 0x4 or 0x8. A null Boolean unboxes to false, so the matching views become gone.
        if ((flags & 0xAL) != 0) {
            expandedValue = ViewDataBinding.safeUnbox(expanded);
        }

        if ((flags & 0xCL) != 0) {
            visibleValue = ViewDataBinding.safeUnbox(visibleState);
        }

        if ((flags & 0xCL) != 0) {
            AppUtils.setVisibleOrGone(this.headerLayout, visibleValue);
            AppUtils.setVisibleOrGone(this.bottomDivider, visibleValue);
        }

        if ((flags & 0xAL) != 0) {
            AppUtils.setVisibleOrGone(this.footerLayout, expandedValue);
            AppUtils.setVisibleOrGone(this.topDivider, expandedValue);
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // Assigns rather than ORs, because 0x08 alone satisfies both masks in executeBindings.
            this.dirtyFlags = 0x08L;
        }
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object dataSet, int fetchedReward) {
        // No observables are registered, so no field change is ever consumed.
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, Object variable) {
        boolean applied = false;

        if (60 == variableId) {
            Boolean collapsed = (Boolean) variable;
            applied = true;
        } else if (91 == variableId) {
            // Variable 91 is written straight to expanded, with the same bit, notification and
            // rebind that a setter would perform.
            expanded = (Boolean) variable;
            synchronized (this) {
                dirtyFlags |= 2L;
            }
            notifyPropertyChanged(91);
            applied = true;
            requestRebind();
        } else if (90 == variableId) {
            setExpanded((Boolean) variable);
            applied = true;
        }

        return applied;
    }

    /**
     * Stores visibleState under bit 0x4 and notifies property 90; executeBindings uses it for the
     * header layout and bottom divider.
     */
    @Override
    public final void setExpanded(Boolean visibleState) {
        this.visibleState = visibleState;
        synchronized (this) {
            dirtyFlags |= 4L;
        }
        notifyPropertyChanged(90);
        requestRebind();
    }
}
