/*
 * Binds a summary item's data to a title line and a formatted timestamp line. setData, or
 * setVariable with id 55, stores the data, sets bit 1 and requests a rebind. executeBindings then
 * reads the title and timestamp, formats the timestamp through DateFormats, and sets both texts
 * when bit 1 or the full-refresh bit 2 is pending.
 */
package app.ui.binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.adapters.TextViewBindingAdapter;
import app.ble.coroutines.DateFormats;
import app.brewing.project.SummaryData;

public final class SummaryItemBinding extends SummaryItemBindingBase {

    /**
     * Bits: 1 means new data, 2 means full refresh. The constructor's invalidateAll() replaces the
     * initial -1 with 2.
     */
    public long dirtyFlags = -1L;
    public final TextView timestampText;
    public final TextView titleText;

    public SummaryItemBinding(View view) {
        // There is no id table: slot 0 (container), slot 1 (timestamp text) and slot 2 (title
        // text) are all found by binding tags.
        this(view, mapBindings(null, view, 3, null, null));
    }

    // Receives the views mapped once from the layout
    private SummaryItemBinding(View view, Object[] bindings) {
        super(null, view, (LinearLayout) bindings[0]);
        this.container.setTag(null);
        TextView textView = (TextView) bindings[1];
        this.timestampText = textView;
        textView.setTag(null);
        TextView textView2 = (TextView) bindings[2];
        this.titleText = textView2;
        textView2.setTag(null);
        setRootTag(view);
        invalidateAll();
    }

    @Override // r2.r_2
    public final boolean hasPendingBindings() {
        synchronized (this) {
            return this.dirtyFlags != 0L;
        }
    }

    @Override // r2.r_2
    public final void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 2L;
        }
        requestRebind();
    }

    @Override // r2.r_2
    protected final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public final void setData(SummaryData summaryData) {
        this.data = summaryData;
        synchronized (this) {
            this.dirtyFlags |= 1L;
        }
        // 55 is the same id that setVariable accepts for the data.
        notifyPropertyChanged(55);
        requestRebind();
    }

    @Override // r2.r_2
    public final boolean setVariable(int variableId, Object variable) {
        // Any other id returns false. A non-null value that is not SummaryData fails the cast.
        if (55 != variableId) {
            return false;
        }
        setData((SummaryData) variable);
        return true;
    }

    @Override // r2.r_2
    protected final void executeBindings() {
        long flags;
        long timestamp;
        synchronized (this) {
            flags = this.dirtyFlags;
            // The timestamp starts at 0, so null data still yields a value to format.
            timestamp = 0L;
            this.dirtyFlags = 0L;
        }
        SummaryData summaryData = this.data;
        // Mask 3: either new data or a full refresh updates both texts.
        long dataChanged = 3L & flags;
        String title = null;
        String formattedTimestamp = null;
        if (dataChanged != 0L) {
            if (summaryData != null) {
                title = summaryData.title;
                timestamp = summaryData.timestamp;
            }
            // Example: with null data the title becomes null and the timestamp shown is
            // formatTimestamp(0).
            formattedTimestamp = DateFormats.INSTANCE.formatTimestamp(timestamp);
        }
        if (dataChanged != 0L) {
            TextViewBindingAdapter.setText(this.timestampText, formattedTimestamp);
            TextViewBindingAdapter.setText(this.titleText, title);
        }
    }
}
