package ae.mitevel.dari.features.application.approval.closuredocument

/**
 * Has nothing but an empty companion object, so it offers no navigation actions.
 */
public class FragmentLeaseClosureDocumentDirections {
  public companion object
}
