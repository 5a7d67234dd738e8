package app.camera.core

/** The device quirks a camera found; looked up by their class. */
class QuirkHolder(private val quirks: List<Any>) {
    fun <T> get(type: Class<T>): T? = quirks.firstOrNull { type.isInstance(it) }?.let { type.cast(it) }
}
