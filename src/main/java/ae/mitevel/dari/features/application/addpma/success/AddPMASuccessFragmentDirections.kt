/*
 * Supplies the navigation action from the success screen to the main screen, which carries no
 * arguments; the private constructor leaves only the companion factory.
 */
package ae.mitevel.dari.features.application.addpma.success

import ae.mitevel.dari.features.application.addpma.R
import androidx.navigation.ActionOnlyNavDirections

class AddPMASuccessFragmentDirections private constructor() {

    companion object {
        fun actionAddPMASuccessFragmentToMainFragment() = ActionOnlyNavDirections(
            R.id.action_addPMASuccessFragment_to_mainFragment
        )
    }
}
