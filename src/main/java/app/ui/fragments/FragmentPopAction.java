/*
 * Zero-argument callback that navigates up from the given fragment through its NavController; both
 * mode values do the same thing.
 */
package app.ui.fragments;

import com.jalrezo.masterapp.devices.InstrumentMeasurementsFragment;

import kotlin.Unit;
public final class FragmentPopAction implements kotlin.jvm.functions.Function0 {

    public final InstrumentMeasurementsFragment fragment;
    public final int mode;

    public FragmentPopAction(InstrumentMeasurementsFragment fragment, int mode) {
        this.mode = mode;
        this.fragment = fragment;
    }

    @Override
    public final Object invoke() {
        switch (mode) {
            case 0:
                // NavHostFragment.findNavController throws IllegalStateException when the fragment
                // is not inside a navigation host; the boolean from navigateUp is dropped in
                // favour of Unit.
                androidx.navigation.fragment.NavHostFragment.findNavController(fragment).navigateUp();
                return Unit.INSTANCE;
            default:
                androidx.navigation.fragment.NavHostFragment.findNavController(fragment).navigateUp();
                return Unit.INSTANCE;
        }
    }
}
