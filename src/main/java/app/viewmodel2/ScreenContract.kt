package app.viewmodel2

/** Marker of an event a screen sends its view model (account screen). */
interface UiEvent

/** Marker of a one-time effect a view model sends its screen (account screen, paywall). */
interface UiEffect

/** Marker of an event of a screen's view model (reset-password screen). */
interface ViewModelEvent

/** Marker of a screen state a view model holds (reset-password screen, paywall). */
interface ViewModelState
