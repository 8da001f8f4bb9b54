package ae.mitevel.dari.features.login.otp

/**
 * This screen has no outgoing actions, and the private constructor prevents instances.
 */
class OTPFragmentDirections private constructor() {
    companion object
}
