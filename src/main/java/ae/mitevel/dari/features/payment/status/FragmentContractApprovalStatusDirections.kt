/*
 * Declares a class whose only member is an empty companion object.
 */
package ae.mitevel.dari.features.payment.status

class FragmentContractApprovalStatusDirections {
  public companion object
}
