/*
 * Declares no navigation actions: the private constructor and empty companion expose nothing to
 * call.
 */
package ae.mitevel.dari.commons.views.application.fragment.addParty

class AddPartyFragmentDirections private constructor() {
  companion object {
  }
}
