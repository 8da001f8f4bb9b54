/*
 * Builds the navigation action that starts the Musataha registration flow, packing an application
 * id and a property id into a Bundle under the keys "applicationId" and "propertyId"; either id
 * left out defaults to -1.
 */
package ae.mitevel.dari.features.application.musataharegistration

import android.os.Bundle

import androidx.navigation.NavDirections

class MusatahaRegistrationFlowDirections() {
  data class StartMusatahaRegistrationFlow(
    val applicationId: Long = -1,
    val propertyId: Long = -1
  ) : NavDirections {
    override val actionId: Int = R.id.start_musataha_registration_flow

    /**
     * A new Bundle is built on each read, so it always holds the current ids.
     */
    override val arguments: Bundle
      get() {
        val result = Bundle()
        result.putLong("applicationId", this.applicationId)
        result.putLong("propertyId", this.propertyId)
        return result
      }
  }

  companion object {
    fun startMusatahaRegistrationFlow(applicationId: Long = -1, propertyId: Long = -1):
        NavDirections = StartMusatahaRegistrationFlow(applicationId, propertyId)
  }
}
