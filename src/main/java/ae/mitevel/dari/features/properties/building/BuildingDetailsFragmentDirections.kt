/*
 * Describes the single navigation route from building details to property details as a
 * NavDirections object that carries an action id and an argument Bundle. The outer class cannot be
 * instantiated, so callers go through the companion factory. When no propertyType is given, it
 * defaults to PropertyType.ALL.
 */
package ae.mitevel.dari.features.properties.building

import ae.mitevel.dari.features.properties.R

import ae.mitevel.dari.core.local.entity.property.PropertySystemType
import ae.mitevel.dari.core.local.entity.property.PropertyType
import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import java.io.Serializable

class BuildingDetailsFragmentDirections private constructor() {
  data class ActionFromBuildingDetailsToFragmentPropertyDetails(
    val propertyID: Long,
    val systemType: PropertySystemType,
    val propertyType: PropertyType = PropertyType.ALL
  ) : NavDirections {
    override val actionId: Int = R.id.action_from_buildingDetails_to_fragmentPropertyDetails

    override val arguments: Bundle
      get() {
        // A new Bundle is built on every read of arguments, so changes made to a returned Bundle
        // do not carry over to later reads.
        val result = Bundle()
        result.putLong("propertyID", this.propertyID)
        // Parcelable is tried before Serializable, so a type that implements both is stored as
        // Parcelable. A type that implements neither throws here.
        if (Parcelable::class.java.isAssignableFrom(PropertySystemType::class.java)) {
          result.putParcelable("systemType", this.systemType as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(PropertySystemType::class.java)) {
          result.putSerializable("systemType", this.systemType as Serializable)
        } else {
          throw UnsupportedOperationException(PropertySystemType::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
        }
        // Unlike systemType, a PropertyType that is neither Parcelable nor Serializable is left
        // out of the Bundle without an error.
        if (Parcelable::class.java.isAssignableFrom(PropertyType::class.java)) {
          result.putParcelable("propertyType", this.propertyType as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(PropertyType::class.java)) {
          result.putSerializable("propertyType", this.propertyType as Serializable)
        }
        return result
      }
  }

  companion object {
    fun actionFromBuildingDetailsToFragmentPropertyDetails(
      propertyID: Long,
      systemType: PropertySystemType,
      propertyType: PropertyType = PropertyType.ALL
    ): NavDirections = ActionFromBuildingDetailsToFragmentPropertyDetails(propertyID, systemType, propertyType)
  }
}
