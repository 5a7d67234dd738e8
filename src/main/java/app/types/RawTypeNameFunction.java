package app.types;

import functions.ClickCallback;

/**
 * Stateless singleton that passes its String argument to a static helper.
 */
public final class RawTypeNameFunction implements ClickCallback {
    public static final RawTypeNameFunction INSTANCE = new RawTypeNameFunction();

    @Override
    public final Object invoke(Object it) {
        return InstrumentAssociation.accessor$RawTypeImpl$lambda0((String)it);
    }
}
