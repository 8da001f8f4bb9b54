/*
 * Directions holder with no actions; its companion object is empty.
 */
package ae.mitevel.dari.features.application.professional

class SelectProfessionalFlowDirections private constructor() {
  companion object
}
