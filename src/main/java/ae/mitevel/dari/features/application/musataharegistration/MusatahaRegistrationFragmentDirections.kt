/*
 * Describes the navigation out of the registration fragment: one action to the success screen, and
 * one into the registration flow that delegates to MusatahaRegistrationFlowDirections.
 * ToSuccessScreen rebuilds its argument Bundle on each read. The nullable texts are stored as
 * nullable strings. The application type is stored as a Parcelable or a Serializable, depending on
 * which interface ApplicationType implements.
 */
package ae.mitevel.dari.features.application.musataharegistration

import ae.mitevel.dari.core.local.entity.application.ApplicationType

import android.os.Bundle
import android.os.Parcelable

import androidx.navigation.NavDirections

import java.io.Serializable

class MusatahaRegistrationFragmentDirections private constructor() {
  data class ToSuccessScreen(
    val applicationId: Long,
    val applicationNumber: String,
    val title: String?,
    val description: String?,
    val cta: String?,
    val applicationType: ApplicationType
  ) : NavDirections {
    override val actionId: Int = R.id.to_success_screen

    override val arguments: Bundle
      get() {
        val result = Bundle()
        result.putLong("applicationId", this.applicationId)
        result.putString("applicationNumber", this.applicationNumber)
        result.putString("title", this.title)
        result.putString("description", this.description)
        result.putString("cta", this.cta)
        // The type is checked at runtime, with Parcelable tried first. If ApplicationType
        // implements neither interface, reading arguments throws UnsupportedOperationException.
        if (Parcelable::class.java.isAssignableFrom(ApplicationType::class.java)) {
          result.putParcelable("applicationType",
              this.applicationType as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(ApplicationType::class.java)) {
          result.putSerializable("applicationType", this.applicationType as Serializable)
        } else {
          throw UnsupportedOperationException(ApplicationType::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        return result
      }
  }

  companion object {
    fun toSuccessScreen(
      applicationId: Long,
      applicationNumber: String,
      title: String?,
      description: String?,
      cta: String?,
      applicationType: ApplicationType
    ): NavDirections = ToSuccessScreen(applicationId, applicationNumber, title, description, cta,
        applicationType)

    /**
     * Exposes the same flow-start action from these directions, with both ids defaulting to -1.
     */
    fun startMusatahaRegistrationFlow(applicationId: Long = -1, propertyId: Long = -1):
        NavDirections = MusatahaRegistrationFlowDirections.startMusatahaRegistrationFlow(applicationId,
        propertyId)
  }
}
