package aggregation

/**
 * How an instrument's readings are taken together (written from the instrument DAO, which stores it
 * by name in the `aggregate` column; the one value the code names is the default).
 */
enum class Aggregate {
    DefaultSettings,
}
