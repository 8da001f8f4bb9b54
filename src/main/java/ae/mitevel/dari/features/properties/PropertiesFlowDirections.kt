/*
 * Packages the arguments for two navigation actions of the property flow so that a navigation
 * controller can read them as an action id and a Bundle. ActionOpenPropertyList carries the
 * options for a property list, and ActionHomePropertyDetails carries one property's id and types.
 * Each class writes its fields into a fresh Bundle under keys that match the property names. The
 * companion factory builds the list action with the same defaults as its constructor. Equality,
 * hashing and toString are written out by hand, with array fields treated separately.
 */
package ae.mitevel.dari.features.properties

import ae.mitevel.dari.core.local.entity.filter.FilterPreSelection
import ae.mitevel.dari.core.local.entity.property.PropertySystemType
import ae.mitevel.dari.core.local.entity.property.PropertyType
import ae.mitevel.dari.core.local.entity.services.ServiceType
import ae.mitevel.dari.features.properties.list.PropertyListOpenMode
import android.annotation.SuppressLint
import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import java.io.Serializable

class PropertiesFlowDirections {
  
  /**
   * The defaults let callers pass only what differs. A propertyId or applicationId of -1 is the
   * value used when the caller gives none.
   */
  class ActionOpenPropertyList(
    val openMode: PropertyListOpenMode = PropertyListOpenMode.OPEN_DETAILS,
    val systemType: PropertySystemType = PropertySystemType.ELMS,
    val serviceType: ServiceType = ServiceType.UNKNOWN,
    val selectedProperties: LongArray? = null,
    val propertyId: Long = -1,
    val buildingRegistrationNumber: String? = null,
    val preSelectedFilters: Array<FilterPreSelection>? = null,
    val applicationId: Long = -1,
  ) : NavDirections {
    
    /**
     * The navigation graph resolves this id when the action is passed to navigate.
     */
    override val actionId: Int = R.id.actionOpenPropertyList
    
    override val arguments: Bundle
      @SuppressLint("RestrictedApi")
      get() {
        // A new Bundle is built on every read of arguments, so changing it does not affect this
        // object.
        val result = Bundle()
        // The type check chooses how the value is stored: Parcelable is tried first, then
        // Serializable. If the type is neither, the openMode key is left out and no error is
        // raised; the same applies to systemType and serviceType below.
        if (Parcelable::class.java.isAssignableFrom(PropertyListOpenMode::class.java)) {
          result.putParcelable("openMode", this.openMode as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(PropertyListOpenMode::class.java)) {
          result.putSerializable("openMode", this.openMode as Serializable)
        }
        if (Parcelable::class.java.isAssignableFrom(PropertySystemType::class.java)) {
          result.putParcelable("systemType", this.systemType as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(PropertySystemType::class.java)) {
          result.putSerializable("systemType", this.systemType as Serializable)
        }
        if (Parcelable::class.java.isAssignableFrom(ServiceType::class.java)) {
          result.putParcelable("serviceType", this.serviceType as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(ServiceType::class.java)) {
          result.putSerializable("serviceType", this.serviceType as Serializable)
        }
        // A null array is stored as a null value under its key, so the key is always present.
        result.putLongArray("selectedProperties", this.selectedProperties)
        result.putLong("propertyId", this.propertyId)
        result.putString("buildingRegistrationNumber", this.buildingRegistrationNumber)
        // The filter array is written as an array of Parcelables, or as null when absent.
        result.putParcelableArray("preSelectedFilters", this.preSelectedFilters)
        result.putLong("applicationId", this.applicationId)
        return result
      }
    
    override fun equals(other: Any?): Boolean {
      if (this === other) return true
      if (other !is ActionOpenPropertyList) return false
      if (this.openMode != other.openMode) return false
      if (this.systemType != other.systemType) return false
      if (this.serviceType != other.serviceType) return false
      if (this.selectedProperties != other.selectedProperties) return false
      if (this.propertyId != other.propertyId) return false
      if (this.buildingRegistrationNumber != other.buildingRegistrationNumber) return false
      if (this.preSelectedFilters != other.preSelectedFilters) return false
      if (this.applicationId != other.applicationId) return false
      return true
    }
    
    /**
     * Each field is folded in with the multiplier 31, so field order affects the result. The
     * arrays are hashed by their contents, and a null array adds 0.
     */
    override fun hashCode(): Int {
      var result = openMode.hashCode()
      result = 31 * result + systemType.hashCode()
      result = 31 * result + serviceType.hashCode()
      result = 31 * result + (selectedProperties?.let{ java.util.Arrays.hashCode(it) } ?: 0)
      // Long.hashCode XORs the high and low halves. For the default of -1L, the halves 0xFFFFFFFF
      // and 0xFFFFFFFF cancel, so the default propertyId hashes to 0.
      result = 31 * result + (propertyId.hashCode())
      result = 31 * result + (buildingRegistrationNumber?.hashCode() ?: 0)
      result = 31 * result + (preSelectedFilters?.let{ java.util.Arrays.hashCode(it) } ?: 0)
      result = 31 * result + (applicationId.hashCode())
      return result
    }
    
    /**
     * Arrays.toString prints the array contents, or "null" for an absent array, rather than an
     * object reference.
     */
    override fun toString(): String =
        "ActionOpenPropertyList(openMode=$openMode, systemType=$systemType, serviceType=$serviceType, selectedProperties=${java.util.Arrays.toString(selectedProperties)}, propertyId=$propertyId, buildingRegistrationNumber=$buildingRegistrationNumber, preSelectedFilters=${java.util.Arrays.toString(preSelectedFilters)}, applicationId=$applicationId)"
  }

  /**
   * propertyID and systemType have no defaults and must be given, while propertyType falls back to
   * ALL.
   */
  class ActionHomePropertyDetails(
    val propertyID: Long,
    val systemType: PropertySystemType,
    val propertyType: PropertyType = PropertyType.ALL,
  ) : NavDirections {
    
    override val actionId: Int = R.id.actionHomePropertyDetails
    
    override val arguments: Bundle
      @SuppressLint("RestrictedApi")
      get() {
        val result = Bundle()
        result.putLong("propertyID", this.propertyID)
        // Unlike the list action, a systemType that is neither Parcelable nor Serializable throws
        // here when arguments is read, not when the object is built.
        if (Parcelable::class.java.isAssignableFrom(PropertySystemType::class.java)) {
          result.putParcelable("systemType", this.systemType as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(PropertySystemType::class.java)) {
          result.putSerializable("systemType", this.systemType as Serializable)
        } else {
          throw UnsupportedOperationException(PropertySystemType::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        // This branch has no else, so a propertyType of an unsupported type is left out of the
        // Bundle without an error.
        if (Parcelable::class.java.isAssignableFrom(PropertyType::class.java)) {
          result.putParcelable("propertyType", this.propertyType as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(PropertyType::class.java)) {
          result.putSerializable("propertyType", this.propertyType as Serializable)
        }
        return result
      }
    
    override fun equals(other: Any?): Boolean {
      if (this === other) return true
      if (other !is ActionHomePropertyDetails) return false
      if (this.propertyID != other.propertyID) return false
      if (this.systemType != other.systemType) return false
      if (this.propertyType != other.propertyType) return false
      return true
    }
    
    override fun hashCode(): Int {
      var result = propertyID.hashCode()
      result = 31 * result + systemType.hashCode()
      result = 31 * result + propertyType.hashCode()
      return result
    }
    
    override fun toString(): String =
        "ActionHomePropertyDetails(propertyID=$propertyID, systemType=$systemType, propertyType=$propertyType)"
  }

  companion object {
    /**
     * The return type is declared as NavDirections, so callers see only the action id and
     * arguments. The -1L defaults match the constructor's -1, which Kotlin widens to Long.
     */
    fun actionOpenPropertyList(
      openMode: PropertyListOpenMode = PropertyListOpenMode.OPEN_DETAILS,
      systemType: PropertySystemType = PropertySystemType.ELMS,
      serviceType: ServiceType = ServiceType.UNKNOWN,
      selectedProperties: LongArray? = null,
      propertyId: Long = -1L,
      buildingRegistrationNumber: String? = null,
      preSelectedFilters: Array<FilterPreSelection>? = null,
      applicationId: Long = -1L,
    ): NavDirections = ActionOpenPropertyList(openMode, systemType, serviceType, selectedProperties, propertyId,
        buildingRegistrationNumber, preSelectedFilters, applicationId)
  }
}
