/*
 * Rebuilds the company details screen's navigation arguments from a Bundle. Both the license
 * number and the license source id are required, and a missing or null value raises
 * IllegalArgumentException at once.
 */
package ae.mitevel.dari.features.myprofile.companyDetails

import android.os.Bundle

import androidx.navigation.NavArgs

import kotlin.jvm.JvmStatic

data class CompanyDetailsFragmentArgs(
    val licenseNumber: String,
    val licenseSourceId: Long,
) : NavArgs {
    companion object {
        @Suppress("UNCHECKED_CAST")
        @JvmStatic
        fun fromBundle(bundle: Bundle): CompanyDetailsFragmentArgs {
            // The class loader is set before any read so the bundle can unpack its contents with
            // this module's classes.
            bundle.classLoader = CompanyDetailsFragmentArgs::class.java.classLoader
            val __licenseNumber : String?
            if (bundle.containsKey("licenseNumber")) {
                __licenseNumber = bundle.getString("licenseNumber")
                // A key that is present but holds null is rejected just like a missing key, which
                // keeps licenseNumber non-null.
                if (__licenseNumber == null) {
                    throw IllegalArgumentException("Argument \"licenseNumber\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"licenseNumber\" is missing and does not have an android:defaultValue")
            }
            val __licenseSourceId : Long?
            if (bundle.containsKey("licenseSourceId")) {
                // getLong never returns null, so only the key's presence is checked, and a stored
                // 0 passes.
                __licenseSourceId = bundle.getLong("licenseSourceId")
            } else {
                throw IllegalArgumentException("Required argument \"licenseSourceId\" is missing and does not have an android:defaultValue")
            }
            return CompanyDetailsFragmentArgs(__licenseNumber, __licenseSourceId)
        }
    }
}
