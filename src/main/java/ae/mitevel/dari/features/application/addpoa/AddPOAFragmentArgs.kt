/*
 * Reads this screen's navigation arguments from a Bundle. applicationId is optional and falls back
 * to -1L when its key is absent.
 */
package ae.mitevel.dari.features.application.addpoa

import android.os.Bundle

import androidx.navigation.NavArgs

data class AddPOAFragmentArgs(val applicationId: Long = -1L) : NavArgs {

    @Suppress("CyclomaticComplexMethod", "MagicNumber", "LongMethod")
    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): AddPOAFragmentArgs {
            bundle.classLoader = AddPOAFragmentArgs::class.java.classLoader
            // containsKey is checked first, so a missing key yields -1L instead of the 0L that
            // getLong returns by default.
            val __applicationId : Long = if (bundle.containsKey("applicationId")) {
                bundle.getLong("applicationId")
            } else {
                -1L
            }
            return AddPOAFragmentArgs(__applicationId)
        }
    }

}
