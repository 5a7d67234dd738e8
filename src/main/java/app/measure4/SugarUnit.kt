package app.measure4

/** The unit the recording form takes a refractometer's sugar value in (written from its callers). */
enum class SugarUnit {
    brix,
    plato,
    specificGravity
}
