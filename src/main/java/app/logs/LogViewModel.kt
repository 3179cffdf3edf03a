package app.logs

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.logdb.LogEntry
import app.logexport.ExportRequest
import app.logexport.LogCategory
import app.logexport.LogExporter
import app.logexport.LogPruneJob
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

/**
 * The diagnostics screen's view model (the DI's d6.j, DiagnosticsViewModel): the entries that match
 * [exportRequest], export for sharing, and clearing.
 */
class LogViewModel(val repository: LogExporter) : ViewModel() {
    val exportRequest = MutableStateFlow(ExportRequest())
    val entries = MutableStateFlow<List<LogEntry>>(emptyList())

    /** The exported text waiting to be shared; null when there is nothing to share. */
    val mutableFilter = MutableStateFlow<String?>(null)

    init {
        refresh()
    }

    fun refresh() {
        val request = exportRequest.value
        viewModelScope.launch {
            entries.value = repository.dao.query(
                priority = request.level.priority,
                categories = request.categories.map { it.name },
                jobId = request.jobId,
                queryText = request.query.trim(),
            )
        }
    }

    fun setQuery(query: String) {
        exportRequest.update { it.copy(query = query) }
        refresh()
    }

    /** Selecting a category shows only it; selecting it again (or null) shows all categories. */
    fun selectCategory(category: LogCategory?) {
        exportRequest.update {
            it.copy(categories = if (category == null || it.categories == setOf(category)) LogCategory.entries.toSet() else setOf(category))
        }
        refresh()
    }

    fun export() {
        viewModelScope.launch { mutableFilter.value = repository.export(exportRequest.value) }
    }

    fun clear() {
        viewModelScope.launch {
            LogPruneJob(repository.dao).run()
            refresh()
        }
    }
}
