package app.wallet

import app.models.PointsEntry

// ── Day group model ───────────────────────────────────────────────────────────

data class DayGroup(val label: String, val entries: List<PointsEntry>)
