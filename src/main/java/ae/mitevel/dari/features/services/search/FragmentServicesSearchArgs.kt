/*
 * Reads this screen's navigation arguments from a Bundle; "services" becomes a Service array, or
 * null when the key is absent.
 */
package ae.mitevel.dari.features.services.search

import ae.mitevel.dari.commons.ui.model.Service

import android.os.Bundle

import androidx.navigation.NavArgs

data class FragmentServicesSearchArgs(
    val services: Array<Service>? = null
) : NavArgs {
    companion object {
        @JvmStatic

        fun fromBundle(bundle: Bundle): FragmentServicesSearchArgs {
            // The bundle is given this class's loader so it can rebuild Service parcels.
            bundle.setClassLoader(FragmentServicesSearchArgs::class.java.classLoader)
            val __services : Array<Service>?
            if (bundle.containsKey("services")) {
                // Each parcelable is cast one by one into a typed array
                @Suppress("DEPRECATION")
                __services = bundle.getParcelableArray("services")?.map { it as Service }?.toTypedArray()
            } else {
                __services = null
            }
            return FragmentServicesSearchArgs(
                    services = __services
            )
        }
    }
}
