/*
 * Navigation arguments for the selected-buildings screen, rebuilt from a Bundle by fromBundle.
 */
package ae.mitevel.dari.commons.views.application.fragment.selectedPMABuildings

import android.os.Bundle

import androidx.navigation.NavArgs

data class SelectedPMABuildingsFragmentArgs (
    val applicationId: Long = -1,
    val contractId: Long = -1
): NavArgs {

    companion object {

        @JvmStatic
        fun fromBundle(bundle: Bundle): SelectedPMABuildingsFragmentArgs {
            // Sets the bundle's class loader before any value is read from it.
            bundle.classLoader = SelectedPMABuildingsFragmentArgs::class.java.classLoader
            // A missing key falls back to -1, the same as the constructor defaults, so a bundle
            // without contractId yields contractId -1.
            val result = SelectedPMABuildingsFragmentArgs(
                applicationId = if (bundle.containsKey("applicationId")) bundle.getLong("applicationId") else -1,
                contractId = if (bundle.containsKey("contractId")) bundle.getLong("contractId") else -1
            )
            return result
        }
    }
}
