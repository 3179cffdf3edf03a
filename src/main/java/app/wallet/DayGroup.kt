package app.wallet

// ── Day group model ───────────────────────────────────────────────────────────

data class DayGroup(val label: String, val entries: List<TransactionEntry>)
