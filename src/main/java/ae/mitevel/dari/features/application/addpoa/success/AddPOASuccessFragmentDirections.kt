/*
 * Gives the add-POA success screen its navigation action to the main screen, exposed only through
 * the companion object.
 */
package ae.mitevel.dari.features.application.addpoa.success

import ae.mitevel.dari.features.application.R

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections

class AddPOASuccessFragmentDirections private constructor() {

    companion object {
        fun actionGoToMain(): NavDirections = ActionOnlyNavDirections(R.id.action_go_to_main)
    }
}
