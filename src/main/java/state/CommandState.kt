package state

/** The commands a [app.bytes.CommandRow] offers (written from `app.callbacks.ComposeRouterLambda` kind 27, which passes one). */
class CommandState(val commands: List<String>)
