package history;

import androidx.compose.runtime.Composer;
import app.measurement.model.InstrumentMeasurementObject;
import java.util.List;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function4;

/**
 * The rows of one day of a measurement list (written from its caller, app.email.ContentBuilder kind 1, which hands it
 * the day's measurements as the lazy list's items): the measurement at the item's index, tappable while [clickable].
 */
public final class MeasurementRow implements Function4<Object, Integer, Composer, Integer, Unit> {
    public final List<?> items;
    public final List<?> keys;
    public final boolean clickable;
    public final Function1<Object, Object> onClick;

    public MeasurementRow(List<?> items, List<?> keys, boolean clickable, Function1<Object, Object> onClick) {
        this.items = items;
        this.keys = keys;
        this.clickable = clickable;
        this.onClick = onClick;
    }

    @Override
    public Unit invoke(Object itemScope, Integer index, Composer composer, Integer changed) {
        HistoryRows.MeasurementRowContent((InstrumentMeasurementObject) items.get(index), clickable, onClick, composer, 0);
        return Unit.INSTANCE;
    }
}
