/*
 * Describes the navigation actions that leave the valuation certificate screen. One starts the
 * valuation flow through ValuationCertificateFlowDirections; the other carries a submitted
 * application's details to the success screen. The companion functions are the entry points, and
 * the class itself cannot be instantiated. ActionToSuccessFragment packs its fields into a fresh
 * Bundle each time arguments is read.
 */
package ae.mitevel.dari.features.application.valuationCertificate

import ae.mitevel.dari.core.local.entity.application.ApplicationType
import ae.mitevel.dari.core.remote.request.ApplicationTypeKey
import ae.mitevel.dari.features.application.R

import android.os.Bundle
import android.os.Parcelable

import androidx.navigation.NavDirections

import java.io.Serializable

class ValuationCertificateFragmentDirections private constructor() {
    data class ActionToSuccessFragment(
        public val applicationId: Long,
        public val applicationNumber: String,
        public val title: String?,
        public val description: String?,
        public val cta: String?,
        public val applicationType: ApplicationType,
    ) : NavDirections {
        public override val actionId: Int = R.id.action_toSuccessFragment

        /**
         * Strings are stored even when null, so the receiving side sees the key with a null value
         * rather than a missing key.
         */
        public override val arguments: Bundle
            get() {
                val result = Bundle()
                result.putLong("applicationId", this.applicationId)
                result.putString("applicationNumber", this.applicationNumber)
                result.putString("title", this.title)
                result.putString("description", this.description)
                result.putString("cta", this.cta)
                // Parcelable is tried before Serializable; a type implementing neither makes
                // reading arguments throw instead of navigating.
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

    public companion object {
        /**
         * Always passes -1 as the application id, so the flow starts without an existing
         * application; propertyId also defaults to -1.
         */
        public fun startValuationCertificateFlow(applicationType: ApplicationTypeKey,
            propertyId: Long = -1): NavDirections =
                ValuationCertificateFlowDirections.startValuationCertificateFlow(applicationType,
                propertyId, -1)

        public fun actionToSuccessFragment(
            applicationId: Long,
            applicationNumber: String,
            title: String?,
            description: String?,
            cta: String?,
            applicationType: ApplicationType,
        ): NavDirections = ActionToSuccessFragment(applicationId, applicationNumber, title,
            description, cta, applicationType)
    }
}
