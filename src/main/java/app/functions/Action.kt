package app.functions

/** Marker of a callback object handed on as an action. */
interface Action
