/*
 * Holds the Party to edit and hands it to the open_edit_party destination under the key party.
 * Instances are created through openEditParty in the companion object.
 */
package ae.mitevel.dari.commons.views

import ae.mitevel.dari.core.local.entity.Party
import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import java.io.Serializable

class EditPartyFlowDirections private constructor() {
    
    data class OpenEditParty(
        val party: Party,
    ) : NavDirections {
        override val actionId = R.id.open_edit_party
        override val arguments: Bundle
            get() {
                val result = Bundle()
                // Parcelable is tried first, then Serializable. The check runs on the Party class
                // itself, so if Party implements neither interface, every read of arguments throws
                // UnsupportedOperationException, and the navigation never receives a Bundle.
                if (Parcelable::class.java.isAssignableFrom(Party::class.java)) {
                    result.putParcelable("party", this.party as Parcelable)
                } else if (Serializable::class.java.isAssignableFrom(Party::class.java)) {
                    result.putSerializable("party", this.party as Serializable)
                } else {
                    throw UnsupportedOperationException(Party::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum.")
                }
                return result
            }
    }

    companion object {
        fun openEditParty(party: Party): NavDirections = OpenEditParty(party)
    }
}
