package model

/**
 * The readings a measuring instrument sent since its measurement started: the measured values and the
 * temperatures, newest first. Adding a value answers whether a new reading is complete, that is, whether
 * both lists now hold as many values (a measured value and its temperature).
 */
class MeasurementBuffer {
    private val raw = mutableListOf<Double>()
    private val temp = mutableListOf<Double>()

    fun rawValues(): List<Double> = raw.toList()

    fun tempValues(): List<Double> = temp.toList()

    fun addRawValue(value: Double): Boolean {
        raw.add(0, value)
        return raw.size == temp.size
    }

    fun addTempValue(value: Double): Boolean {
        temp.add(0, value)
        return raw.size == temp.size
    }

    fun sizeOfRawValues(): Int = raw.size

    fun sizeOfTempValues(): Int = temp.size

    /** The two newest temperatures lie within 0.5 degrees of each other. */
    fun hasValidTemps(): Boolean = temp.size >= 2 && kotlin.math.abs(temp[0] - temp[1]) <= 0.5

    fun clear() {
        raw.clear()
        temp.clear()
    }
}
