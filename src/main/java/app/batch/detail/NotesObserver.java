/*
 * Handles values passed to invoke for a BatchNotesFragment. Variant 0 copies an entity's
 * description into the view model's name state. Any other variant navigates up once a ResultState
 * reports SUCCESS.
 */
package app.batch.detail;

import app.brewing.project.ZenmeVanEntity;

import com.jalrezo.masterapp.projects.detail.BatchNotesFragment;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import app.result.ResultState;
import androidx.navigation.fragment.NavHostFragment;

public final class NotesObserver implements Function1 {
    public final int variant;
    public final BatchNotesFragment fragment;

    public NotesObserver(BatchNotesFragment batchNotesFragment, int variant) {
        this.variant = variant;
        this.fragment = batchNotesFragment;
    }

    @Override
    public final Object invoke(Object value) {
        int variant = this.variant;
        BatchNotesFragment batchNotesFragment = this.fragment;
        switch (variant) {
            case 0:
                ZenmeVanEntity zenmeVanEntity = (ZenmeVanEntity) value;
                NameEditViewModel nameViewModel = batchNotesFragment.getViewModel();
                String notes = "";
                // A null entity and an entity with a null description both leave notes as the
                // empty string, so this branch never puts null into the name state.
                if (zenmeVanEntity != null && (notes = zenmeVanEntity.getDescription()) == null) {
                    notes = "";
                }
                nameViewModel.getNameState().setValue(notes);
                return Unit.INSTANCE;
            default:
                // Only SUCCESS triggers navigation; every other status returns without doing
                // anything. The value must be a non-null ResultState.
                if (((ResultState) value).getStatus() == ResultState.Status.SUCCESS) {
                    NavHostFragment.findNavController(batchNotesFragment).navigateUp();
                }
                return Unit.INSTANCE;
        }
    }
}
