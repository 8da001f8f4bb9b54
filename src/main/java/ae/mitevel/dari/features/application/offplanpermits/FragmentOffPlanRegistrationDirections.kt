/*
 * Holds navigation directions, but this destination declares no outgoing actions.
 */
package ae.mitevel.dari.features.application.offplanpermits

class FragmentOffPlanRegistrationDirections private constructor() {
    companion object
}
