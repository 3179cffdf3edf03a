/*
 * Bundles the report form's category choices with its attachment count, attachment size and
 * description length limits, and DEFAULT builds one such set from the IssueCategory entries.
 */
package app.models

/** Form configuration for reporting an issue. */
data class IssueFormConfig(
    val categories: ArrayList<IssueCategoryOption>,
    val maxAttachments: Int,
    val maxAttachmentBytes: Long,
    val maxDescriptionLength: Int,
) {
    companion object {
        /** Built-in defaults. */
        val DEFAULT = IssueFormConfig(
            categories = IssueCategory.entries.mapTo(ArrayList(IssueCategory.entries.size)) {
                // Each icon key is the category value lowercased, and no default category needs a
                // job.
                IssueCategoryOption(it.value, it.label, iconKey = it.value.lowercase(), needsJob = false)
            },
            maxAttachments = 5,
            maxAttachmentBytes = 8L * 1024 * 1024,
            maxDescriptionLength = 2000,
        )
    }
}
