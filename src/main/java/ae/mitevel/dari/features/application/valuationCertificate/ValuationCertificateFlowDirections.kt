/*
 * Describes the navigation action that starts the valuation certificate flow. It packs the
 * application type, property id and application id into a Bundle for the destination. The
 * companion factory builds a StartValuationCertificateFlow, with -1 standing for an absent
 * property or application id.
 */
package ae.mitevel.dari.features.application.valuationCertificate

import ae.mitevel.dari.core.remote.request.ApplicationTypeKey

import android.os.Bundle
import android.os.Parcelable

import androidx.navigation.NavDirections

import java.io.Serializable

class ValuationCertificateFlowDirections private constructor() {
  data class StartValuationCertificateFlow(
    public val applicationType: ApplicationTypeKey,
    public val propertyId: Long = -1,
    public val applicationId: Long = -1
  ) : NavDirections {
    public override val actionId: Int = R.id.startValuationCertificateFlow

    public override val arguments: Bundle
      @SuppressWarnings("CheckResult")
      get() {
        val result = Bundle()
        // Both ids are always written, so the destination sees -1 rather than a missing key.
        result.putLong("propertyId", this.propertyId)
        result.putLong("applicationId", this.applicationId)
        // The type's class is checked at runtime, with Parcelable preferred and Serializable as
        // the fallback. Any other type throws UnsupportedOperationException when arguments is
        // read.
        if (Parcelable::class.java.isAssignableFrom(ApplicationTypeKey::class.java)) {
          result.putParcelable("applicationType", this.applicationType as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(ApplicationTypeKey::class.java)) {
          result.putSerializable("applicationType", this.applicationType as Serializable)
        } else {
          throw UnsupportedOperationException(ApplicationTypeKey::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
        }
        return result
      }
  }


  companion object {
    public fun startValuationCertificateFlow(
      applicationType: ApplicationTypeKey,
      propertyId: Long = -1,
      applicationId: Long = -1
    ): NavDirections = StartValuationCertificateFlow(applicationType, propertyId, applicationId)
  }
}
