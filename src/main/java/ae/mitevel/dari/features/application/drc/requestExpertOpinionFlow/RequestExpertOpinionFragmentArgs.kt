/*
 * Holds the applicationId navigation argument, which defaults to -1 when not supplied.
 */
package ae.mitevel.dari.features.application.drc.requestExpertOpinionFlow

import android.os.Bundle

import androidx.navigation.NavArgs

data class RequestExpertOpinionFragmentArgs(
	val applicationId: Long = -1
) : NavArgs {
    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): RequestExpertOpinionFragmentArgs {
            // Sets the class loader before reading, so values stored in the bundle resolve against
            // this app's classes.
            bundle.classLoader = RequestExpertOpinionFragmentArgs::class.java.classLoader
            val __applicationId : Long
            // A missing key yields -1L, so callers must treat -1 as no application.
            if (bundle.containsKey("applicationId")) {
                __applicationId = bundle.getLong("applicationId")
            } else {
            __applicationId = -1L
            }
            return RequestExpertOpinionFragmentArgs(__applicationId)
        }
    }
}
