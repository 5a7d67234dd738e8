/*
 * Adapts a static helper to a one-argument function over strings, shared through one stateless
 * instance.
 */
package app.types;

import kotlin.jvm.functions.Function1;

public final class RawTypeNameFunction implements Function1 {
    public static final RawTypeNameFunction INSTANCE = new RawTypeNameFunction();

    @Override
    public final Object invoke(Object it) {
        return InstrumentAssociation.accessor$RawTypeImpl$lambda0((String)it);
    }
}
