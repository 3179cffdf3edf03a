package account.ui

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.error.ApiResult
import app.error.ApiSuccess
import app.error.Failure
import app.printing.ProfileRepository
import app.models.UserProfile
import app.printer.ui.formatDate
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

class PersonalInformationViewModel(private val repository: ProfileRepository) : ViewModel() {
    /**
     * "—" shows until a profile arrives or when the profile has no member-since time.
     */
    val uiState = MutableStateFlow(PersonalInformationUiState(name = "", phone = "", email = "", userId = "", registered = "—", nameError = null, phoneError = null, error = null, saving = false, saved = false, dirty = false))

    val uiStateFlow: StateFlow<PersonalInformationUiState> = uiState.asStateFlow()

    // The profile the viewer read or last saved, for the dirty check.
    private var savedName = ""

    private var savedPhone = ""

    init {
        viewModelScope.launch {
            // Only the first non-null profile is read; later emissions refresh neither the fields
            // nor the dirty baseline.
            val freshProfile: UserProfile = repository.profileFlow.filterNotNull().first()
            savedName = freshProfile.name
            val phone: String? = freshProfile.phone
            savedPhone = phone ?: ""
            // A memberSince of zero or below shows "—" rather than a date.
            uiState.update { current -> return@update current.copy(name = freshProfile.name, phone = phone ?: "", email = freshProfile.email, userId = freshProfile.id, registered = (if (freshProfile.memberSince > 0L) formatDate(freshProfile.memberSince) else "—")) }
        }
    }

    fun withDirty(state: PersonalInformationUiState): PersonalInformationUiState {
        // Both sides are trimmed, so "Ada " against a saved "Ada" is not dirty; a null saved phone
        // compares as "".
        val dirty: Boolean = (state.name.trim() != savedName.trim()) || (state.phone.trim() != savedPhone.trim())
        return state.copy(dirty = dirty)
    }

    // The new name, its error and the dirty flag change in a single update.
    fun onNameChange(name: String) {
        uiState.update { withDirty(it.copy(name = name, nameError = validateName(name))) }
    }

    fun onPhoneChange(phone: String) {
        uiState.update { withDirty(it.copy(phone = phone, phoneError = validatePhone(phone))) }
    }

    /** Save the viewer's own name and phone. */
    fun savePersonalInfo(snapshot: PersonalInformationUiState) {
        viewModelScope.launch {
            // A previous whole-form error is cleared before the new request starts.
            uiState.update { it.copy(saving = true, error = null) }
            val res: ApiResult<UserProfile> = repository.updateProfile(snapshot.name, snapshot.phone)
            when (res) {
                is ApiSuccess -> {
                    savedName = snapshot.name
                    savedPhone = snapshot.phone
                    uiState.update { withDirty(it.copy(saving = false, saved = true)) }
                }
                is Failure -> uiState.update { it.copy(saving = false, error = res.error.message) }
            }
        }
    }

    companion object {
        /**
         * Returns a message when the name is blank, too short or too long;
         * null when the name is fine.
         */
        fun validateName(name: String): String? {
            if (name.isBlank()) {
                return "A name is needed."
            }
            // The minimum counts trimmed characters, but the maximum counts the raw string, so
            // padding counts toward the 60 limit.
            if (name.trim().length < 2) {
                return "That name looks too short."
            }
            if (name.length > 60) {
                return "That name is too long."
            }
            return null
        }

        /**
         * A blank phone number is allowed. Otherwise only digits, spaces,
         * +, - and brackets may appear, with 7 to 15 digits.
         *
         * Returns a one-line message, or null when the number is okay.
         */
        fun validatePhone(phone: String): String? {
            val trimmed: String = phone.trim()
            if (trimmed.isEmpty()) {
                return null
            }
            val digits: Int = trimmed.count { c -> c.isDigit() }
            // The character check runs before the length checks, so "12a" reports bad characters
            // rather than a short number.
            val foreign: Boolean = !trimmed.all { c -> c.isDigit() || " +-()".contains(c) }
            if (foreign) {
                return "Use only digits, spaces, +, - and brackets."
            }
            // Only digits count: "+12 (345) 678-90" has 10 digits and passes.
            if (digits < 7) {
                return "That number looks too short."
            }
            if (digits > 15) {
                return "That number looks too long."
            }
            return null
        }
    }
}
