/*
 * Builds the screen's two required arguments from a Bundle. It throws IllegalArgumentException
 * when either key is absent or the string is null.
 */
package ae.mitevel.dari.features.application.drc.registerDisputeFlow.property

import android.os.Bundle
import androidx.navigation.NavArgs

data class AddPropertyManuallyFragmentArgs(
    val applicationId: Long,
    val applicationNumber: String
) : NavArgs {
    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): AddPropertyManuallyFragmentArgs {
            // Sets the loader before any read so values unparcel with this class's class loader.
            bundle.classLoader = AddPropertyManuallyFragmentArgs::class.java.classLoader
            val __applicationId : Long
            // The check is needed because getLong returns 0 for a missing key, which would pass
            // silently as an id.
            if (bundle.containsKey("applicationId")) {
                __applicationId = bundle.getLong("applicationId")
            } else {
                throw IllegalArgumentException("Required argument \"applicationId\" is missing and does not have an android:defaultValue")
            }
            val __applicationNumber : String?
            if (bundle.containsKey("applicationNumber")) {
                __applicationNumber = bundle.getString("applicationNumber")
                // A present key holding null is rejected with its own message, distinct from a
                // missing key.
                if (__applicationNumber == null) {
                    throw IllegalArgumentException("Argument \"applicationNumber\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"applicationNumber\" is missing and does not have an android:defaultValue")
            }
            return AddPropertyManuallyFragmentArgs(__applicationId, __applicationNumber)
        }
    }
}
