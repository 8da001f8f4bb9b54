/*
 * Holds the arguments of the waiver Musataha success screen and rebuilds them from a navigation
 * Bundle. fromBundle reads the keys in declaration order and throws IllegalArgumentException at
 * the first one that is absent, so every key must be present even where its value may be null.
 * applicationNumber, summaryFields and applicationType must also hold non-null values. title,
 * description and cta may be stored as null and pass through unchanged.
 */
package ae.mitevel.dari.features.application.waiverMusataha.success

import ae.mitevel.dari.core.local.entity.application.ApplicationField
import ae.mitevel.dari.core.local.entity.application.ApplicationType

import android.os.Bundle
import android.os.Parcelable

import androidx.navigation.NavArgs

import java.io.Serializable

/**
 * summaryFields is an Array, so the equals and hashCode of this data class compare it by
 * reference, not by its contents.
 */
data class WaiverMusatahaSuccessFragmentArgs(
    val applicationId: Long,
    val applicationNumber: String,
    val title: String?,
    val description: String?,
    val cta: String?,
    val summaryFields: Array<ApplicationField>,
    val applicationType: ApplicationType
) : NavArgs {

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): WaiverMusatahaSuccessFragmentArgs {
            // The class loader is set before any read so the Bundle can unparcel the
            // ApplicationField and ApplicationType values with this app's classes.
            bundle.classLoader = WaiverMusatahaSuccessFragmentArgs::class.java.classLoader
            val __applicationId : Long
            // getLong returns 0 for a missing key, so presence is checked first, and a stored 0 is
            // accepted as an id.
            if (bundle.containsKey("applicationId")) {
                __applicationId = bundle.getLong("applicationId")
            } else {
                throw IllegalArgumentException("Required argument \"applicationId\" is missing and does not have an android:defaultValue")
            }
            val __applicationNumber : String?
            if (bundle.containsKey("applicationNumber")) {
                __applicationNumber = bundle.getString("applicationNumber")
                // A key that is present but mapped to null is rejected here, unlike title,
                // description and cta below.
                if (__applicationNumber == null) {
                    throw IllegalArgumentException("Argument \"applicationNumber\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"applicationNumber\" is missing and does not have an android:defaultValue")
            }
            val __title : String?
            if (bundle.containsKey("title")) {
                __title = bundle.getString("title")
            } else {
                throw IllegalArgumentException("Required argument \"title\" is missing and does not have an android:defaultValue")
            }
            val __description : String?
            if (bundle.containsKey("description")) {
                __description = bundle.getString("description")
            } else {
                throw IllegalArgumentException("Required argument \"description\" is missing and does not have an android:defaultValue")
            }
            val __cta : String?
            if (bundle.containsKey("cta")) {
                __cta = bundle.getString("cta")
            } else {
                throw IllegalArgumentException("Required argument \"cta\" is missing and does not have an android:defaultValue")
            }
            val __summaryFields : Array<ApplicationField>?
            if (bundle.containsKey("summaryFields")) {
                // getParcelableArray returns a Parcelable array that cannot be cast to
                // Array<ApplicationField> as a whole, so each element is cast one by one. An
                // element of another type throws ClassCastException.
                val __inputArray = bundle.getParcelableArray("summaryFields")
                if (__inputArray != null) {
                    __summaryFields = Array(__inputArray.size) { idx -> __inputArray[idx] as ApplicationField }
                } else {
                    __summaryFields = null
                }
                // A stored null array reaches this check and is rejected, while an empty array
                // yields an empty Array and passes.
                if (__summaryFields == null) {
                    throw IllegalArgumentException("Argument \"summaryFields\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"summaryFields\" is missing and does not have an android:defaultValue")
            }
            val __applicationType : ApplicationType?
            if (bundle.containsKey("applicationType")) {
                // bundle.get returns the stored object untyped, so this class check guards the
                // cast that follows. A stored value of another type makes the cast throw
                // ClassCastException.
                if (Parcelable::class.java.isAssignableFrom(ApplicationType::class.java) ||
                    Serializable::class.java.isAssignableFrom(ApplicationType::class.java)) {
                    __applicationType = bundle.get("applicationType") as ApplicationType?
                } else {
                    throw UnsupportedOperationException(ApplicationType::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
                }
                if (__applicationType == null) {
                    throw IllegalArgumentException("Argument \"applicationType\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"applicationType\" is missing and does not have an android:defaultValue")
            }
            // By this point the null checks above have run, so smart casts let the nullable locals
            // pass as non-null String, Array and ApplicationType.
            return WaiverMusatahaSuccessFragmentArgs(__applicationId, __applicationNumber, __title, __description,
                    __cta, __summaryFields, __applicationType)
        }
    }
}
