package parcelables;

import android.os.Parcel;
import android.os.Parcelable;

import app.state.BooleanSavedState;

/**
 * The saved states' creator (R8 merged the creators under one class; written from its one caller,
 * {@code app.state.BooleanSavedState}, kind 3).
 */
public final class StateCreator implements Parcelable.ClassLoaderCreator<BooleanSavedState> {
    public final int kind;

    public StateCreator(int kind) {
        this.kind = kind;
    }

    @Override
    public BooleanSavedState createFromParcel(Parcel source, ClassLoader loader) {
        return new BooleanSavedState(source, loader);
    }

    @Override
    public BooleanSavedState createFromParcel(Parcel source) {
        return new BooleanSavedState(source, null);
    }

    @Override
    public BooleanSavedState[] newArray(int size) {
        return new BooleanSavedState[size];
    }
}
