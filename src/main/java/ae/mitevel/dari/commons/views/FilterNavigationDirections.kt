/*
 * Returns directions that carry only the navigateToMainFilter action id and no arguments, using
 * ActionOnlyNavDirections.
 */
package ae.mitevel.dari.commons.views

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections

class FilterNavigationDirections private constructor() {
    companion object {
        fun navigateToMainFilter(): NavDirections = ActionOnlyNavDirections(R.id.navigateToMainFilter)
    }
}
