/*
 * Restarts MeasureScreensKt.MeasureSetupScreen with exactly the arguments it was first called
 * with. The constructor captures the id, measure type, two texts, recipe, device, view model, five
 * actions, a one-argument callback and two change masks. invoke then replays them against the
 * Composer it is given.
 */
package addbatch.navigation;

import app.brewing.project.Device2;
import app.brewing.project.Recipe;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import com.jalrezo.masterapp.enums.MeasureType;

import java.util.UUID;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function0;
public final class MeasureScreenContent implements Function2 {
    public final String label;
    public final AddBatchViewModel viewModel;
    public final Function0 onClear;
    public final Function0 onClick;
    public final Function0 onDone;
    public final Function0 onLongClick;
    public final Function1 onReset;
    public final Function0 onSave;
    public final Device2 item;
    public final int changedFlags;
    public final int changedFlags1;
    public final MeasureType measureType;
    public final Recipe style;
    public final String subtitle;
    public final UUID uuid;

    /**
     * Parameter order differs from field order. str is the label and str2 the subtitle; the five
     * suppliers go to onClick, onLongClick, onClear, onDone and onSave in turn; i and i2 are the
     * two masks.
     */
    public MeasureScreenContent(UUID uuid, MeasureType measureType, String str, Recipe recipe, String str2, Device2 device2, AddBatchViewModel addBatchViewModel, Function0 supplier, Function0 supplier2, Function0 supplier3, Function0 supplier4, Function0 supplier5, Function1 clickCallback, int i, int i2) {
        this.uuid = uuid;
        this.measureType = measureType;
        this.label = str;
        this.style = recipe;
        this.subtitle = str2;
        this.item = device2;
        this.viewModel = addBatchViewModel;
        this.onClick = supplier;
        this.onLongClick = supplier2;
        this.onClear = supplier3;
        this.onDone = supplier4;
        this.onSave = supplier5;
        this.onReset = clickCallback;
        this.changedFlags = i;
        this.changedFlags1 = i2;
    }

    @Override // yb.Function2
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Integer) obj2).getClass();
        // Only the first mask gets bit 0 set before updateChangedFlags, so a stored 6 becomes 7.
        // The second mask passes through without that bit.
        int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1);
        int updateChangedFlags2 = RecomposeScopeImplKt.updateChangedFlags(this.changedFlags1);
        MeasureScreensKt.MeasureSetupScreen(this.uuid, this.measureType, this.label, this.style, this.subtitle, this.item, this.viewModel, this.onClick, this.onLongClick, this.onClear, this.onDone, this.onSave, this.onReset, composer, updateChangedFlags, updateChangedFlags2, 0);
        return Unit.INSTANCE;
    }
}
