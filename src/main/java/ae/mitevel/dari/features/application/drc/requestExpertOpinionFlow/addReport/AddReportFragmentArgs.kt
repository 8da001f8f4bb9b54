/*
 * Rebuilds the add-report screen's navigation arguments from a Bundle, reading the report,
 * application id and application number keys, and falling back to each constructor default when a
 * key is missing.
 */
package ae.mitevel.dari.features.application.drc.requestExpertOpinionFlow.addReport

import ae.mitevel.dari.core.local.entity.drc.WorkTerm

import android.os.Bundle
import android.os.Parcelable

import androidx.navigation.NavArgs

import java.io.Serializable

data class AddReportFragmentArgs(
    val report: WorkTerm? = null,
    val applicationId: Long = -1,
    val applicationNumber: String = "",
) : NavArgs {
    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): AddReportFragmentArgs {
            // Setting the app's class loader lets a parcelled WorkTerm in the Bundle be
            // unmarshalled.
            bundle.classLoader = AddReportFragmentArgs::class.java.classLoader
            val report : WorkTerm? = if (bundle.containsKey("report")) {
                // A present report key is read only when WorkTerm is Parcelable or Serializable;
                // otherwise the call throws rather than returning null.
                if (Parcelable::class.java.isAssignableFrom(
                        WorkTerm::class.java
                    ) || Serializable::class.java.isAssignableFrom(WorkTerm::class.java)
                ) {
                    bundle.get("report") as WorkTerm?
                } else {
                    throw UnsupportedOperationException(
                        WorkTerm::class.java.name +
                                " must implement Parcelable or Serializable or must be an Enum."
                    )
                }
            } else {
                null
            }
            val applicationId : Long
            if (bundle.containsKey("applicationId")) {
                applicationId = bundle.getLong("applicationId")
            } else {
                // This matches the constructor default, so a missing id looks the same as an
                // explicit -1.
                applicationId = -1L
            }
            val applicationNumber : String
            if (bundle.containsKey("applicationNumber")) {
                // A key present with a null value throws, while a missing key gives the empty
                // string.
                applicationNumber = bundle.getString("applicationNumber") ?: throw IllegalArgumentException("Argument \"applicationNumber\" is marked as non-null but was passed a null value.")
            } else {
                applicationNumber = ""
            }
            return AddReportFragmentArgs(report, applicationId,applicationNumber)
        }
    }
}
