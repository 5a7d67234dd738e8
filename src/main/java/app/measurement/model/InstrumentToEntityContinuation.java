/*
 * Continuation state for a suspended Instrument.toEntity call; on resume it stores the result and
 * calls toEntity again, passing itself in.
 */
package app.measurement.model;

import com.jalrezo.masterapp.data.model.remote.Instrument;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class InstrumentToEntityContinuation extends ContinuationImpl {
    public Instrument L$0;
    public Long L$1;
    public long J$0;
    public Object result;
    public int state;
    public final Instrument instrument;

    public InstrumentToEntityContinuation(Instrument instrument, Continuation continuation) {
        super(continuation);
        this.instrument = instrument;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Sets the top bit of state before re-entering toEntity, while keeping the lower bits.
        this.state |= Integer.MIN_VALUE;
        return instrument.toEntity(null, 0L, null, this);
    }
}
