package app.ui.fragments;

import com.jalrezo.masterapp.devices.InstrumentMeasurementsFragment;

import lb.A_2;

public final class FragmentPopAction implements yb.a_2 {

    public final InstrumentMeasurementsFragment fragment;
    public final int mode;

    public FragmentPopAction(InstrumentMeasurementsFragment fragment, int mode) {
        this.mode = mode;
        this.fragment = fragment;
    }

    @Override
    public final Object invoke() {
        // Both modes make the same call, so mode does not change the outcome.
        switch (mode) {
            case 0:
                Fb.K_2.x(fragment).u();
                return A_2.a;
            default:
                Fb.K_2.x(fragment).u();
                return A_2.a;
        }
    }
}
