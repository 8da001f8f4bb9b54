/*
 * Holds the arguments of the transfer success screen and rebuilds them from a Bundle. fromBundle
 * reads the keys written by ToSuccess.arguments and checks each required one. It throws
 * IllegalArgumentException on the first key that is missing or wrongly null, so it must receive a
 * Bundle built with the same keys. equals, hashCode and toString are written out by hand because
 * the data class versions would treat summaryFields by array identity.
 */
package ae.mitevel.dari.features.application.longleasemusataha

import ae.mitevel.dari.core.local.entity.application.ApplicationField
import ae.mitevel.dari.core.local.entity.application.ApplicationType
import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import java.io.Serializable
import kotlin.jvm.JvmStatic

data class TransferLongLeaseToMusatahaSuccessFragmentArgs(
    val applicationId: Long,
    val applicationNumber: String,
    val title: String?,
    val description: String?,
    val cta: String?,
    val summaryFields: Array<ApplicationField>,
    val applicationType: ApplicationType,
    val isEdit: Boolean = false
) : NavArgs {

    /**
     * summaryFields is compared by content, so two argument sets unpacked from the same Bundle
     * compare equal even though each unpack makes a new array.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is TransferLongLeaseToMusatahaSuccessFragmentArgs) return false

        if (applicationId != other.applicationId) return false
        if (applicationNumber != other.applicationNumber) return false
        if (title != other.title) return false
        if (description != other.description) return false
        if (cta != other.cta) return false
        if (!summaryFields.contentEquals(other.summaryFields)) return false
        if (applicationType != other.applicationType) return false
        if (isEdit != other.isEdit) return false

        return true
    }

    /**
     * Follows the same field order as equals with the 31 multiplier. Null strings count 0 and
     * isEdit counts 1 or 0, which keeps equal argument sets at equal hashes.
     */
    override fun hashCode(): Int {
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

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): TransferLongLeaseToMusatahaSuccessFragmentArgs {
            // The class loader is set before any read so that Parcelable and Serializable values
            // such as ApplicationField are unmarshalled with this class's loader.
            bundle.classLoader = TransferLongLeaseToMusatahaSuccessFragmentArgs::class.java.classLoader
            val applicationId: Long
            // Checks run in the order applicationId, applicationNumber, title, description, cta,
            // summaryFields, applicationType. For a Bundle holding only applicationId, the first
            // error names applicationNumber.
            if (bundle.containsKey("applicationId")) {
                applicationId = bundle.getLong("applicationId")
            } else {
                throw java.lang.IllegalArgumentException("Required argument \"applicationId\" is missing and does not have an android:defaultValue")
            }
            val applicationNumber: String?
            if (bundle.containsKey("applicationNumber")) {
                applicationNumber = bundle.getString("applicationNumber")
                // A null value is rejected for applicationNumber. By contrast, title, description
                // and cta below only have to be present and may hold null.
                if (applicationNumber == null) {
                    throw java.lang.IllegalArgumentException("Argument \"applicationNumber\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw java.lang.IllegalArgumentException("Required argument \"applicationNumber\" is missing and does not have an android:defaultValue")
            }
            val title: String?
            if (bundle.containsKey("title")) {
                title = bundle.getString("title")
            } else {
                throw java.lang.IllegalArgumentException("Required argument \"title\" is missing and does not have an android:defaultValue")
            }
            val description: String?
            if (bundle.containsKey("description")) {
                description = bundle.getString("description")
            } else {
                throw java.lang.IllegalArgumentException("Required argument \"description\" is missing and does not have an android:defaultValue")
            }
            val cta: String?
            if (bundle.containsKey("cta")) {
                cta = bundle.getString("cta")
            } else {
                throw java.lang.IllegalArgumentException("Required argument \"cta\" is missing and does not have an android:defaultValue")
            }
            val summaryFields: Array<ApplicationField>?
            if (bundle.containsKey("summaryFields")) {
                // A null array stays null through the safe calls and is rejected below. Each
                // element is cast, so a non-ApplicationField entry throws ClassCastException, and
                // the result is a new array.
                val array = bundle.getParcelableArray("summaryFields")
                summaryFields =
                    array?.map { it as ApplicationField }?.toTypedArray()

                if (summaryFields == null) {
                    throw java.lang.IllegalArgumentException("Argument \"summaryFields\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw java.lang.IllegalArgumentException("Required argument \"summaryFields\" is missing and does not have an android:defaultValue")
            }
            // isEdit is the only optional key; when it is absent it is false, the same default as
            // the constructor.
            val isEdit: Boolean = if (bundle.containsKey("isEdit")) {
                bundle.getBoolean("isEdit")
            } else {
                false
            }
            val applicationType: ApplicationType?
            if (bundle.containsKey("applicationType")) {
                // This is the same runtime Parcelable or Serializable test used when packing.
                // bundle.get returns either kind, and the cast throws ClassCastException for a
                // stored value of another type.
                if (Parcelable::class.java.isAssignableFrom(ApplicationType::class.java) ||
                    Serializable::class.java.isAssignableFrom(ApplicationType::class.java)
                ) {
                    applicationType = bundle.get("applicationType") as ApplicationType?
                } else {
                    throw UnsupportedOperationException(
                        ApplicationType::class.java.name + " must implement Parcelable or Serializable or must be an Enum.",
                    )
                }
                if (applicationType == null) {
                    throw java.lang.IllegalArgumentException("Argument \"applicationType\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw java.lang.IllegalArgumentException("Required argument \"applicationType\" is missing and does not have an android:defaultValue")
            }
            // Values are passed in constructor order, so applicationType comes before isEdit even
            // though it was read after it.
            return TransferLongLeaseToMusatahaSuccessFragmentArgs(
                applicationId,
                applicationNumber,
                title,
                description,
                cta,
                summaryFields,
                applicationType,
                isEdit,
            )
        }
    }

    /**
     * contentToString makes the output list the elements of summaryFields rather than an array
     * reference.
     */
    override fun toString(): String {
        return "TransferLongLeaseToMusatahaSuccessFragmentArgs(applicationId=$applicationId, applicationNumber=$applicationNumber, title=$title, description=$description, cta=$cta, summaryFields=${summaryFields.contentToString()}, applicationType=$applicationType, isEdit=$isEdit)"
    }
}
