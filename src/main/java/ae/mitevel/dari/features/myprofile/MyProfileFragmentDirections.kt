package ae.mitevel.dari.features.myprofile

/**
 * The private constructor means this class is never instantiated.
 */
class MyProfileFragmentDirections private constructor() {
    companion object
}
