package gesture

/** What a double-tap gesture listener reports its taps to (written from its caller; the listener reads only the position). */
interface DoubleTapTarget
