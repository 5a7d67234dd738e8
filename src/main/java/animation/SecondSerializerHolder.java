/*
 * Hands out InstrumentCompletion's serializer by delegating each call to its companion.
 */
package animation;

import kotlinx.serialization.KSerializer;

public final class SecondSerializerHolder {

    public final KSerializer serializer() {
        return InstrumentCompletion.Companion.serializer();
    }
}
