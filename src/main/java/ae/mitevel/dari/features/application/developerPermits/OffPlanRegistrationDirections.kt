/*
 * Declares no navigation actions, and its private constructor means it is never instantiated.
 */
package ae.mitevel.dari.features.application.developerPermits

class OffPlanRegistrationDirections private constructor() {
    companion object
}
