/*
 * Wraps an application id and a contract id for the open_pma_selected_buildings_list action, and
 * stores both as longs in the Bundle.
 */
package ae.mitevel.dari.commons.views

import android.os.Bundle
import androidx.navigation.NavDirections

class PmaSelectedBuildingsListDirections private constructor() {
    
    /**
     * Either id left out by the caller arrives as -1L, so the receiving side always finds both
     * keys present.
     */
    data class OpenPmaSelectedBuildingsList(
        val applicationId: Long = -1L,
        val contractId: Long = -1L,
    ) : NavDirections {
        override val actionId = R.id.open_pma_selected_buildings_list
        override val arguments: Bundle
            get() {
                val result = Bundle()
                result.putLong("applicationId", this.applicationId)
                result.putLong("contractId", this.contractId)
                return result
            }
    }

    companion object {
        fun openPmaSelectedBuildingsList(applicationId: Long = -1L, contractId: Long = -1L):
                NavDirections = OpenPmaSelectedBuildingsList(applicationId, contractId)
    }
}
