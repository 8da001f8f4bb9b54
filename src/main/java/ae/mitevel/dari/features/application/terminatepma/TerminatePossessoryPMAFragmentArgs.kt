/*
 * Reads this screen's navigation arguments from a Bundle. Each key is optional, and a missing key
 * falls back to the constructor's default: -1 for the two ids and false for the flag. For example,
 * a bundle holding only contractId 42 yields applicationId -1, contractId 42 and isShowSuccessOnly
 * false.
 */
package ae.mitevel.dari.features.application.terminatepma

import android.os.Bundle

import androidx.navigation.NavArgs

data class TerminatePossessoryPMAFragmentArgs(
    val applicationId: Long = -1L,
    val contractId: Long = -1L,
    val isShowSuccessOnly: Boolean = false
) : NavArgs {
    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): TerminatePossessoryPMAFragmentArgs {
            // The bundle's class loader is set before any read, as is usual for a Bundle whose
            // contents may need unmarshalling.
            bundle.classLoader = TerminatePossessoryPMAFragmentArgs::class.java.classLoader
            val __applicationId : Long
            if (bundle.containsKey("applicationId")) {
                __applicationId = bundle.getLong("applicationId")
            } else {
                __applicationId = -1L
            }
            val __contractId : Long
            if (bundle.containsKey("contractId")) {
                __contractId = bundle.getLong("contractId")
            } else {
                __contractId = -1L
            }
            val __isShowSuccessOnly : Boolean
            if (bundle.containsKey("isShowSuccessOnly")) {
                __isShowSuccessOnly = bundle.getBoolean("isShowSuccessOnly")
            } else {
                __isShowSuccessOnly = false
            }
            return TerminatePossessoryPMAFragmentArgs(__applicationId, __contractId, __isShowSuccessOnly)
        }
    }
}
