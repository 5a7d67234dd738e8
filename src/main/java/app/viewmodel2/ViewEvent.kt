package app.viewmodel2

/** Marker of an event a screen sends its data view model (graph mode/filter choices, feed updates). */
interface ViewEvent
