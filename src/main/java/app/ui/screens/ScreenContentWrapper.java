/*
 * Restart lambda that reruns InstrumentAssociation.instrumentList with the arguments captured at
 * construction.
 */
package app.ui.screens;

import app.brewing.ApiConfig;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Unit;

import app.settings.MeasurementType;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class ScreenContentWrapper implements Function2 {
    public final int resId;
    public final MeasurementType measurementType;
    public final ApiConfig apiConfig;
    public final int minCount;
    public final int maxCount;
    public final int limit;
    public final Integer selectedValue;
    public final Function1 callback;
    public final int changed;

    public ScreenContentWrapper(int resId, MeasurementType measurementType, ApiConfig apiConfig, int minCount, int maxCount, int limit, Integer selectedValue, Function1 callback, int changed) {
        this.resId = resId;
        this.measurementType = measurementType;
        this.apiConfig = apiConfig;
        this.minCount = minCount;
        this.maxCount = maxCount;
        this.limit = limit;
        this.selectedValue = selectedValue;
        this.callback = callback;
        this.changed = changed;
    }

    @Override
    public Object invoke(Object composerObj, Object flagsObj) {
        Composer composer = (Composer) composerObj;
        ((Integer) flagsObj).intValue();
        // The captured changed flags are used instead, with bit 1 forced on before
        // updateChangedFlags; for example, changed 6 becomes 7 before the update.
        int flags = RecomposeScopeImplKt.updateChangedFlags(changed | 1);
        InstrumentAssociation.instrumentList(resId, measurementType, apiConfig, minCount, maxCount, limit, selectedValue, callback, composer, flags);
        return Unit.INSTANCE;
    }
}
