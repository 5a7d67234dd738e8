/*
 * Replays one of two composables with a stored modifier, action and changed flags: id 0 runs the
 * dialogs effect, and every other id draws the add-device card.
 */
package app.composables;

import androidx.compose.ui.Modifier;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import app.devices.DeviceComposablesKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class EffectComposable implements Function2 {
    public final int id;
    public final Modifier modifier;
    public final Function0 action;
    public final int flags;

    /**
     * The last argument is the id; 0 selects the effect, and any other value selects the card.
     */
    public EffectComposable(Modifier modifier2, Function0 action, int flags, int i) {
        this.id = i;
        this.modifier = modifier2;
        this.action = action;
        this.flags = flags;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (this.id) {
            case 0:
                {
                    Composer composer = (Composer) obj;
                    // OR with 1 forces bit 0 on, so stored flags 0 reach updateChangedFlags as 1;
                    // the second invoke argument is not read.
                    int changedFlags = RecomposeScopeImplKt.updateChangedFlags(this.flags | 1);
                    DialogsKt.effect(modifier, action, composer, changedFlags);
                    return Unit.INSTANCE;
                }
            default:
                {
                    Composer composer = (Composer) obj;
                    int changedFlags = RecomposeScopeImplKt.updateChangedFlags(this.flags | 1);
                    DeviceComposablesKt.AddDeviceCard(modifier, action, composer, changedFlags);
                    return Unit.INSTANCE;
                }
        }
    }
}
