package mvi

/** Marker of an event a screen hands its reducer (the note chooser's ChooserEvent). */
interface UiEvent
