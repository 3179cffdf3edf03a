package app.models

/** Kind of a points-ledger entry. */
enum class PointsTransactionType {
    EARNED,
    SPENT,
    REFUND,
    TOPUP,
    ADJUSTMENT,
}
