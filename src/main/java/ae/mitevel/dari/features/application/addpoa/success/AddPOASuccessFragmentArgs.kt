/*
 * Holds and parses the navigation arguments of the add-POA success screen. fromBundle demands
 * every key, even for the nullable title, description and cta. It rejects null values for
 * applicationNumber, summaryFields and applicationType. Because summaryFields is an array, equals,
 * hashCode and toString are written by hand to work on its elements instead of its reference. This
 * keeps equal argument sets equal after they are rebuilt from a bundle.
 */
package ae.mitevel.dari.features.application.addpoa.success

import ae.mitevel.dari.core.local.entity.application.ApplicationField
import ae.mitevel.dari.core.local.entity.application.ApplicationType

import android.os.Bundle
import android.os.Parcelable

import androidx.navigation.NavArgs

import java.io.Serializable

data class AddPOASuccessFragmentArgs(
    val applicationId: Long,
    val applicationNumber: String,
    val title: String?,
    val description: String?,
    val cta: String?,
    val summaryFields: Array<ApplicationField>,
    val applicationType: ApplicationType,
) : NavArgs {

    /**
     * Equal only when the other object has the same class and all seven properties match.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other == null || this::class != other::class) return false

        other as AddPOASuccessFragmentArgs

        if (applicationId != other.applicationId) return false
        if (applicationNumber != other.applicationNumber) return false
        if (title != other.title) return false
        if (description != other.description) return false
        if (cta != other.cta) return false
        // contentEquals compares element by element. Two separately unparcelled arrays of equal
        // fields would fail a plain != check, which compares references.
        if (!summaryFields.contentEquals(other.summaryFields)) return false
        if (applicationType != other.applicationType) return false

        return true
    }

    override fun hashCode(): Int {
        // Folds the properties in the same order as equals. For example, applicationId 5 starts
        // result at 5, and the next step gives 155 plus the number's hash. Null strings add 0.
        var result = applicationId.hashCode()
        result = 31 * result + applicationNumber.hashCode()
        result = 31 * result + (title?.hashCode() ?: 0)
        result = 31 * result + (description?.hashCode() ?: 0)
        result = 31 * result + (cta?.hashCode() ?: 0)
        // contentHashCode matches contentEquals above, so equal instances always hash alike.
        result = 31 * result + summaryFields.contentHashCode()
        result = 31 * result + applicationType.hashCode()
        return result
    }

    override fun toString(): String {
        return "AddPOASuccessFragmentArgs(" +
                "applicationId=$applicationId, " +
                "applicationNumber=$applicationNumber, " +
                "title=$title, description=$description, cta=$cta, " +
                "summaryFields=${summaryFields.contentToString()}, " +
                "applicationType=$applicationType)"
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): AddPOASuccessFragmentArgs {
            // The bundle needs this class loader to unparcel the app's ApplicationField and
            // ApplicationType values.
            bundle.classLoader = AddPOASuccessFragmentArgs::class.java.classLoader
            val __applicationId : Long
            // Checked first because getLong returns 0 for a missing key, which would hide the
            // absence.
            if (bundle.containsKey("applicationId")) {
                __applicationId = bundle.getLong("applicationId")
            } else {
                throw IllegalArgumentException("Required argument \"applicationId\" is missing and does not have an android:defaultValue")
            }
            val __applicationNumber : String?
            if (bundle.containsKey("applicationNumber")) {
                __applicationNumber = bundle.getString("applicationNumber")
                // A present key holding null is rejected, since applicationNumber is non-null.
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
                val array = bundle.getParcelableArray("summaryFields")
                // Each element is cast to ApplicationField, so a different Parcelable type throws
                // ClassCastException. A null array stays null and fails the check below, while an
                // empty array is accepted.
                __summaryFields = array?.map { it as ApplicationField }?.toTypedArray()
                if (__summaryFields == null) {
                    throw IllegalArgumentException("Argument \"summaryFields\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"summaryFields\" is missing and does not have an android:defaultValue")
            }
            val __applicationType : ApplicationType?
            if (bundle.containsKey("applicationType")) {
                // The untyped bundle.get is used only after ApplicationType is confirmed
                // Parcelable or Serializable; an enum passes the Serializable test.
                if (Parcelable::class.java.isAssignableFrom(ApplicationType::class.java) ||
                        Serializable::class.java.isAssignableFrom(ApplicationType::class.java)) {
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
            return AddPOASuccessFragmentArgs(__applicationId, __applicationNumber, __title,
                    __description, __cta, __summaryFields, __applicationType)
        }
    }
}
