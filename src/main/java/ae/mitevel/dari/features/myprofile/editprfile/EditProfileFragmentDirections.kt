/*
 * Navigation directions from the edit-profile screen to company details, carrying the licence
 * number and licence source id.
 */
package ae.mitevel.dari.features.myprofile.editprfile

import android.os.Bundle
import androidx.navigation.NavDirections

class EditProfileFragmentDirections private constructor() {
  public data class ActionEditProfileFragmentToCompanyDetailsFragment(
    public val licenseNumber: String,
    public val licenseSourceId: Long,
  ) : NavDirections {
    public override val actionId: Int =
        ae.mitevel.dari.features.profile.R.id.action_editProfileFragment_to_companyDetailsFragment

    /**
     * A fresh Bundle is built on each read, and its keys must match the argument names declared
     * for the destination.
     */
    public override val arguments: Bundle
      get() {
        val result = Bundle()
        result.putString("licenseNumber", this.licenseNumber)
        result.putLong("licenseSourceId", this.licenseSourceId)
        return result
      }
  }

  public companion object {
    public fun actionEditProfileFragmentToCompanyDetailsFragment(licenseNumber: String, licenseSourceId: Long): NavDirections =
        ActionEditProfileFragmentToCompanyDetailsFragment(licenseNumber, licenseSourceId)
  }
}
