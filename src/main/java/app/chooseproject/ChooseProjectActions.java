/*
 * Zero-argument callback for the project chooser that either closes the dialog or opens the
 * add-batch dialog, picked by the mode fixed at construction.
 */
package app.chooseproject;

import com.jalrezo.masterapp.enums.MeasureType;
import com.jalrezo.masterapp.projects.chooseproject.ChooseProjectFragment;

import kotlin.jvm.functions.Function0;
import app.navigation.FragmentNavigator;

import kotlin.Unit;
public final class ChooseProjectActions implements Function0 {

    public final int mode;
    public final ChooseProjectFragment fragment;

    public ChooseProjectActions(ChooseProjectFragment fragment, int mode) {
        this.mode = mode;
        this.fragment = fragment;
    }

    @Override
    public final Object invoke() {
        // Mode 0 dismisses; every other value navigates and passes along the measure type read
        // from the fragment's arguments at the moment of the tap.
        switch (mode) {
            case 0:
                fragment.dismiss();
                return Unit.INSTANCE;
            default:
                ChooseProjectFragment chooseProjectFragment = fragment;
                MeasureType measureType = chooseProjectFragment.getArgs().getMeasureType();
                FragmentNavigator.navigateWithOptions(chooseProjectFragment, new ActionChooseProjectDialogToAddBatchDialog(measureType), null);
                return Unit.INSTANCE;
        }
    }
}
