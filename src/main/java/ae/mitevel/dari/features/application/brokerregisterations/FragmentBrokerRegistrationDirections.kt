package ae.mitevel.dari.features.application.brokerregisterations

/**
 * Defines no actions, and the private constructor stops it from being instantiated.
 */
class FragmentBrokerRegistrationDirections private constructor() {
    companion object
}
