/*
 * Maps MeasureType ordinals to switch case numbers; only none maps to 1, and every other ordinal
 * stays 0.
 */
package app.batches;

import com.jalrezo.masterapp.enums.MeasureType;

public abstract class MeasureTypeMapping {
    public static final int[] $SwitchMap$com$jalrezo$masterapp$enums$MeasureType;

    static {
        int[] mapping = new int[MeasureType.values().length];
        try {
            // If the enum has no none constant, the error is swallowed and the table still loads,
            // with that slot left at 0.
            mapping[MeasureType.none.ordinal()] = 1;
        } catch (NoSuchFieldError e) {
        }
        $SwitchMap$com$jalrezo$masterapp$enums$MeasureType = mapping;
    }
}
