package ae.mitevel.dari.features.issuecertificate

/**
 * Has no routes. The private constructor and empty companion mean no instance can be created.
 */
class FragmentIssueCertificateDirections private constructor() {
    companion object
}
