package state

/** A sheet's title (written from `app.callbacks.ComposeSwitchLambda` kind 22, which passes one to `FermentationSheet`). */
class PanelState(val title: String)
