/*
 * Has no navigation actions. The private constructor and the empty companion leave nothing to
 * create or call.
 */
package ae.mitevel.dari.features.splash.onboarding

class FragmentOnBoardingDirections private constructor() {
    companion object {
    }
}
