/*
 * Reads this screen's navigation arguments out of a Bundle, the application id and its type name.
 * Both arguments are required. A missing key or a null type string raises IllegalArgumentException
 * rather than falling back to a default.
 */
package ae.mitevel.dari.features.companyresubmit

import android.os.Bundle
import androidx.navigation.NavArgs

data class FragmentResubmitContractArgs(
    val applicationID: Long,
    val applicationType: String
) : NavArgs {

    companion object {


        @JvmStatic
        fun fromBundle(bundle: Bundle): FragmentResubmitContractArgs {
            // Sets the class loader on the bundle before any value is read from it.
            bundle.classLoader = FragmentResubmitContractArgs::class.java.classLoader
            val __applicationID: Long
            // The containsKey check is needed because getLong returns 0 for a missing key, which
            // would look like a real id.
            if (bundle.containsKey("applicationID")) {
                __applicationID = bundle.getLong("applicationID")
            } else {
                throw IllegalArgumentException("Required argument \"applicationID\" is missing and does not have an android:defaultValue")
            }
            val __applicationType: String?
            if (bundle.containsKey("applicationType")) {
                __applicationType = bundle.getString("applicationType")
                // The key can be present with a null value, so presence alone does not make the
                // string usable.
                if (__applicationType == null) {
                    throw IllegalArgumentException("Argument \"applicationType\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"applicationType\" is missing and does not have an android:defaultValue")
            }
            return FragmentResubmitContractArgs(__applicationID, __applicationType)
        }
    }


}
