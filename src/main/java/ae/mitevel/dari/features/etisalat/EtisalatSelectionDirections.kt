/*
 * Navigation directions for opening the Etisalat selection destination, carrying both tenant names
 * and an application id as Bundle arguments.
 */
package ae.mitevel.dari.features.etisalat

import android.os.Bundle

import androidx.navigation.NavDirections

class EtisalatSelectionDirections private constructor() {
  data class OpenEtisalatSelection(
    public val tenantNameEn: String,
    public val tenantNameAr: String,
    public val applicationId: Long = -1L
  ) : NavDirections {
    public override val actionId: Int = R.id.open_etisalat_selection

    public override val arguments: Bundle
      get() {
        val result = Bundle()
        result.putString("tenantNameEn", this.tenantNameEn)
        result.putString("tenantNameAr", this.tenantNameAr)
        result.putLong("applicationId", this.applicationId)
        return result
      }
  }

  public companion object {
    /**
     * Returns the same data class, typed as NavDirections.
     */
    public fun openEtisalatSelection(
      tenantNameEn: String,
      tenantNameAr: String,
      applicationId: Long = -1L
    ): NavDirections = OpenEtisalatSelection(tenantNameEn, tenantNameAr, applicationId)
  }
}
