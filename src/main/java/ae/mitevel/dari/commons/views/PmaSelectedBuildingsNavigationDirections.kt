/*
 * Passes an optional array of PropertyEntity items to the open_pma_selected_buildings_details
 * destination through putParcelableArray, which only accepts the array if PropertyEntity is
 * Parcelable. equals, hashCode and toString compare, hash and print the array by content.
 */
package ae.mitevel.dari.commons.views

import ae.mitevel.dari.core.local.entity.property.PropertyEntity
import android.os.Bundle
import androidx.navigation.NavDirections

class PmaSelectedBuildingsNavigationDirections private constructor() {
    
    data class OpenPmaSelectedBuildingsDetails(
        val selectedProperties: Array<PropertyEntity>?,
    ) : NavDirections {
        override val actionId = R.id.open_pma_selected_buildings_details
        override val arguments: Bundle
            get() {
                val result = Bundle()
                // A null array is stored as a null value under selectedProperties, so the key is
                // present in both cases.
                result.putParcelableArray("selectedProperties", this.selectedProperties)
                return result
            }
        
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is OpenPmaSelectedBuildingsDetails) return false
            
            // The selectedProperties array is compared by content
            if (!selectedProperties.contentEquals(other.selectedProperties)) return false
            
            return true
        }
        
        override fun hashCode(): Int {
            // The null-safe content hash gives 0 for a null array, and equals treats two null
            // arrays as equal, which keeps the two methods consistent.
            return selectedProperties.contentHashCode()
        }
        
        override fun toString(): String {
            return "OpenPmaSelectedBuildingsDetails(selectedProperties=${selectedProperties.contentToString()})"
        }
    }

    companion object {
        fun openPmaSelectedBuildingsDetails(selectedProperties: Array<PropertyEntity>?):
                NavDirections = OpenPmaSelectedBuildingsDetails(selectedProperties)
    }
}
