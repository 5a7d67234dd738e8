package com.jalrezo.masterapp;

import org.koin.core.context.GlobalContext;
import org.robolectric.pluginapi.TestEnvironmentLifecyclePlugin;

/**
 * Robolectric creates the app once per test in one process, but MasterApp starts Koin's global context, which a
 * process holds once: before each test's app is created, the Koin of the test before is stopped, as a new process
 * would find none.
 */
public final class KoinPerTest implements TestEnvironmentLifecyclePlugin {
    @Override
    public void onSetupApplicationState() {
        GlobalContext.INSTANCE.stopKoin();
    }
}
