/*
 * Defines no navigation actions. The private constructor prevents instances, and the companion
 * object is empty.
 */
package ae.mitevel.dari.features.application.professional.success

class ProfessionalSuccessFragmentDirections private constructor() {
    companion object
}
