/*
 * Navigation directions for the language screen, with one argument-free action to the onboarding
 * destination.
 */
package ae.mitevel.dari.features.splash.language

import ae.mitevel.dari.features.splash.R

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections

class ChooseLanguageFragmentDirections private constructor() {
  companion object {
    public fun actionChooseLanguageFragmentToOnBoardingDari(): NavDirections =
        ActionOnlyNavDirections(R.id.action_ChooseLanguageFragment_to_onBoardingDari)
  }
}
