package ae.mitevel.dari.features.application.addcompany.success

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections

/**
 * Not instantiable. Directions come only from the companion factories.
 */
class AddCompanySuccessFragmentDirections private constructor() {
    companion object {
        // Raw navigation action ids from the generated resources.
        fun actionAddCompanySuccessFragmentToManageCompaniesFragment(): NavDirections =
            ActionOnlyNavDirections(2131363460)

        /**
         * Taken after an edit, back to the company details screen.
         */
        fun actionAddCompanySuccessFragmentToManageCompanyDetailsFragment(): NavDirections =
            ActionOnlyNavDirections(2131363461)
    }
}
