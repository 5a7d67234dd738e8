package models

/** A picked list entry (written from its caller, `app/dispatch2/DispatchLambda` kind 27, which hands it on). */
interface OptionItem
