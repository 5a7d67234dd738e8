package com.jalrezo.masterapp

import android.os.Bundle
import androidx.activity.ComponentActivity

/**
 * The splash screen (layout activity_splash). Written from its callers: `app.di.SplashActivitySource` reads its
 * view-model factory, store and creation extras, and `app.graph.ActionInvoker` kind 3 starts MainActivity from it
 * and finishes it. The manifest's launcher is MainActivity, so nothing starts this one.
 */
class SplashActivity : ComponentActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_splash)
    }
}
