package graphics

/** A colour as its packed Compose value. */
data class ColorValue(val value: Long)

/** A linear gradient: its colours, the optional stops of each, and start and end as packed offsets (geometry.Offsets). */
data class GradientBrush(val colors: List<*>, val stops: List<Float>?, val start: Long, val end: Long)
