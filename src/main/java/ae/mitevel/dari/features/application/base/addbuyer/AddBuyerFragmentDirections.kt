/*
 * Declares no navigation actions; the private constructor blocks outside instantiation.
 */
package ae.mitevel.dari.features.application.base.addbuyer

class AddBuyerFragmentDirections private constructor() {
  companion object {
  }
}
