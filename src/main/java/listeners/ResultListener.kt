package listeners

import java.io.Serializable

/** Told the result code of an operation and what came with it. */
interface ResultListener {
    fun onResult(resultCode: Int, result: Serializable?)
}
