/*
 * Reads this screen's navigation arguments from a Bundle. Both tenant names are required and must
 * be non-null, while the application id falls back to -1 when absent.
 */
package ae.mitevel.dari.features.etisalat.selection

import android.os.Bundle

import androidx.navigation.NavArgs

data class EtisalatSelectionFragmentArgs(
    val tenantNameEn: String,
    val tenantNameAr: String,
    val applicationId: Long = -1
) : NavArgs {
    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): EtisalatSelectionFragmentArgs {
            // Sets the class loader on the bundle before any value is read from it.
            bundle.setClassLoader(EtisalatSelectionFragmentArgs::class.java.classLoader)
            val tenantNameEn : String
            // A missing key and a key present with a null value both throw
            // IllegalArgumentException, each with its own message.
            if (bundle.containsKey("tenantNameEn")) {
                tenantNameEn = bundle.getString("tenantNameEn") ?:
                        throw IllegalArgumentException("Argument \"tenantNameEn\" is marked as non-null but was passed a null value.")
            } else {
                throw IllegalArgumentException("Required argument \"tenantNameEn\" is missing and does not have an android:defaultValue")
            }
            val tenantNameAr : String
            if (bundle.containsKey("tenantNameAr")) {
                tenantNameAr = bundle.getString("tenantNameAr") ?:
                        throw IllegalArgumentException("Argument \"tenantNameAr\" is marked as non-null but was passed a null value.")
            } else {
                throw IllegalArgumentException("Required argument \"tenantNameAr\" is missing and does not have an android:defaultValue")
            }
            // Only key presence is checked. For example, a bundle without applicationId yields -1,
            // matching the constructor default.
            val applicationID : Long = if (bundle.containsKey("applicationId")) bundle.getLong("applicationId") else -1

            return EtisalatSelectionFragmentArgs(
                tenantNameEn,
                tenantNameAr,
                applicationID
            )
        }
    }
}
