package app.logs

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.logdb.LogEntry
import app.logexport.ExportRequest
import app.logexport.LogCategory
import app.logexport.LogExporter
import app.logexport.LogPruneJob
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

/**
 * The diagnostics screen's view model (the DI's d6.j, DiagnosticsViewModel): the entries that match
 * [exportRequest], export for sharing, and clearing.
 */
class LogViewModel(val repository: LogExporter) : ViewModel() {
    val exportRequest = MutableStateFlow(ExportRequest())
    /** Newest first; follows the table, so entries the logger writes later appear too. */
    @OptIn(ExperimentalCoroutinesApi::class)
    val entries: StateFlow<List<LogEntry>> = exportRequest.flatMapLatest { request ->
        repository.dao.observe(
            priority = request.level.priority,
            categories = request.categories.map { it.name },
            jobId = request.jobId,
            queryText = request.query.trim(),
        )
    }.stateIn(viewModelScope, SharingStarted.Eagerly, emptyList())

    /** The exported text waiting to be shared; null when there is nothing to share. */
    val mutableFilter = MutableStateFlow<String?>(null)

    fun setQuery(query: String) {
        exportRequest.update { it.copy(query = query) }
    }

    /** Selecting a category shows only it; selecting it again (or null) shows all categories. */
    fun selectCategory(category: LogCategory?) {
        exportRequest.update {
            it.copy(categories = if (category == null || it.categories == setOf(category)) LogCategory.entries.toSet() else setOf(category))
        }
    }

    fun export() {
        viewModelScope.launch { mutableFilter.value = repository.export(exportRequest.value) }
    }

    fun clear() {
        viewModelScope.launch {
            LogPruneJob(repository.dao).run()
        }
    }
}
