package app.error

/**
 * Failure carrying an int code, returned in a failed Result: the gravity formulas use 4 for a unit
 * or value they can't convert and 5 for a result out of range; the Bluetooth repository uses 2 and
 * 3 for a scan that can't start.
 */
class CodedFailure(val code: Int) : Throwable()
