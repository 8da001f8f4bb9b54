/*
 * Holds the sell success screen's navigation arguments and rebuilds them from a Bundle. fromBundle
 * checks the keys in constructor order and throws IllegalArgumentException at the first one that
 * is missing. applicationNumber, summaryFields and applicationType also reject a null value.
 * title, description and cta accept null as long as their key exists.
 */
package ae.mitevel.dari.features.application.sellAndPurchase.sell.success

import ae.mitevel.dari.core.local.entity.application.ApplicationField
import ae.mitevel.dari.core.local.entity.application.ApplicationType
import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import java.io.Serializable

/**
 * Because summaryFields is an Array, the data class equals and hashCode compare it by reference,
 * so two instances with equal field contents in different arrays are not equal.
 */
data class SellSuccessFragmentArgs(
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
        fun fromBundle(bundle: Bundle): SellSuccessFragmentArgs {
            // The class loader is set before any read so the Bundle can unparcel ApplicationField
            // and ApplicationType values with classes visible to this class.
            bundle.classLoader = SellSuccessFragmentArgs::class.java.classLoader
            val __applicationId : Long
            if (bundle.containsKey("applicationId")) {
                // The containsKey check is needed because getLong returns 0 for a missing key,
                // which could not be told apart from a real id of 0.
                __applicationId = bundle.getLong("applicationId")
            } else {
                throw IllegalArgumentException("Required argument \"applicationId\" is missing and does not have an android:defaultValue")
            }
            val __applicationNumber : String?
            if (bundle.containsKey("applicationNumber")) {
                __applicationNumber = bundle.getString("applicationNumber")
                // A key that is present but mapped to null passes containsKey yet still fails
                // here.
                if (__applicationNumber == null) {
                    throw IllegalArgumentException("Argument \"applicationNumber\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"applicationNumber\" is missing and does not have an android:defaultValue")
            }
            val __title : String?
            if (bundle.containsKey("title")) {
                // A "title" key mapped to null yields title = null, while a Bundle without the key
                // throws above.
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
                // Each element is cast to ApplicationField, so an element of another type throws
                // ClassCastException; a null array stays null through the safe calls and fails the
                // check below.
                __summaryFields = bundle.getParcelableArray("summaryFields")?.map {
                    it as ApplicationField
                }?.toTypedArray()
                if (__summaryFields == null) {
                    throw IllegalArgumentException("Argument \"summaryFields\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"summaryFields\" is missing and does not have an android:defaultValue")
            }
            val __applicationType : ApplicationType?
            if (bundle.containsKey("applicationType")) {
                // This tests the ApplicationType class, not the stored value. Kotlin enums
                // implement Serializable through java.lang.Enum, so an enum type passes.
                if (Parcelable::class.java.isAssignableFrom(ApplicationType::class.java) || Serializable::class.java.isAssignableFrom(ApplicationType::class.java)) {
                    // A stored value of another type fails this cast with ClassCastException.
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
            // The values are passed positionally in constructor order, so reordering the
            // constructor parameters would require reordering these arguments.
            return SellSuccessFragmentArgs(__applicationId, __applicationNumber,
                    __title, __description, __cta, __summaryFields, __applicationType)
        }
    }
}
