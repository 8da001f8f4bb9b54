/*
 * Declares no navigation actions; the private constructor means it cannot be instantiated.
 */
package ae.mitevel.dari.commons.views.application.fragment.editParty

class EditPartyFragmentDirections private constructor() {
  companion object
}
