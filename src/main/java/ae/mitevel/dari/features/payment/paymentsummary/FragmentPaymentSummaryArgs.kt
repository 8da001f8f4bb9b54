/*
 * Holds the payment summary screen's navigation arguments and rebuilds them from a Bundle.
 * fromBundle reads each key on its own. Only applicationWorkFlowType is required. The other four
 * fall back to the same defaults the constructor declares. A missing or null workflow type, or a
 * present but null step string, ends in IllegalArgumentException.
 */
package ae.mitevel.dari.features.payment.paymentsummary

import ae.mitevel.dari.core.remote.request.ApplicationTypeKey
import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import java.io.Serializable

/**
 * -1L marks an id that was not given, for both applicationID and propertyId.
 */
data class FragmentPaymentSummaryArgs(
    val applicationWorkFlowType: ApplicationTypeKey,
    val applicationID: Long = -1L,
    val currentApplicationStep: String = "init",
    val propertyId: Long = -1L,
    val fromServiceList: Boolean = false,
) : NavArgs {

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): FragmentPaymentSummaryArgs {
            // Setting the class loader lets custom Parcelable or Serializable values such as
            // ApplicationTypeKey be unmarshalled.
            bundle.setClassLoader(FragmentPaymentSummaryArgs::class.java.classLoader)
            val __applicationID : Long
            if (bundle.containsKey("applicationID")) {
                __applicationID = bundle.getLong("applicationID")
            } else {
                __applicationID = -1L
            }
            val __applicationWorkFlowType : ApplicationTypeKey?
            if (bundle.containsKey("applicationWorkFlowType")) {
                // This checks the class itself at runtime. If ApplicationTypeKey were neither
                // Parcelable nor Serializable, the bundle could not carry it, so parsing stops
                // with UnsupportedOperationException.
                if (Parcelable::class.java.isAssignableFrom(ApplicationTypeKey::class.java) ||
                    Serializable::class.java.isAssignableFrom(ApplicationTypeKey::class.java)) {
                    __applicationWorkFlowType =
                        bundle.get("applicationWorkFlowType") as ApplicationTypeKey?
                } else {
                    throw UnsupportedOperationException(ApplicationTypeKey::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum.")
                }
                // A key that is present but holds null is rejected rather than treated as absent.
                if (__applicationWorkFlowType == null) {
                    throw IllegalArgumentException("Argument \"applicationWorkFlowType\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"applicationWorkFlowType\" is missing and does not have an android:defaultValue")
            }
            val __currentApplicationStep : String?
            if (bundle.containsKey("currentApplicationStep")) {
                __currentApplicationStep = bundle.getString("currentApplicationStep")
                // Only an absent key gets the "init" default. A key present with a null value
                // throws instead.
                if (__currentApplicationStep == null) {
                    throw IllegalArgumentException("Argument \"currentApplicationStep\" is marked as non-null but was passed a null value.")
                }
            } else {
                __currentApplicationStep = "init"
            }
            val __propertyId : Long
            if (bundle.containsKey("propertyId")) {
                __propertyId = bundle.getLong("propertyId")
            } else {
                __propertyId = -1L
            }
            val __fromServiceList : Boolean
            if (bundle.containsKey("fromServiceList")) {
                __fromServiceList = bundle.getBoolean("fromServiceList")
            } else {
                __fromServiceList = false
            }
            // Example: a bundle holding only applicationWorkFlowType gives applicationID -1, step
            // "init", propertyId -1 and fromServiceList false.
            return FragmentPaymentSummaryArgs(__applicationWorkFlowType, __applicationID,
                __currentApplicationStep, __propertyId, __fromServiceList)
        }
    }
}
