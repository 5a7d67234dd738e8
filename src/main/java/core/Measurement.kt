package core

/** `core.Measurement` is the measurement base [app.measure.core.BaseEntity] under another name. */
typealias Measurement = app.measure.core.BaseEntity
