package profiling

import java.io.Serializable

/** Told what the profile installer found and did. */
interface DiagnosticsListener {
    fun logCompressedProfile()
    fun logProfileResult(resultCode: Int, throwable: Serializable?)
}
