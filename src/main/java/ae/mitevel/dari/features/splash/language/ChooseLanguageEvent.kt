/*
 * Outcomes of the language screen: open onboarding, or restart with a chosen language code.
 */
package ae.mitevel.dari.features.splash.language

sealed class ChooseLanguageEvent {
    object OpenOnBoardingScreen : ChooseLanguageEvent()
    data class ChooseLanguageAndRestart(val langCode: String) : ChooseLanguageEvent()
}
