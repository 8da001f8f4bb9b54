/*
 * Holds the typed navigation arguments for the success screen and rebuilds them from a Bundle,
 * checking each key before it is used. fromBundle throws IllegalArgumentException for any missing
 * required key and for a null value in a non-null slot, while isEdit falls back to false. equals,
 * hashCode and toString treat the summaryFields array by its contents rather than by reference, so
 * two argument objects built from equal bundles compare and hash alike.
 */
package ae.mitevel.dari.features.application.addpma.success

import ae.mitevel.dari.core.local.entity.application.ApplicationField
import ae.mitevel.dari.core.local.entity.application.ApplicationType
import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import java.io.Serializable

/**
 * isEdit is the only property with a default; summaryFields is an array, so the members below
 * compare, hash and print it element by element.
 */
class AddPMASuccessFragmentArgs(
    val applicationId: Long,
    val applicationNumber: String,
    val title: String?,
    val description: String?,
    val cta: String?,
    val summaryFields: Array<ApplicationField>,
    val applicationType: ApplicationType,
    val isEdit: Boolean = false
) : NavArgs {
    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): AddPMASuccessFragmentArgs {
            // Setting the class loader first lets the bundle unparcel the ApplicationField and
            // ApplicationType values that are defined in this app's classes.
            bundle.classLoader = AddPMASuccessFragmentArgs::class.java.classLoader
            val applicationId: Long
            // A missing key throws, rather than letting getLong fall back to 0.
            if (bundle.containsKey("applicationId")) {
                applicationId = bundle.getLong("applicationId")
            } else {
                throw IllegalArgumentException("Required argument \"applicationId\" is missing and does not have an android:defaultValue")
            }
            val applicationNumber: String?
            if (bundle.containsKey("applicationNumber")) {
                applicationNumber = bundle.getString("applicationNumber")
                // containsKey only proves that the key exists, so a key mapped to null is rejected
                // here because applicationNumber is non-null.
                if (applicationNumber == null) {
                    throw IllegalArgumentException("Argument \"applicationNumber\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"applicationNumber\" is missing and does not have an android:defaultValue")
            }
            // title, description and cta must be present as keys, but each may hold null.
            val title: String?
            if (bundle.containsKey("title")) {
                title = bundle.getString("title")
            } else {
                throw IllegalArgumentException("Required argument \"title\" is missing and does not have an android:defaultValue")
            }
            val description: String?
            if (bundle.containsKey("description")) {
                description = bundle.getString("description")
            } else {
                throw IllegalArgumentException("Required argument \"description\" is missing and does not have an android:defaultValue")
            }
            val cta: String?
            if (bundle.containsKey("cta")) {
                cta = bundle.getString("cta")
            } else {
                throw IllegalArgumentException("Required argument \"cta\" is missing and does not have an android:defaultValue")
            }
            val summaryFields: Array<ApplicationField>?
            if (bundle.containsKey("summaryFields")) {
                // getParcelableArray returns an array of Parcelable, so each element is cast to
                // ApplicationField below, and an element of another type throws
                // ClassCastException.
                val __summaryFields = bundle.getParcelableArray("summaryFields")
                if (__summaryFields != null) {
                    summaryFields = Array<ApplicationField>(__summaryFields.size) { i ->
                        __summaryFields[i] as ApplicationField
                    }
                } else {
                    throw IllegalArgumentException("Argument \"summaryFields\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"summaryFields\" is missing and does not have an android:defaultValue")
            }
            // isEdit is optional, and an absent key means false.
            val isEdit: Boolean
            if (bundle.containsKey("isEdit")) {
                isEdit = bundle.getBoolean("isEdit")
            } else {
                isEdit = false
            }
            val applicationType: ApplicationType?
            if (bundle.containsKey("applicationType")) {
                // This passes when ApplicationType implements Parcelable or Serializable; an enum
                // counts as Serializable.
                if (!Parcelable::class.java.isAssignableFrom(ApplicationType::class.java) && !Serializable::class.java.isAssignableFrom(
                        ApplicationType::class.java
                    )
                ) {
                    throw UnsupportedOperationException("${ApplicationType::class.java.name} must implement Parcelable or Serializable or must be an Enum.")
                }
                // bundle.get returns an untyped value, so it is cast here; a value of the wrong
                // type throws ClassCastException, and null is rejected just below.
                applicationType = bundle.get("applicationType") as ApplicationType?
                if (applicationType == null) {
                    throw IllegalArgumentException("Argument \"applicationType\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"applicationType\" is missing and does not have an android:defaultValue")
            }
            // Values go in constructor order, with applicationType before isEdit, not in the order
            // they were read.
            return AddPMASuccessFragmentArgs(
                applicationId,
                applicationNumber,
                title,
                description,
                cta,
                summaryFields,
                applicationType,
                isEdit
            )
        }
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        // Null or an object of another runtime class is never equal.
        if (javaClass != other?.javaClass) return false

        other as AddPMASuccessFragmentArgs

        if (applicationId != other.applicationId) return false
        if (applicationNumber != other.applicationNumber) return false
        if (title != other.title) return false
        if (description != other.description) return false
        if (cta != other.cta) return false
        // contentEquals compares the elements, so two different arrays holding equal fields count
        // as equal.
        if (!summaryFields.contentEquals(other.summaryFields)) return false
        if (applicationType != other.applicationType) return false
        if (isEdit != other.isEdit) return false

        return true
    }

    override fun hashCode(): Int {
        // Fields are combined in the same order as in equals with the usual 31 multiplier; a null
        // string adds 0 and isEdit adds 1 or 0, so equal objects get equal hashes.
        var result = applicationId.hashCode()
        result = 31 * result + applicationNumber.hashCode()
        result = 31 * result + (title?.hashCode() ?: 0)
        result = 31 * result + (description?.hashCode() ?: 0)
        result = 31 * result + (cta?.hashCode() ?: 0)
        result = 31 * result + summaryFields.contentHashCode()
        result = 31 * result + applicationType.hashCode()
        result = 31 * result + (if (isEdit) 1 else 0)
        return result
    }

    override fun toString(): String {
        // An array prints its type and identity by default, so the elements are joined into a
        // bracketed, comma-separated list such as [a, b].
        val summaryFieldsString =
            summaryFields.joinToString(", ", "[", "]") {
                it.toString()
            }
        return "AddPMASuccessFragmentArgs(" +
                "applicationId=$applicationId, " +
                "applicationNumber=$applicationNumber, " +
                "title=$title, " +
                "description=$description, " +
                "cta=$cta, " +
                "summaryFields=$summaryFieldsString, " +
                "applicationType=$applicationType, " +
                "isEdit=$isEdit)"
    }

}
