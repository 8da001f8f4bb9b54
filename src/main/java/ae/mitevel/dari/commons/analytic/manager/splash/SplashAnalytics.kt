/*
 * Declares the splash screen's analytics: language switch, screen view and continuing as guest.
 */
package ae.mitevel.dari.commons.analytic.manager.splash

interface SplashAnalytics {
    fun switchLanguage(language: String)
    fun screenView()
    fun continueAsGuest()
}
