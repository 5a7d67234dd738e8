/*
 * Returns the single BaseEntitySerializer instance as this type's KSerializer.
 */
package app.measurement.model;

public final class BaseEntity {

    public final kotlinx.serialization.KSerializer serializer() {
        return BaseEntitySerializer.INSTANCE;
    }
}
