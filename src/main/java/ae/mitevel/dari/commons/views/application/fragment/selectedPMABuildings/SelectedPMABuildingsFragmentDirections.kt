/*
 * Builds the navigation action to the selected-buildings list by passing both ids to
 * PmaSelectedBuildingsListDirections.
 */
package ae.mitevel.dari.commons.views.application.fragment.selectedPMABuildings

import ae.mitevel.dari.commons.views.PmaSelectedBuildingsListDirections

import androidx.navigation.NavDirections

class SelectedPMABuildingsFragmentDirections {
    companion object {
        /**
         * contractId defaults to -1L, the same value the args use when it is absent.
         */
        fun openPmaSelectedBuildingsList(applicationId: Long, contractId: Long = -1L): NavDirections {
            return PmaSelectedBuildingsListDirections.openPmaSelectedBuildingsList(applicationId, contractId)
        }
    }
}
