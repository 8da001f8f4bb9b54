/*
 * The landing screen's states: guest login running, and guest login failed.
 */
package ae.mitevel.dari.features.login.landing

sealed class LandingViewState {
    object Loading : LandingViewState()
    object LoginAsGuestFailed : LandingViewState()
}
