package models

/** A picked list entry (written from its caller, `app/dispatch2/DispatchLambda` kind 14, which hands it on). */
interface SelectionItem
