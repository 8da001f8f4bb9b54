/*
 * Wraps a title and a cta string in OpenAddParty, so that navigating with the open_add_party
 * action passes both strings in a Bundle under the keys title and cta.
 */
package ae.mitevel.dari.commons.views

import android.os.Bundle
import androidx.navigation.NavDirections

class AddPartyFlowDirections private constructor() {
    
    data class OpenAddParty(
        val title: String,
        val cta: String,
    ) : NavDirections {
        override val actionId = R.id.open_add_party
        override val arguments: Bundle
            get() {
                val result = Bundle()
                result.putString("title", this.title)
                result.putString("cta", this.cta)
                return result
            }
    }

    companion object {
        fun openAddParty(title: String, cta: String): NavDirections = OpenAddParty(title, cta)
    }
}
