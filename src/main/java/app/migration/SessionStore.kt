package app.migration

/**
 * A module instance the app's object graph (AppContainer) is created with; the graph reads nothing
 * from it.
 */
class SessionStore
