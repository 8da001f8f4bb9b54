/*
 * Offers the single navigation action from the success screen, which toMain wraps as directions
 * with no arguments.
 */
package ae.mitevel.dari.features.application.valuationCertificate.success

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections

class ValuationCertificateSuccessFragmentDirections private constructor() {
  companion object {
    fun toMain(): NavDirections = ActionOnlyNavDirections(2131363458)
  }
}
