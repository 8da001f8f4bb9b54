/*
 * Builds navigation directions for the mortgage owner flow action, carrying the application type,
 * property id and application id as destination arguments.
 */
package ae.mitevel.dari.features.application.mortgage

import ae.mitevel.dari.core.local.entity.application.ApplicationType
import ae.mitevel.dari.features.application.R
import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import java.io.Serializable

class MortgageFlowDirections private constructor() {
  /**
   * Ids default to -1, which by convention here stands for no id; the companion function always
   * passes both explicitly.
   */
  private data class OpenMortgageOwnerFlow(
    val applicationType: ApplicationType,
    val propertyId: Long = -1,
    val applicationId: Long = -1
  ) : NavDirections {
    override val actionId: Int = R.id.openMortgageOwnerFlow

    override val arguments: Bundle
      get() {
        val result = Bundle()
        // The type goes in as Parcelable or Serializable, whichever ApplicationType implements; if
        // it implements neither, reading arguments throws.
        if (Parcelable::class.java.isAssignableFrom(ApplicationType::class.java)) {
          result.putParcelable("applicationType", this.applicationType as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(ApplicationType::class.java)) {
          result.putSerializable("applicationType", this.applicationType as Serializable)
        } else {
          throw UnsupportedOperationException(ApplicationType::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        // Keys must match the destination's argument names exactly, or the values are not found
        // there.
        result.putLong("propertyId", this.propertyId)
        result.putLong("applicationId", this.applicationId)
        return result
      }
  }

  companion object {
    public fun openMortgageOwnerFlow(
      applicationType: ApplicationType,
      propertyId: Long,
      applicationId: Long
    ): NavDirections = OpenMortgageOwnerFlow(applicationType, propertyId, applicationId)
  }
}
