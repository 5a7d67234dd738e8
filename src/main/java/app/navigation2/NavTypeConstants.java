/*
 * Shared static constants: a one-element array holding the Bundle class, and an empty ArrayMap
 * created with zero capacity.
 */
package app.navigation2;

import android.os.Bundle;

import androidx.collection.ArrayMap;

public abstract class NavTypeConstants {
   public static final Class[] bundleClasses;
   public static final ArrayMap emptyArgs;

   static {
      bundleClasses = new Class[]{Bundle.class};
      emptyArgs = new ArrayMap(0);
   }
}
