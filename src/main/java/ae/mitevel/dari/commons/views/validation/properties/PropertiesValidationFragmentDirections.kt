/*
 * Holds no navigation actions; the private constructor prevents instances.
 */
package ae.mitevel.dari.commons.views.validation.properties

class PropertiesValidationFragmentDirections private constructor() {
  companion object
}
