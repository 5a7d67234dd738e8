package options

/** An option of a filter (written from its one use, `app.email.StateUpdater` kind 12). */
interface FilterOption
