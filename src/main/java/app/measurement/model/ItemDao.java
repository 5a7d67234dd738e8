/*
 * Returns the DialogDismissListener singleton, which serves as this type's KSerializer.
 */
package app.measurement.model;

public final class ItemDao {

    public final kotlinx.serialization.KSerializer serializer() {
        return DialogDismissListener.INSTANCE;
    }
}
