/*
 * Reads this screen's navigation arguments from a Bundle. propertyId is required, and a bundle
 * without it throws IllegalArgumentException. applicationId falls back to -1 when it is absent.
 */
package ae.mitevel.dari.features.application.mortgage.release.propertydetails

import android.os.Bundle
import androidx.navigation.NavArgs

data class MortgagePropertyDetailsFragmentArgs(
    val propertyId: Long,
    val applicationId: Long = -1L
) : NavArgs {

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): MortgagePropertyDetailsFragmentArgs {
            // The class loader is set before reading so that the bundle unparcels its values with
            // this class's loader.
            bundle.classLoader = MortgagePropertyDetailsFragmentArgs::class.java.classLoader
            val propertyId: Long
            if (bundle.containsKey("propertyId")) {
                propertyId = bundle.getLong("propertyId")
            } else {
                throw IllegalArgumentException("Required argument \"propertyId\" is missing and does not have an android:defaultValue")
            }
            val applicationId: Long =
                if (bundle.containsKey("applicationId")) bundle.getLong("applicationId") else -1L

            return MortgagePropertyDetailsFragmentArgs(propertyId, applicationId)
        }
    }
}
