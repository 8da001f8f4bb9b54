/*
 * Declares no navigation actions; the private constructor and empty companion leave nothing to
 * call.
 */
package ae.mitevel.dari.commons.views.editprimarycontact

public class EditPrimaryContactFragmentDirections private constructor() {
  public companion object
}
