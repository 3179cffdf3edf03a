package app.print.ui3

import app.error.ApiSuccess

suspend fun PrintViewModel.loadList() {
    // Exceptions from getPrinters propagate; non-success results are ignored.
    when (val result = printerRepository.getPrinters()) {
        is ApiSuccess -> recentDocuments.j(null, d7.q_2.A0(result.data as Iterable<Any>, 3))
        else -> {
        }
    }
}
