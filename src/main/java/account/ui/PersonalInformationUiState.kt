package account.ui

/**
 * Everything the Personal Information editor displays, as one immutable model.
 * [dirty] is derived from the saved baseline inside [PersonalInformationViewModel].
 */
data class PersonalInformationUiState(
    val name: String,
    val phone: String,
    val email: String,
    val userId: String,
    val registered: String,
    val nameError: String?,
    val phoneError: String?,
    /** A whole-form error, set when a save fails. */
    val error: String?,
    val saving: Boolean,
    val saved: Boolean,
    /** True when name or phone differ from the profile the viewer read. */
    val dirty: Boolean
)
