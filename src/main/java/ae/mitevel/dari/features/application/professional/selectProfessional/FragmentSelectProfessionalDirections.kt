/*
 * Declares a class that cannot be instantiated and has only an empty companion object.
 */
package ae.mitevel.dari.features.application.professional.selectProfessional

class FragmentSelectProfessionalDirections private constructor() {
    companion object
}
