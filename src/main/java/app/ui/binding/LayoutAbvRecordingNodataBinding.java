/*
 * Holds the root frame layout and the list of a no-data panel as a plain view binding. bind looks
 * the list up by id under a given root and fails at once when it is absent. Nothing is observed or
 * rebound; the binding only gives access to the two views.
 */
package app.ui.binding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.jalrezo.masterapp.R;

/**
 * View binding of layout layout_abv_recording_nodata, the ABV recording detail's no-data panel (included as
 * `nodata` in fragment_abv_recording): its list of calculation methods.
 */
public final class LayoutAbvRecordingNodataBinding implements ViewBinding {
    @NonNull
    private final FrameLayout rootView;

    @NonNull
    public final RecyclerView rvNodata;

    private LayoutAbvRecordingNodataBinding(@NonNull FrameLayout rootView, @NonNull RecyclerView rvNodata) {
        this.rootView = rootView;
        this.rvNodata = rvNodata;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static LayoutAbvRecordingNodataBinding bind(@NonNull View rootView) {
        // findViewById searches rootView itself and all its descendants, so the list may sit at
        // any depth.
        RecyclerView rvNodata = rootView.findViewById(R.id.rv_nodata);
        if (rvNodata == null) {
            // The message names the resource entry of the missing id.
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.rv_nodata));
        }
        // The root must be a FrameLayout, or this cast throws.
        return new LayoutAbvRecordingNodataBinding((FrameLayout) rootView, rvNodata);
    }
}
