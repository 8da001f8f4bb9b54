/*
 * Supplies the two argument-free navigation actions that leave the add-company success screen. The
 * private constructor leaves the companion functions as the only entry point, and each call
 * returns a new NavDirections for the caller to navigate with.
 */
package ae.mitevel.dari.features.application.addcompany.success

import ae.mitevel.dari.R
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections

class AddCompanySuccessFragmentDirections private constructor() {
    companion object {
        // Raw navigation action ids from the generated resources.
        fun actionAddCompanySuccessFragmentToManageCompaniesFragment(): NavDirections =
            ActionOnlyNavDirections(R.id.action_addCompanySuccessFragment_to_manageCompaniesFragment)

        fun actionAddCompanySuccessFragmentToManageCompanyDetailsFragment(): NavDirections =
            ActionOnlyNavDirections(R.id.action_addCompanySuccessFragment_to_manageCompanyDetailsFragment)
    }
}
