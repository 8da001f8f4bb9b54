/*
 * Builds a navigation action for the long lease musataha flow, packing an application id and a
 * property id into a Bundle. Callers use the companion factory, and either id defaults to -1 when
 * omitted.
 */
package ae.mitevel.dari.features.application.longleasemusataha

import android.os.Bundle
import androidx.navigation.NavDirections

class LongLeaseMusatahaFlowDirections private constructor() {
  public data class StartLongLeaseMusataha(
    public val applicationId: Long = -1,
    public val propertyId: Long = -1
  ) : NavDirections {
    override val actionId: Int get() = R.id.startLongLeaseMusataha

    /**
     * A new Bundle is built on every read, under the keys "applicationId" and "propertyId".
     */
    override val arguments: Bundle get() {
      val result = Bundle()
      result.putLong("applicationId", this.applicationId)
      result.putLong("propertyId", this.propertyId)
      return result
    }
  }

  public companion object {
    /**
     * Generates Java overloads so Java callers can leave out trailing arguments and get the -1
     * defaults.
     */
    @JvmOverloads
    public fun startLongLeaseMusataha(applicationId: Long = -1, propertyId: Long = -1):
        NavDirections = StartLongLeaseMusataha(applicationId, propertyId)
  }
}
