/*
 * Selectable item that also supplies an API name and a key name.
 */
package app.brewing;

import app.ui2.ItemSelection;

public interface ApiConfig extends ItemSelection {
    String apiName();

    String getKeyName();
}
