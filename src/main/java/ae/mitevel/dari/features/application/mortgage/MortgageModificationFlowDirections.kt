/*
 * Builds navigation directions for the mortgage modification flow action. It carries the
 * application type, application id, contract id, a from-review flag and an optional step name.
 */
package ae.mitevel.dari.features.application.mortgage

import ae.mitevel.dari.core.local.entity.application.ApplicationType
import ae.mitevel.dari.features.application.R
import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import java.io.Serializable

class MortgageModificationFlowDirections private constructor() {
  /**
   * Defaults of -1, false and null describe a fresh start with no contract, not opened from review
   * and no step.
   */
  private data class OpenMortgageModificationFlow(
    val applicationType: ApplicationType,
    val applicationId: Long = -1,
    val contractId: Long = -1,
    val openFromReview: Boolean = false,
    val applicationStep: String? = null
  ) : NavDirections {
    override val actionId: Int = R.id.openMortgageModificationFlow

    override val arguments: Bundle
      get() {
        val result = Bundle()
        // Same type check as the other directions: Parcelable first, then Serializable; otherwise
        // reading arguments throws.
        if (Parcelable::class.java.isAssignableFrom(ApplicationType::class.java)) {
          result.putParcelable("applicationType", this.applicationType as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(ApplicationType::class.java)) {
          result.putSerializable("applicationType", this.applicationType as Serializable)
        } else {
          throw UnsupportedOperationException(ApplicationType::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        result.putLong("applicationId", this.applicationId)
        result.putLong("contractId", this.contractId)
        // This key uses snake case unlike the others, so the destination must declare it in that
        // exact form.
        result.putBoolean("open_from_review", this.openFromReview)
        // A null step is still stored under its key, as a null string.
        result.putString("applicationStep", this.applicationStep)
        return result
      }
  }

  companion object {
    /**
     * contractId has a default but later parameters do not, so omitting it needs named arguments,
     * e.g. applicationStep = null.
     */
    public fun openMortgageModificationFlow(
      applicationId: Long,
      contractId: Long = -1,
      applicationStep: String?,
      applicationType: ApplicationType,
      openFromReview: Boolean
    ): NavDirections = OpenMortgageModificationFlow(applicationType, applicationId, contractId,
        openFromReview, applicationStep)
  }
}
