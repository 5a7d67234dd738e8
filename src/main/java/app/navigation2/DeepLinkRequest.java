/*
 * Mutable holder with an entries list that starts empty and a label that starts null.
 */
package app.navigation2;

import java.util.ArrayList;

public final class DeepLinkRequest {
   public final ArrayList entries = new ArrayList();
   public String label;
}
