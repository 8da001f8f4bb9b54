/*
 * Declares a class with no members and an empty companion object.
 */
package ae.mitevel.dari.features.application.mortgage.release.propertydetails

class MortgagePropertyDetailsFragmentDirections {
    companion object}
