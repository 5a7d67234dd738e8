/*
 * Keeps a checked flag alongside a view's inherited saved state, storing it in the Parcel as an
 * int after the parent's data and reading it back in that order.
 */
package app.state;

import android.os.Parcel;
import android.os.Parcelable;

import parcelables.StateCreator;
import androidx.customview.view.AbsSavedState;

public final class BooleanSavedState extends AbsSavedState {
    public static final Parcelable.Creator<BooleanSavedState> CREATOR = new StateCreator(3);
    public boolean checked;

    public BooleanSavedState(Parcel source, ClassLoader loader) {
        super(source, loader);
        // Any stored int other than 1 reads back as false.
        this.checked = source.readInt() == 1;
    }

    @Override
    public final void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeInt(this.checked ? 1 : 0);
    }

    public BooleanSavedState(Parcelable superState) {
        super(superState);
    }
}
