/*
 * Builds navigation directions for the mortgage bank flow action, putting the application id and
 * the application type into the destination's argument bundle.
 */
package ae.mitevel.dari.features.application.mortgage

import ae.mitevel.dari.core.local.entity.application.ApplicationType
import ae.mitevel.dari.features.application.R
import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import java.io.Serializable

/**
 * The private constructor leaves the companion function as the only way to get directions.
 */
class MortgageBankFlowDirections private constructor() {
  private data class OpenMortgageBankFlow(
    val applicationType: ApplicationType,
    val applicationId: Long = -1
  ) : NavDirections {
    override val actionId: Int = R.id.openMortgageBankFlow

    override val arguments: Bundle
      get() {
        val result = Bundle()
        result.putLong("applicationId", this.applicationId)
        // Picks the bundle method by what ApplicationType implements; if it is neither Parcelable
        // nor Serializable, reading arguments throws instead of returning a bundle.
        if (Parcelable::class.java.isAssignableFrom(ApplicationType::class.java)) {
          result.putParcelable("applicationType", this.applicationType as Parcelable)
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
    /**
     * Parameters take id first and type second, the reverse of the data class order.
     */
    public fun openMortgageBankFlow(applicationId: Long,
        applicationType: ApplicationType): NavDirections =
        OpenMortgageBankFlow(applicationType, applicationId)
  }
}
