package listactions

/** An action picked on a list (written from its caller, `app/dispatch2/DispatchLambda` kind 16, which hands it on). */
interface ListAction
