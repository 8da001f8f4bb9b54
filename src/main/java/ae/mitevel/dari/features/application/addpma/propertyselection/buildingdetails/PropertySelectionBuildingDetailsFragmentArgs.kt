/*
 * Holds the navigation arguments for the building-details property selection screen as an
 * immutable value that implements the androidx NavArgs contract. fromBundle reads each key from a
 * Bundle, checks presence and nullability, and builds the instance, so it is the single entry
 * point from navigation data into this type. Required keys throw IllegalArgumentException when
 * absent, while selectedBuilding, applicationId and isViewOnly fall back to the same defaults the
 * constructor declares. equals, hashCode and toString are overridden so that the two array fields
 * behave by content rather than by reference.
 */
package ae.mitevel.dari.features.application.addpma.propertyselection.buildingdetails

import ae.mitevel.dari.commons.ui.model.BuildingDetails
import ae.mitevel.dari.core.local.entity.application.ApplicationType
import ae.mitevel.dari.core.local.entity.filter.FilterItem
import ae.mitevel.dari.core.local.entity.property.PropertyEntity
import ae.mitevel.dari.core.local.entity.property.PropertySystemType

import android.os.Bundle
import android.os.Parcelable

import androidx.navigation.NavArgs

import java.io.Serializable

/**
 * The first seven parameters have no default and must be supplied; selectedProperties is nullable,
 * but its key must still be present when read from a Bundle.
 */
public data class PropertySelectionBuildingDetailsFragmentArgs(
  public val propertyID: Long,
  public val buildingRegistrationNumber: String,
  public val selectedProperties: Array<PropertyEntity>?,
  public val applicationType: ApplicationType,
  public val applicationCurrentStepKey: String,
  public val propertySystemType: PropertySystemType,
  public val filters: Array<FilterItem>,
  public val selectedBuilding: BuildingDetails? = null,
  public val applicationId: Long = -1,
  public val isViewOnly: Boolean = false,
) : NavArgs {
  /**
   * A data class compares arrays by reference, so two args built from equal but separate arrays
   * would differ; contentEquals compares element by element and treats two null arrays as equal.
   */
  public override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is PropertySelectionBuildingDetailsFragmentArgs) return false
    if (propertyID != other.propertyID) return false
    if (buildingRegistrationNumber != other.buildingRegistrationNumber) return false
    if (!selectedProperties.contentEquals(other.selectedProperties)) return false
    if (applicationType != other.applicationType) return false
    if (applicationCurrentStepKey != other.applicationCurrentStepKey) return false
    if (propertySystemType != other.propertySystemType) return false
    if (!filters.contentEquals(other.filters)) return false
    if (selectedBuilding != other.selectedBuilding) return false
    if (applicationId != other.applicationId) return false
    if (isViewOnly != other.isViewOnly) return false
    return true
  }

  /**
   * Mirrors equals field by field so equal instances hash alike; a null array or building adds 0
   * and the boolean adds 1 or 0 before the next multiply by 31.
   */
  public override fun hashCode(): Int {
    var result = propertyID.hashCode()
    result = 31 * result + buildingRegistrationNumber.hashCode()
    result = 31 * result + (selectedProperties?.contentHashCode() ?: 0)
    result = 31 * result + applicationType.hashCode()
    result = 31 * result + applicationCurrentStepKey.hashCode()
    result = 31 * result + propertySystemType.hashCode()
    result = 31 * result + filters.contentHashCode()
    result = 31 * result + (selectedBuilding?.hashCode() ?: 0)
    result = 31 * result + applicationId.hashCode()
    result = 31 * result + (if (isViewOnly) 1 else 0)
    return result
  }

  /**
   * contentToString prints array elements; a plain template would print only the array's identity.
   */
  public override fun toString(): String =
      "PropertySelectionBuildingDetailsFragmentArgs(propertyID=$propertyID, buildingRegistrationNumber=$buildingRegistrationNumber, selectedProperties=${selectedProperties.contentToString()}, applicationType=$applicationType, applicationCurrentStepKey=$applicationCurrentStepKey, propertySystemType=$propertySystemType, filters=${filters.contentToString()}, selectedBuilding=$selectedBuilding, applicationId=$applicationId, isViewOnly=$isViewOnly)"

  public companion object {
    @JvmStatic
    public fun fromBundle(bundle: Bundle): PropertySelectionBuildingDetailsFragmentArgs {
      // Parcelable values are unmarshalled with the bundle's class loader, so it is set to this
      // class's loader before any typed read.
      bundle.setClassLoader(PropertySelectionBuildingDetailsFragmentArgs::class.java.classLoader)
      val __propertyID : Long
      if (bundle.containsKey("propertyID")) {
        __propertyID = bundle.getLong("propertyID")
      } else {
        throw IllegalArgumentException("Required argument \"propertyID\" is missing and does not have an android:defaultValue")
      }
      val __buildingRegistrationNumber : String?
      if (bundle.containsKey("buildingRegistrationNumber")) {
        // getString can return null when the key exists but maps to null, so presence alone does
        // not satisfy a non-null argument.
        __buildingRegistrationNumber = bundle.getString("buildingRegistrationNumber")
        if (__buildingRegistrationNumber == null) {
          throw IllegalArgumentException("Argument \"buildingRegistrationNumber\" is marked as non-null but was passed a null value.")
        }
      } else {
        throw IllegalArgumentException("Required argument \"buildingRegistrationNumber\" is missing and does not have an android:defaultValue")
      }
      val __selectedProperties : Array<PropertyEntity>?
      if (bundle.containsKey("selectedProperties")) {
        // getParcelableArray yields a Parcelable array, which cannot be cast to a typed array as a
        // whole; each element is cast into a new PropertyEntity array, and a wrong element type
        // fails with ClassCastException.
        val __array = bundle.getParcelableArray("selectedProperties")
        // A null array is kept as null here because this argument is nullable.
        __selectedProperties = if (__array != null) Array(__array.size) { idx ->
            __array[idx] as PropertyEntity
        } else null
      } else {
        throw IllegalArgumentException("Required argument \"selectedProperties\" is missing and does not have an android:defaultValue")
      }
      val __selectedBuilding : BuildingDetails?
      if (bundle.containsKey("selectedBuilding")) {
        // The type check runs on every read; if the class were neither Parcelable nor
        // Serializable, a present key would throw instead of being read.
        if (Parcelable::class.java.isAssignableFrom(BuildingDetails::class.java) ||
            Serializable::class.java.isAssignableFrom(BuildingDetails::class.java)) {
          __selectedBuilding = bundle.get("selectedBuilding") as BuildingDetails?
        } else {
          throw UnsupportedOperationException(BuildingDetails::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
      } else {
        // A missing key yields null, the same default the constructor uses.
        __selectedBuilding = null
      }
      val __applicationId : Long
      if (bundle.containsKey("applicationId")) {
        __applicationId = bundle.getLong("applicationId")
      } else {
        // -1 matches the constructor default, so a bundle without this key and a constructor call
        // without it give equal args.
        __applicationId = -1
      }
      val __applicationType : ApplicationType?
      if (bundle.containsKey("applicationType")) {
        if (Parcelable::class.java.isAssignableFrom(ApplicationType::class.java) ||
            Serializable::class.java.isAssignableFrom(ApplicationType::class.java)) {
          __applicationType = bundle.get("applicationType") as ApplicationType?
        } else {
          throw UnsupportedOperationException(ApplicationType::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        // The cast to a nullable type succeeds on a null value, so the non-null rule is enforced
        // separately afterwards.
        if (__applicationType == null) {
          throw IllegalArgumentException("Argument \"applicationType\" is marked as non-null but was passed a null value.")
        }
      } else {
        throw IllegalArgumentException("Required argument \"applicationType\" is missing and does not have an android:defaultValue")
      }
      val __applicationCurrentStepKey : String?
      if (bundle.containsKey("applicationCurrentStepKey")) {
        __applicationCurrentStepKey = bundle.getString("applicationCurrentStepKey")
        if (__applicationCurrentStepKey == null) {
          throw IllegalArgumentException("Argument \"applicationCurrentStepKey\" is marked as non-null but was passed a null value.")
        }
      } else {
        throw IllegalArgumentException("Required argument \"applicationCurrentStepKey\" is missing and does not have an android:defaultValue")
      }
      val __propertySystemType : PropertySystemType?
      if (bundle.containsKey("propertySystemType")) {
        if (Parcelable::class.java.isAssignableFrom(PropertySystemType::class.java) ||
            Serializable::class.java.isAssignableFrom(PropertySystemType::class.java)) {
          __propertySystemType = bundle.get("propertySystemType") as PropertySystemType?
        } else {
          throw UnsupportedOperationException(PropertySystemType::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        if (__propertySystemType == null) {
          throw IllegalArgumentException("Argument \"propertySystemType\" is marked as non-null but was passed a null value.")
        }
      } else {
        throw IllegalArgumentException("Required argument \"propertySystemType\" is missing and does not have an android:defaultValue")
      }
      val __filters : Array<FilterItem>?
      if (bundle.containsKey("filters")) {
        val __array = bundle.getParcelableArray("filters")
        __filters = if (__array != null) Array(__array.size) { idx ->
            __array[idx] as FilterItem
        } else null
      } else {
        throw IllegalArgumentException("Required argument \"filters\" is missing and does not have an android:defaultValue")
      }
      // Unlike selectedProperties, a null filters array passes the read above and is rejected
      // here, because the field is non-null.
      if (__filters == null) {
        throw IllegalArgumentException("Argument \"filters\" is marked as non-null but was passed a null value.")
      }
      val __isViewOnly : Boolean
      if (bundle.containsKey("isViewOnly")) {
        __isViewOnly = bundle.getBoolean("isViewOnly")
      } else {
        // A missing key means false, matching the constructor default.
        __isViewOnly = false
      }
      // Values are passed positionally in constructor order, not the order they were read;
      // propertyID and applicationId are both Long, so swapping positions would compile and
      // silently mix them up.
      return PropertySelectionBuildingDetailsFragmentArgs(
          __propertyID,
          __buildingRegistrationNumber,
          __selectedProperties,
          __applicationType,
          __applicationCurrentStepKey,
          __propertySystemType,
          __filters,
          __selectedBuilding,
          __applicationId,
          __isViewOnly,
      )
    }
  }
}
