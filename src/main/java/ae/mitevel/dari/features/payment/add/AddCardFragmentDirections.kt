/*
 * Holds only an empty companion object and cannot be constructed from outside the class.
 */
package ae.mitevel.dari.features.payment.add

internal class AddCardFragmentDirections private constructor() {
    companion object
}
