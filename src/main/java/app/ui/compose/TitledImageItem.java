/*
 * Item giving a title resolved from a Context and a boxed image value.
 */
package app.ui.compose;

import android.content.Context;

public interface TitledImageItem {

    String title(Context context);

    Integer image();
}
