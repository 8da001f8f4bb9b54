/*
 * Builds the navigation action for the sell-property flow: the companion factory wraps three Long
 * ids, and reading arguments packs them into a Bundle under fixed keys.
 */
package ae.mitevel.dari.features.application.sellAndPurchase

import android.os.Bundle
import androidx.navigation.NavDirections

class SellAndPurchaseFlowDirections private constructor() {
  data class OpenSellPropertyFlow(
    public val propertyId: Long = -1L,
    public val municipalityId: Long = -1L,
    public val applicationId: Long = -1L
  ) : NavDirections {
    public override val actionId: Int = R.id.openSellPropertyFlow

    /**
     * A fresh Bundle is built on every read, and any id not passed stays -1, so
     * openSellPropertyFlow(propertyId = 5) yields municipalityId = -1 and applicationId = -1.
     */
    public override val arguments: Bundle
      get() {
        val result = Bundle()
        result.putLong("propertyId", this.propertyId)
        result.putLong("municipalityId", this.municipalityId)
        result.putLong("applicationId", this.applicationId)
        return result
      }
  }

  public companion object {
    public fun openSellPropertyFlow(
      propertyId: Long = -1L,
      municipalityId: Long = -1L,
      applicationId: Long = -1L
    ): NavDirections = OpenSellPropertyFlow(propertyId, municipalityId, applicationId)
  }
}
