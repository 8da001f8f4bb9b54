/*
 * Rebuilds the add-company screen's navigation arguments from a Bundle. Only applicationType is
 * required; each optional key that is missing gets the constructor's default.
 */
package ae.mitevel.dari.features.application.addcompany

import android.os.Bundle

import androidx.navigation.NavArgs

data class AddCompanyFragmentArgs(
    val applicationType: String,
    val licenseSourceId: Long = -1L,
    val licenseNumber: String? = null,
    val applicationId: Long = -1L
) : NavArgs {
    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): AddCompanyFragmentArgs {
            bundle.setClassLoader(AddCompanyFragmentArgs::class.java.classLoader)
            // The containsKey check matters because getLong returns 0 for a missing key, so
            // without it an absent id would read as 0 instead of -1.
            val licenseSourceId: Long =
                if (bundle.containsKey("licenseSourceId")) bundle.getLong("licenseSourceId") else -1L
            val licenseNumber: String? =
                if (bundle.containsKey("licenseNumber")) bundle.getString("licenseNumber") else null
            val applicationId: Long =
                if (bundle.containsKey("applicationId")) bundle.getLong("applicationId") else -1L
            // A missing key and a key that holds null are two separate failures, and each throws
            // IllegalArgumentException with its own message.
            if (!bundle.containsKey("applicationType")) {
                throw IllegalArgumentException("Required argument \"applicationType\" is missing and does not have an android:defaultValue")
            }
            val applicationType: String = bundle.getString("applicationType")
                ?: throw IllegalArgumentException("Argument \"applicationType\" is marked as non-null but was passed a null value.")
            return AddCompanyFragmentArgs(applicationType, licenseSourceId, licenseNumber, applicationId)
        }
    }
}
