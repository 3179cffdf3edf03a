package account.ui

/** What the profile screen shows: nothing loaded yet ([NoPrinterState]) or a loaded profile ([ReadyProfileState]). */
sealed interface AppScreen

/** No profile has arrived yet. */
data object NoPrinterState : AppScreen
