/*
 * Sends a title and an array of UIParty items to the show_parties_list destination. The parties go
 * into the Bundle through putParcelableArray, which only accepts the array if UIParty is
 * Parcelable.
 */
package ae.mitevel.dari.commons.views

import ae.mitevel.dari.commons.views.application.fragment.UIParty
import android.os.Bundle
import androidx.navigation.NavDirections

class PartiesListDirections private constructor() {
    
    data class ShowPartiesList(
        val title: String,
        val parties: Array<UIParty>,
    ) : NavDirections {
        override val actionId = R.id.show_parties_list
        override val arguments: Bundle
            get() {
                val result = Bundle()
                result.putString("title", this.title)
                result.putParcelableArray("parties", this.parties)
                return result
            }
        
        /**
         * Without this override, two instances holding different arrays with equal elements would
         * not match, because the generated equals compares arrays by identity. Here the title is
         * compared first, then the parties element by element.
         */
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is ShowPartiesList) return false
            
            if (title != other.title) return false
            // The parties array is compared by content
            if (!parties.contentEquals(other.parties)) return false
            
            return true
        }
        
        override fun hashCode(): Int {
            var result = title.hashCode()
            // Follows the same field order as equals: the title hash times 31, plus the content
            // hash of the parties array.
            result = 31 * result + parties.contentHashCode()
            return result
        }
        
        override fun toString(): String {
            return "ShowPartiesList(title=$title, parties=${parties.contentToString()})"
        }
    }

    companion object {
        fun showPartiesList(title: String, parties: Array<UIParty>): NavDirections =
                ShowPartiesList(title, parties)
    }
}
