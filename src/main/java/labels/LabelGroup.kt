package labels

/** A titled group of labels (written from `app.callbacks.ComposeSwitchLambda` kind 13, which passes one to `LabelContent`). */
class LabelGroup(val title: String, val labels: List<Any?>)
