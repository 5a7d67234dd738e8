package app.settings

/** How a batch's energy (kcal) is calculated: ordinal 0 and 1 as the unit picker maps them. */
enum class EnergyUnit {
    OXFORD,
    MEBAK,
}
