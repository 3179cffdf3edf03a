package app.print3

/**
 * The two sides of an ID card; [index] marks the crop request and result of that side (the
 * editor hands it back as the result's replaceIndex).
 */
enum class CardSide(val label: String, val index: Int) { FRONT("Front", 100000), BACK("Back", 100001) }
