/*
 * A no-argument callback that, when invoked, writes one fixed Boolean into a Compose state, with
 * the value picked by the id given at construction.
 */
package app.composables;

import androidx.compose.runtime.MutableState;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * Writes a fixed value into the flag state, and id picks the value. Ids 11 and 12 write true. Ids
 * 2 and 3 write true too. Every other id, including unknown ones,
 * writes false.
 */
public final class ToggleFlagAction implements Function0 {
    public final int id;
    /**
     * Readers should expect a Boolean value, since this class writes only Boolean objects and
     * never reads the state.
     */
    public final MutableState flag;

    /**
     * The id comes second; one state can back several actions with different ids, one for each
     * value it should receive.
     */
    public ToggleFlagAction(MutableState flag2, int i) {
        this.id = i;
        this.flag = flag2;
    }

    @Override
    public final Object invoke() {
        // Each call writes again, even if the state already holds that value, so repeated invokes
        // leave the same stored result.
        switch (this.id) {
            case 0:
                // Plain false autoboxes to Boolean.valueOf(false), so this spelling and the
                // explicit valueOf spelling in later cases store the same object.
                this.flag.setValue(false);
                return Unit.INSTANCE;
            case 1:
                this.flag.setValue(false);
                return Unit.INSTANCE;
            case 2:
                // Cases 2 and 3 went through ShowSection's compiled state setters, which set the value.
                this.flag.setValue(true);
                return Unit.INSTANCE;
            case 3:
                this.flag.setValue(true);
                return Unit.INSTANCE;
            case 4:
                this.flag.setValue(false);
                return Unit.INSTANCE;
            case 5:
                this.flag.setValue(Boolean.valueOf(false));
                return Unit.INSTANCE;
            case 6:
                this.flag.setValue(Boolean.valueOf(false));
                return Unit.INSTANCE;
            case 7:
                this.flag.setValue(false);
                return Unit.INSTANCE;
            case 8:
                this.flag.setValue(Boolean.valueOf(false));
                return Unit.INSTANCE;
            case 9:
                this.flag.setValue(Boolean.valueOf(false));
                return Unit.INSTANCE;
            case 10:
                this.flag.setValue(Boolean.valueOf(false));
                return Unit.INSTANCE;
            case 11:
                this.flag.setValue(Boolean.valueOf(true));
                return Unit.INSTANCE;
            case 12:
                this.flag.setValue(Boolean.valueOf(true));
                return Unit.INSTANCE;
            case 13:
                this.flag.setValue(Boolean.valueOf(false));
                return Unit.INSTANCE;
            case 14:
                this.flag.setValue(Boolean.valueOf(false));
                return Unit.INSTANCE;
            case 15:
                this.flag.setValue(false);
                return Unit.INSTANCE;
            case 16:
                this.flag.setValue(false);
                return Unit.INSTANCE;
            case 17:
                this.flag.setValue(Boolean.valueOf(false));
                return Unit.INSTANCE;
            // A new id without its own case falls through to here and writes false, so a new
            // true-writing id needs an explicit case.
            default:
                this.flag.setValue(Boolean.valueOf(false));
                return Unit.INSTANCE;
        }
    }
}
