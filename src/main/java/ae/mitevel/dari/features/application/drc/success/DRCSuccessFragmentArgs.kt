/*
 * Holds the typed navigation arguments for the success screen and rebuilds them from a Bundle.
 * fromBundle reads each key in turn and throws as soon as one is missing, so every argument is
 * required, even when its type is nullable. Title, description and cta may carry null values.
 * applicationNumber, summaryFields and applicationType must be present and non-null, or
 * construction fails.
 */
package ae.mitevel.dari.features.application.drc.success

import ae.mitevel.dari.core.local.entity.application.ApplicationField
import ae.mitevel.dari.core.local.entity.application.ApplicationType
import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import java.io.Serializable

/**
 * Because summaryFields is an array, this data class's equals and hashCode compare it by
 * reference, not by its contents.
 */
data class DRCSuccessFragmentArgs(
    val applicationId: Long,
    val applicationNumber: String,
    val title: String?,
    val description: String?,
    val cta: String?,
    val summaryFields: @JvmSuppressWildcards Array<ApplicationField>,
    val applicationType: ApplicationType
) : NavArgs {
    @Suppress("CAST_NEVER_SUCCEEDS", "UNCHECKED_CAST")
    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): DRCSuccessFragmentArgs {
            // The class loader is set before any read so the bundle can unmarshal the app's own
            // parcelable values, such as ApplicationField.
            bundle.classLoader = DRCSuccessFragmentArgs::class.java.classLoader
            val __applicationId : Long
            // Every check below follows the same order: key presence first, then the value, so a
            // missing key and a null value fail with different messages.
            if (bundle.containsKey("applicationId")) {
                __applicationId = bundle.getLong("applicationId")
            } else {
                throw IllegalArgumentException("Required argument \"applicationId\" is missing and does not have an android:defaultValue")
            }
            val __applicationNumber : String?
            if (bundle.containsKey("applicationNumber")) {
                __applicationNumber = bundle.getString("applicationNumber")
                // A present key holding null fails here, unlike the title, description and cta
                // keys below.
                if (__applicationNumber == null) {
                    throw IllegalArgumentException("Argument \"applicationNumber\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"applicationNumber\" is missing and does not have an android:defaultValue")
            }
            // The key must exist, but a null value is accepted and passed through unchanged.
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
                // Each parcelable element is cast to ApplicationField, so an element of any other
                // type throws ClassCastException. A null array stays null through the safe calls
                // and is rejected by the check below.
                __summaryFields = bundle.getParcelableArray("summaryFields")?.map { it as ApplicationField }?.toTypedArray()
                if (__summaryFields == null) {
                    throw IllegalArgumentException("Argument \"summaryFields\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"summaryFields\" is missing and does not have an android:defaultValue")
            }
            val __applicationType : ApplicationType?
            if (bundle.containsKey("applicationType")) {
                // This type check runs on ApplicationType's class. Java enums count as
                // Serializable, so an enum passes. A type that is neither Parcelable nor
                // Serializable cannot be read and raises UnsupportedOperationException.
                if (Parcelable::class.java.isAssignableFrom(ApplicationType::class.java) ||
                        Serializable::class.java.isAssignableFrom(ApplicationType::class.java)) {
                    // Casting to a nullable type lets a stored null reach the explicit null check
                    // instead of failing inside the cast.
                    __applicationType = bundle.get("applicationType") as ApplicationType?
                } else {
                    throw UnsupportedOperationException(ApplicationType::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum.")
                }
                if (__applicationType == null) {
                    throw IllegalArgumentException("Argument \"applicationType\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"applicationType\" is missing and does not have an android:defaultValue")
            }
            // Argument order must match the constructor's declaration order.
            return DRCSuccessFragmentArgs(__applicationId, __applicationNumber, __title, __description, __cta, __summaryFields, __applicationType)
        }
    }
}
