package com.jalrezo.masterapp;

import com.squareup.picasso.Picasso;
import java.lang.reflect.Field;
import org.robolectric.pluginapi.TestEnvironmentLifecyclePlugin;

/**
 * Robolectric creates the app once per test in one process, but the app sets Picasso's singleton once per
 * process (MasterApp resolves the graph's Picasso at its start): before each test's app is created, the
 * singleton of the test before is shut down and cleared, as a new process would find it. (Not before the
 * first test: Picasso's class needs the main looper, which is made after this hook the first time.)
 */
public final class PicassoPerTest implements TestEnvironmentLifecyclePlugin {
    private static boolean first = true;

    @Override
    public void onSetupApplicationState() {
        if (first) {
            first = false;
            return;
        }
        try {
            Field singleton = Picasso.class.getDeclaredField("singleton");
            singleton.setAccessible(true);
            Picasso before = (Picasso) singleton.get(null);
            singleton.set(null, null);
            if (before != null) before.shutdown();
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }
}
