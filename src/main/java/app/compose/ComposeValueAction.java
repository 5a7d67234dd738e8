/*
 * Re-runs one of five composables that take an int value plus one other argument. That argument's
 * type depends on the kind, so it is kept as an Object. The two constructors differ only in
 * parameter order and produce the same state. Invoke unboxes changed in each branch without using
 * it, casts target for the chosen composable, and passes value together with
 * updateChangedFlags(flags | 1).
 */
package app.compose;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import app.promotion.AppsPromotionKt;
import contactsupport.ui.ContactSupportScreensKt;
import app.compose.common.CommonComposablesKt;
import app.ui.recording.AdditionalValuesScreenKt;
import com.jalrezo.masterapp.enums.InstrumentType;

/**
 * Restart lambda for composables that take an int value and one other argument; {@code kind} selects the composable.
 */
public final class ComposeValueAction implements kotlin.jvm.functions.Function2 {
    public final int flags;
    /**
     * Cast differently by each case, so the object's type has to match the kind the instance was
     * built with.
     */
    public final Object target;
    public final int value;
    public final int kind;

    /**
     * This constructor and the next store identical fields. Whether value or target comes first in
     * the call has no effect on invoke.
     */
    public ComposeValueAction(int value, Object target, int flags, int kind) {
        this.kind = kind;
        this.value = value;
        this.target = target;
        this.flags = flags;
    }

    public ComposeValueAction(Object target, int value, int flags, int kind) {
        this.kind = kind;
        this.target = target;
        this.value = value;
        this.flags = flags;
    }

    @Override
    public final Object invoke(Object composer, Object changed) {
        // target is cast to a different type per kind: kotlin.jvm.functions.Function0, C0.c_2, F0.y_2, InstrumentType, or
        // androidx.compose.runtime.MutableState. It must match the kind, or invoke throws
        // ClassCastException.
        switch (this.kind) {
            // Per-case target types: 0 is Function0, 1 is Function2, 2 is SnapshotStateList, 3 is
            // InstrumentType, and any other kind is MutableState. Argument order also differs:
            // cases 1 and 3 pass value before target, while the others pass target first.
            case 0:
                ((Integer) changed).intValue();
                SharedComposablesKt.IconRow((kotlin.jvm.functions.Function0) this.target, this.value, (Composer) composer, RecomposeScopeImplKt.updateChangedFlags(this.flags | 1));
                return kotlin.Unit.INSTANCE;
            case 1:
                ((Integer) changed).intValue();
                AppsPromotionKt.PromotionSection(this.value, (kotlin.jvm.functions.Function2) this.target, (Composer) composer, RecomposeScopeImplKt.updateChangedFlags(this.flags | 1));
                return kotlin.Unit.INSTANCE;
            case 2:
                ((Integer) changed).intValue();
                // The only branch that passes a trailing 0 after the flags.
                ContactSupportScreensKt.photosSection((androidx.compose.runtime.snapshots.SnapshotStateList) this.target, this.value, (Composer) composer, RecomposeScopeImplKt.updateChangedFlags(this.flags | 1), 0);
                return kotlin.Unit.INSTANCE;
            case 3:
                ((Integer) changed).intValue();
                CommonComposablesKt.InstrumentTypeIcon(this.value, (InstrumentType) this.target, (Composer) composer, RecomposeScopeImplKt.updateChangedFlags(this.flags | 1));
                return kotlin.Unit.INSTANCE;
            // Reached for kind 4 and for any value outside 0 to 3.
            default:
                ((Integer) changed).intValue();
                AdditionalValuesScreenKt.maxValueAlert((androidx.compose.runtime.MutableState) this.target, this.value, (Composer) composer, RecomposeScopeImplKt.updateChangedFlags(this.flags | 1));
                return kotlin.Unit.INSTANCE;
        }
    }
}
