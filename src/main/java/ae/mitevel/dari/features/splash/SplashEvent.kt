/*
 * The four destinations SplashViewModel can send the splash screen to.
 */
package ae.mitevel.dari.features.splash

sealed class SplashEvent {
    object OpenChooseLang: SplashEvent()
    object OpenIntroFLow: SplashEvent()
    object OpenHome: SplashEvent()
    object OpenLoginFLow: SplashEvent()
}
