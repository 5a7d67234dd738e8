package state

/** The source a record is reset from. */
class StateSource(val value: Any?)

/** A record of a parse: the code and value it holds, and the count, length and offset read so far. */
class StateRecord(var code: Int = 0, var value: Any? = null, var count: Int = 0, var length: Int = 0, var offset: Int = 0)

/** Resets a record to a code and the source's value. */
interface StateResetter {
    fun resetState(code: Int, source: StateSource, record: StateRecord)
}
