package ae.mitevel.dari.features.login.landing

/**
 * One-off actions of the landing screen; the binding posts most of them from button clicks.
 */
sealed class LandingEvent {
    object OpenEIDScreen : LandingEvent()
    object OpenUnifiedNumberScreen : LandingEvent()
    object OpenEmailScreen : LandingEvent()
    object OpenUAEPassScreen : LandingEvent()
    object OpenHomeScreen : LandingEvent()
    object LoginAsGuest : LandingEvent()
    object SwitchLanguageAndRestart : LandingEvent()
}
