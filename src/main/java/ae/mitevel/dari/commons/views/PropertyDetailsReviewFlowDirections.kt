/*
 * Builds the navigation request for the openReviewDetails action, carrying a plot id, a
 * PropertySystemType and an optional application number. The companion factory is the only way to
 * build it. The arguments getter creates a fresh Bundle on every read, so later reads reflect the
 * same immutable fields.
 */
package ae.mitevel.dari.commons.views

import ae.mitevel.dari.core.local.entity.property.PropertySystemType
import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import java.io.Serializable

class PropertyDetailsReviewFlowDirections private constructor() {

  private data class OpenReviewDetails(
    val plotId: Long,
    val propertySystemType: PropertySystemType,
    val applicationNumber: String?
  ) : NavDirections {
    override val actionId: Int = R.id.openReviewDetails

    @Suppress("UNCHECKED_CAST")
    override val arguments: Bundle
            get() {
      val result = Bundle()
      // The plot id is stored as a primitive long, so it has no null case.
      result.putLong("plotId", this.plotId)
      // The branch depends on the declared PropertySystemType class and not on the value.
      // Parcelable wins over Serializable, and a type that is neither throws
      // UnsupportedOperationException when arguments is read.
      if (Parcelable::class.java.isAssignableFrom(PropertySystemType::class.java)) {
        result.putParcelable("propertySystemType", this.propertySystemType as Parcelable)
      } else if (Serializable::class.java.isAssignableFrom(PropertySystemType::class.java)) {
        result.putSerializable("propertySystemType", this.propertySystemType as Serializable)
      } else {
        throw UnsupportedOperationException(PropertySystemType::class.java.name +
            " must implement Parcelable or Serializable or must be an Enum.")
      }
      // A null applicationNumber is stored as a null entry under its key, not left out of the
      // Bundle.
      result.putString("applicationNumber", this.applicationNumber)
      return result
    }
  }

  companion object {
    fun openReviewDetails(
      plotId: Long,
      propertySystemType: PropertySystemType,
      applicationNumber: String?
    ): NavDirections = OpenReviewDetails(plotId, propertySystemType, applicationNumber)
  }
}
