package app.ui2

/** The size of the card a value is shown on (its order picks the value's presentation). */
enum class CardSize {
    smallCard,
    large,
    input,
}
