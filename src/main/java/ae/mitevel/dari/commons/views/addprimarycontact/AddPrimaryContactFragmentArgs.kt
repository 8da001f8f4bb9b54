/*
 * Holds the four navigation arguments for the add-primary-contact screen and rebuilds them from a
 * Bundle. fromBundle reads each key only when it is present and otherwise falls back to the same
 * default the constructor declares. A missing key and an omitted argument therefore produce equal
 * objects.
 */
package ae.mitevel.dari.commons.views.addprimarycontact

import android.os.Bundle
import androidx.navigation.NavArgs

data class AddPrimaryContactFragmentArgs(

    val applicationId: Long = -1L,
    val emirateId: String? = null,
    val unifiedNumber: String? = null,
    val licenseNumber: String? = null
) : NavArgs {
    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): AddPrimaryContactFragmentArgs {
            // Points the bundle at this class's loader before any read, so values unparceled from
            // it resolve against the app's classes.
            bundle.classLoader = AddPrimaryContactFragmentArgs::class.java.classLoader
            val __applicationId: Long
            // The containsKey guard matters because getLong returns 0 for a missing key, not the
            // -1 default that stands for no application.
            if (bundle.containsKey("applicationId")) {
                __applicationId = bundle.getLong("applicationId")
            } else {
                __applicationId = -1L
            }
            val __emirateId: String?
            if (bundle.containsKey("emirateId")) {
                __emirateId = bundle.getString("emirateId")
            } else {
                __emirateId = null
            }
            val __unifiedNumber: String?
            if (bundle.containsKey("unifiedNumber")) {
                __unifiedNumber = bundle.getString("unifiedNumber")
            } else {
                __unifiedNumber = null
            }
            val __licenseNumber: String?
            if (bundle.containsKey("licenseNumber")) {
                __licenseNumber = bundle.getString("licenseNumber")
            } else {
                __licenseNumber = null
            }
            return AddPrimaryContactFragmentArgs(
                __applicationId,
                __emirateId,
                __unifiedNumber,
                __licenseNumber
            )
        }
    }
}
