/*
 * Holds the professional success screen's navigation arguments and rebuilds them from a Bundle.
 * fromBundle checks the keys in declaration order and throws IllegalArgumentException at the first
 * key that is absent. title, description and cta must be present but may hold null.
 * applicationNumber, summaryFields and applicationType must be present and non-null.
 * ProfessionalSuccessFragmentArgsAdapter reads this class through NavArgsLazy, which calls
 * fromBundle on the fragment's arguments.
 */
package ae.mitevel.dari.features.application.professional.success

import ae.mitevel.dari.core.local.entity.application.ApplicationField
import ae.mitevel.dari.core.local.entity.application.ApplicationType

import android.os.Bundle
import android.os.Parcelable

import androidx.navigation.NavArgs

import java.io.Serializable

/**
 * summaryFields is an array, so the generated equals and hashCode compare that field by reference,
 * not by content.
 */
data class ProfessionalSuccessFragmentArgs(
    val applicationId: Long,
    val applicationNumber: String,
    val title: String?,
    val description: String?,
    val cta: String?,
    val summaryFields: Array<ApplicationField>,
    val applicationType: ApplicationType
) : NavArgs {
    companion object {
        /**
         * JvmStatic exposes fromBundle as a static method, which is how NavArgsLazy finds it by
         * reflection.
         */
        @JvmStatic
        fun fromBundle(bundle: Bundle): ProfessionalSuccessFragmentArgs {
            // The class loader is set before any read so the bundle can unparcel ApplicationField
            // and ApplicationType values.
            bundle.setClassLoader(ProfessionalSuccessFragmentArgs::class.java.classLoader)
            val __applicationId : Long
            if (bundle.containsKey("applicationId")) {
                // The key is known to exist here, so getLong's default of 0 is never the result
                // for a missing key.
                __applicationId = bundle.getLong("applicationId")
            } else {
                throw IllegalArgumentException("Required argument \"applicationId\" is missing and does not have an android:defaultValue")
            }
            val __applicationNumber : String?
            if (bundle.containsKey("applicationNumber")) {
                // getString returns null both for a stored null and for a value that is not a
                // String, so either case fails the check below.
                __applicationNumber = bundle.getString("applicationNumber")
                if (__applicationNumber == null) {
                    throw IllegalArgumentException("Argument \"applicationNumber\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"applicationNumber\" is missing and does not have an android:defaultValue")
            }
            val __title : String?
            if (bundle.containsKey("title")) {
                // Unlike applicationNumber, a stored null title is accepted; only the key must
                // exist. description and cta follow the same rule.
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
                // getParcelableArray returns an untyped Parcelable array, so its elements are
                // copied into a typed array one by one.
                val __currentApplicationField = bundle.getParcelableArray("summaryFields")
                if (__currentApplicationField != null) {
                    __summaryFields = Array(__currentApplicationField.size) {
                        // An element that is not an ApplicationField throws ClassCastException
                        // here. An empty stored array yields an empty summaryFields.
                        __currentApplicationField[it] as ApplicationField
                    }
                } else {
                    // A stored null array leads to the IllegalArgumentException just below.
                    __summaryFields = null
                }
                if (__summaryFields == null) {
                    throw IllegalArgumentException("Argument \"summaryFields\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"summaryFields\" is missing and does not have an android:defaultValue")
            }
            val __applicationType: ApplicationType?
            if (bundle.containsKey("applicationType")) {
                // This runtime check passes for an enum too, because Kotlin enums are Serializable
                // through java.lang.Enum.
                if (Parcelable::class.java.isAssignableFrom(ApplicationType::class.java) ||
                    Serializable::class.java.isAssignableFrom(ApplicationType::class.java)
                ) {
                    // bundle.get returns the raw stored object. A value of another type throws
                    // ClassCastException, while a stored null passes the cast and is rejected
                    // below.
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
            // Reached only when every key was present and each non-null argument held a value.
            return ProfessionalSuccessFragmentArgs(
                applicationId = __applicationId,
                applicationNumber = __applicationNumber,
                title = __title,
                description = __description,
                cta = __cta,
                summaryFields = __summaryFields,
                applicationType = __applicationType
            )
        }
    }
}
