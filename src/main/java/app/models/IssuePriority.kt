package app.models

/** Priority of a reported issue. */
enum class IssuePriority(val label: String) {
    Low("Low"),
    Medium("Medium"),
    High("High"),
    Critical("Critical"),
}
