package app.lifecycle

import android.content.Context

/**
 * The application-context module of the app's object graph (AppContainer): holds the application
 * context that the providers build their objects with.
 */
class AppLifecycle(val context: Context)
