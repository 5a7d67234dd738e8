package app.module

/**
 * Entry-point interface that the app's object graph (AppContainer) implements; nothing calls a
 * member of it.
 */
interface ModuleHolder
