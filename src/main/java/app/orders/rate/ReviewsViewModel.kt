package app.orders.rate

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.error.ApiSuccess
import app.error.Failure
import app.models.MyRating
import app.printing.PrintHistoryRepository
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

/** State of the my-ratings screen (the list of the user's own ratings). */
data class ReviewsUiState(
    val loading: Boolean = true,
    val items: List<MyRating> = emptyList(),
    /** "All", or a star count ("5" .. "1") that the list is narrowed to. */
    val filter: String = "All",
    /** A message for the snackbar, cleared once shown. */
    val message: String? = null,
) {
    /** The ratings the current filter keeps. */
    val visible: List<MyRating> get() = if (filter == "All") items else items.filter { it.stars.toString() == filter }
}

/** The my-ratings view model (the DI's g6.o, MyRatingsViewModel): loads `GET api/ratings/mine`. */
class ReviewsViewModel(private val printHistory: PrintHistoryRepository) : ViewModel() {
    val state = MutableStateFlow(ReviewsUiState())
    val uiState: StateFlow<ReviewsUiState> = state.asStateFlow()

    init {
        load()
    }

    fun load() {
        state.update { it.copy(loading = true) }
        viewModelScope.launch {
            when (val result = printHistory.myRatings()) {
                is ApiSuccess -> state.update { it.copy(loading = false, items = result.value) }
                is Failure -> state.update { it.copy(loading = false, message = result.error.message) }
            }
        }
    }

    fun onFilter(filter: String) = state.update { it.copy(filter = filter) }
}
