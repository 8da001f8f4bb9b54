/*
 * Reads the rent payment screen's navigation arguments, a property id and an application id, out
 * of a Bundle; either key missing from the Bundle becomes -1.
 */
package ae.mitevel.dari.features.application.rentPayment

import android.os.Bundle

import androidx.navigation.NavArgs

data class RentPaymentFragmentArgs(
    val propertyId: Long = -1L,
    val applicationId: Long = -1L

) : NavArgs {
    @Suppress("UNCHECKED_CAST")
    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): RentPaymentFragmentArgs {
            bundle.classLoader = RentPaymentFragmentArgs::class.java.classLoader
            val __propertyId : Long
            // Example: a Bundle holding only propertyId 42 yields RentPaymentFragmentArgs(42, -1),
            // because applicationId falls to its else branch.
            if (bundle.containsKey("propertyId")) {
                __propertyId = bundle.getLong("propertyId")
            } else {
                __propertyId = -1L
            }
            val __applicationId : Long
            if (bundle.containsKey("applicationId")) {
                __applicationId = bundle.getLong("applicationId")
            } else {
                __applicationId = -1L
            }
            return RentPaymentFragmentArgs(__propertyId, __applicationId)
        }

    }
}
