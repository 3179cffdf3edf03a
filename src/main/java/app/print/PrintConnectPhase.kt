package app.print

/** The connect step a job is on before its document is sent. */
enum class PrintConnectPhase { JOINING, LOCATING, RESOLVING, QUERYING, READY }
