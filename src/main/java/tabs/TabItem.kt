package tabs

/** A tab a screen's state holds as the selected one (written from its one use, `app.email.StateUpdater` kind 7). */
interface TabItem
