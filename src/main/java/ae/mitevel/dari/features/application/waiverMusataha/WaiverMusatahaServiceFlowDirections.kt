/*
 * Defines the action that opens the waiver flow. It carries a property id and an application id,
 * both defaulting to -1, and writes them into a fresh Bundle under the keys that
 * WaiverMusatahaFragmentArgs.fromBundle reads back.
 */
package ae.mitevel.dari.features.application.waiverMusataha

import android.os.Bundle

import androidx.navigation.NavDirections

class WaiverMusatahaServiceFlowDirections private constructor() {
  data class OpenWaiverMusatahaFlow(
    val propertyId: Long = -1,
    val applicationId: Long = -1
  ) : NavDirections {
    override val actionId: Int = R.id.open_waiverMusatahaFlow

    override val arguments: Bundle
      get() {
        val __result = Bundle()
        __result.putLong("propertyId", this.propertyId)
        __result.putLong("applicationId", this.applicationId)
        return __result
      }
  }

  companion object {
    fun openWaiverMusatahaFlow(propertyId: Long = -1, applicationId: Long = -1): NavDirections =
        OpenWaiverMusatahaFlow(propertyId, applicationId)
  }
}
