/*
 * Builds the navigation action for start_terminate_possessory_pma_flow_action, carrying an
 * application id, a contract id and a success-only flag as Bundle arguments.
 */
package ae.mitevel.dari.features.application.terminatepma

import android.os.Bundle

import androidx.navigation.NavDirections

class TerminatePmaFlowDirections private constructor() {
  /**
   * Both ids default to -1L and the flag to false when the caller omits them.
   */
  public data class StartTerminatePossessoryPmaFlow(
    public val applicationId: Long = -1L,
    public val contractId: Long = -1L,
    public val isShowSuccessOnly: Boolean = false,
  ) : NavDirections {
    public override val actionId: Int = R.id.start_terminate_possessory_pma_flow_action

    /**
     * A new Bundle is built on every read, keyed by the property names.
     */
    public override val arguments: Bundle
      get() {
        val result = Bundle()
        result.putLong("applicationId", this.applicationId)
        result.putLong("contractId", this.contractId)
        result.putBoolean("isShowSuccessOnly", this.isShowSuccessOnly)
        return result
      }
  }

  public companion object {
    /**
     * Returns the action as plain NavDirections, using the same defaults.
     */
    public fun startTerminatePossessoryPmaFlow(
      applicationId: Long = -1L,
      contractId: Long = -1L,
      isShowSuccessOnly: Boolean = false,
    ): NavDirections = StartTerminatePossessoryPmaFlow(applicationId, contractId, isShowSuccessOnly)
  }
}
