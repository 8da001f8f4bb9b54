/*
 * Reads this screen's navigation arguments from a Bundle, giving -1 for any id the bundle does not
 * contain.
 */
package ae.mitevel.dari.features.application.longleasemusataha

import android.os.Bundle

import androidx.navigation.NavArgs

/** Navigation arguments; a missing id defaults to -1. */
data class LongLeaseToMusatahaFragmentArgs(
    val applicationId: Long = -1,
    val propertyId: Long = -1,
) : NavArgs {
    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): LongLeaseToMusatahaFragmentArgs {
            bundle.classLoader = LongLeaseToMusatahaFragmentArgs::class.java.classLoader
            // containsKey is checked first so an absent key yields -1 rather than getLong's
            // default of 0. For example, an empty bundle gives applicationId -1 and propertyId -1.
            val applicationId: Long = if (bundle.containsKey("applicationId")) {
                bundle.getLong("applicationId")
            } else {
                -1L
            }
            val propertyId: Long = if (bundle.containsKey("propertyId")) {
                bundle.getLong("propertyId")
            } else {
                -1L
            }
            return LongLeaseToMusatahaFragmentArgs(applicationId, propertyId)
        }
    }
}
