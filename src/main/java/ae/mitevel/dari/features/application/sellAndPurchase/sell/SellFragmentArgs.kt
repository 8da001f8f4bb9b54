/*
 * Reads the sell screen's navigation arguments from a Bundle into an immutable value. propertyId,
 * municipalityId and applicationId each default to -1 when their key is missing.
 */
package ae.mitevel.dari.features.application.sellAndPurchase.sell

import android.os.Bundle

import androidx.navigation.NavArgs

import kotlin.jvm.JvmStatic

public data class SellFragmentArgs(
    public val propertyId: Long = -1L,
    public val municipalityId: Long = -1L,
    public val applicationId: Long = -1L,
) : NavArgs {
    public companion object {
        @JvmStatic
        public fun fromBundle(bundle: Bundle): SellFragmentArgs {
            // Sets this class's loader on the bundle before any values are read.
            bundle.setClassLoader(SellFragmentArgs::class.java.classLoader)
            val __propertyId : Long
            // containsKey is checked because getLong returns 0 for a missing key, which would
            // differ from the -1 default.
            if (bundle.containsKey("propertyId")) {
                __propertyId = bundle.getLong("propertyId")
            } else {
                __propertyId = -1L
            }
            val __municipalityId : Long
            if (bundle.containsKey("municipalityId")) {
                __municipalityId = bundle.getLong("municipalityId")
            } else {
                __municipalityId = -1L
            }
            val __applicationId : Long
            if (bundle.containsKey("applicationId")) {
                __applicationId = bundle.getLong("applicationId")
            } else {
                __applicationId = -1L
            }
            return SellFragmentArgs(__propertyId, __municipalityId, __applicationId)
        }
    }
}
