/*
 * Rebuilds the add-company success arguments from a Bundle, checking every key in turn and
 * throwing IllegalArgumentException on the first one that is missing or wrongly null. isEdit is
 * the only argument with a default. A present key holding null is accepted only for title,
 * description and cta. The object built from these values is what the success fragment reads
 * through navArgs.
 */
package ae.mitevel.dari.features.application.addcompany.success

import ae.mitevel.dari.core.local.entity.application.ApplicationField
import ae.mitevel.dari.core.local.entity.application.ApplicationType

import android.os.Bundle
import android.os.Parcelable

import androidx.navigation.NavArgs

import java.io.Serializable

data class AddCompanySuccessFragmentArgs(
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
        @Suppress("DEPRECATION")
        fun fromBundle(bundle: Bundle): AddCompanySuccessFragmentArgs {
            // Set before any value is read, so parcelled or serialized values such as
            // ApplicationField and ApplicationType are loaded with this class's loader.
            bundle.classLoader = AddCompanySuccessFragmentArgs::class.java.classLoader
            val __applicationId : Long
            if (bundle.containsKey("applicationId")) {
                __applicationId = bundle.getLong("applicationId")
            } else {
                // applicationId has no default, so a bundle without it cannot produce arguments.
                throw IllegalArgumentException("Required argument \"applicationId\" is missing and does not have an android:defaultValue")
            }
            val __applicationNumber : String?
            if (bundle.containsKey("applicationNumber")) {
                __applicationNumber = bundle.getString("applicationNumber")
                // getString returns null both for a stored null and for a non-string value. Either
                // case is rejected here because the field is non-null.
                if (__applicationNumber == null) {
                    throw IllegalArgumentException("Argument \"applicationNumber\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"applicationNumber\" is missing and does not have an android:defaultValue")
            }
            val __title : String?
            if (bundle.containsKey("title")) {
                // Unlike applicationNumber, a stored null is kept. For example, title=null gives a
                // null title, while a missing "title" key still throws.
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
                val __array = bundle.getParcelableArray("summaryFields")
                if (__array != null) {
                    // Each element is cast one by one, so a parcelable of another type in the
                    // array throws ClassCastException instead of IllegalArgumentException.
                    __summaryFields = Array<ApplicationField>(__array.size) {__array[it] as ApplicationField}
                } else {
                    __summaryFields = null
                }
                if (__summaryFields == null) {
                    throw IllegalArgumentException("Argument \"summaryFields\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"summaryFields\" is missing and does not have an android:defaultValue")
            }
            val __isEdit : Boolean
            // An absent key means false, which sends the user to the companies list after success.
            if (bundle.containsKey("isEdit")) {
                __isEdit = bundle.getBoolean("isEdit")
            } else {
                __isEdit = false
            }
            val __applicationType : ApplicationType?
            if (bundle.containsKey("applicationType")) {
                // Enum types are Serializable, so an enum ApplicationType passes this check and is
                // read back with the untyped get.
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
            // isEdit is read before applicationType but is passed last to match the constructor's
            // parameter order.
            return AddCompanySuccessFragmentArgs(__applicationId, __applicationNumber, __title, __description, __cta, __summaryFields, __applicationType, __isEdit)
        }
    }
}
