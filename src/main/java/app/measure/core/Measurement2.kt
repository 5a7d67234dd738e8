package app.measure.core

/** The unit and formula classes name the measurement base `Measurement2`; it is [BaseEntity]. */
typealias Measurement2 = BaseEntity
