/*
 * Holds one composable lambda that wraps StateKeyContent.INSTANCE, built once in the static
 * initializer with a fixed key.
 */
package com.jalrezo.masterapp.account.devices;

public abstract class DeviceStateKeys {
   public static final androidx.compose.runtime.internal.ComposableLambdaImpl stateKey;

   static {
      StateKeyContent content = StateKeyContent.INSTANCE;
      stateKey = new androidx.compose.runtime.internal.ComposableLambdaImpl(1315150640, false, content);
   }
}
