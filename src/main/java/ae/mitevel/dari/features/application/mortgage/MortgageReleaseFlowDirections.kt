/*
 * Builds the navigation action that opens the mortgage release flow. It packs the application
 * type, the application and contract ids, and a review flag into a Bundle. Callers get it from the
 * companion factory and hand it to navigation. When not supplied, both ids default to -1 and the
 * flag to false.
 */
package ae.mitevel.dari.features.application.mortgage

import ae.mitevel.dari.core.local.entity.application.ApplicationType

import android.os.Bundle
import android.os.Parcelable

import androidx.navigation.NavDirections

import java.io.Serializable

class MortgageReleaseFlowDirections private constructor() {
  public data class OpenMortgageReleaseFlow(
    public val applicationType: ApplicationType,
    public val applicationId: Long = (-1L),
    public val contractId: Long = (-1L),
    public val openFromReview: Boolean = false,
  ) : NavDirections {
    override public val actionId: Int = R.id.open_mortgage_release_flow

    override public val arguments: Bundle
      get() {
        val result = Bundle()
        // The check is on the declared class, not the value, so every call takes the same branch;
        // Parcelable is preferred when both apply.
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
        // This key is snake case, unlike the other keys, so the receiving side must read it as
        // open_from_review.
        result.putBoolean("open_from_review", this.openFromReview)
        return result
      }
  }

  public companion object {
    public fun openMortgageReleaseFlow(
      applicationType: ApplicationType,
      applicationId: Long = (-1L),
      contractId: Long = (-1L),
      openFromReview: Boolean = false,
    ): NavDirections = OpenMortgageReleaseFlow(applicationType, applicationId, contractId,
        openFromReview)
  }
}
