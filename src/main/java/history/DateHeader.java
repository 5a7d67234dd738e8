package history;

import androidx.compose.runtime.Composer;
import kotlin.Unit;
import kotlin.jvm.functions.Function3;

/**
 * A day's header item of a measurement list (written from its caller, app.email.ContentBuilder kind 1, which wraps it
 * as a lazy list item's content): the formatted day.
 */
public final class DateHeader implements Function3<Object, Composer, Integer, Unit> {
    public final String date;
    public final int kind;

    public DateHeader(String date, int kind) {
        this.date = date;
        this.kind = kind;
    }

    @Override
    public Unit invoke(Object itemScope, Composer composer, Integer changed) {
        HistoryRows.DayHeader(date, composer, 0);
        return Unit.INSTANCE;
    }
}
