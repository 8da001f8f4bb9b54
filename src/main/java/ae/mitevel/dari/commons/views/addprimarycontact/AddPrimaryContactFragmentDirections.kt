/*
 * Declares no navigation actions from this screen, and its private constructor prevents instances.
 */
package ae.mitevel.dari.commons.views.addprimarycontact

class AddPrimaryContactFragmentDirections private constructor() {
  companion object {
  }
}
