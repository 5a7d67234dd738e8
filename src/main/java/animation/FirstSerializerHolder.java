/*
 * Hands out ContactSupport's serializer by delegating each call to its companion.
 */
package animation;

import kotlinx.serialization.KSerializer;

public final class FirstSerializerHolder {

    public final KSerializer serializer() {
        return ContactSupport.Companion.serializer();
    }
}
