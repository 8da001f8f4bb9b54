/*
 * Holder with a private constructor and an empty companion, so it defines no navigation actions.
 */
package ae.mitevel.dari.features.login.success

class FragmentSuccessDirections private constructor() {
    companion object {
    }
}
