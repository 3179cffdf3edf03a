package app.print3

/** The two sides of an ID card. */
enum class CardSide { FRONT, BACK }
