/*
 * The two events the onboarding screen reacts to: loading the pages and opening login.
 */
package ae.mitevel.dari.features.splash.onboarding

sealed class OnBoardingEvent {
    object LoadPages : OnBoardingEvent()
    object OpenLoginScreen : OnBoardingEvent()
}
