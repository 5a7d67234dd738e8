package app.util

/** Log lines of the SmartRef zero adjustment (written from SmartRefCallback): "<device>, <what>, error code: <code>". */
object Messages {
    fun build(code: Int, deviceName: String?, text: String): String = "$deviceName$text$code"
}
