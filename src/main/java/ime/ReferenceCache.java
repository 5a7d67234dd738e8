/*
 * Shared map whose keys are weakly held and whose single calls are synchronized on the map.
 */
package ime;

import java.util.Collections;
import java.util.Map;
import java.util.WeakHashMap;

public abstract class ReferenceCache {
   public static final Map cache = Collections.synchronizedMap(new WeakHashMap());

}
