/*
 * Holds the arguments of the mortgage bank success screen and rebuilds them from an Android
 * Bundle. fromBundle checks the keys in declaration order and stops at the first failure. A
 * missing key throws IllegalArgumentException. A null value also throws for applicationNumber,
 * summaryFields and applicationType. title, description and cta may hold null, but their keys must
 * still be present.
 */
package ae.mitevel.dari.features.application.mortgage.bankflow.success

import ae.mitevel.dari.core.local.entity.application.ApplicationField
import ae.mitevel.dari.core.local.entity.application.ApplicationType

import android.os.Bundle
import android.os.Parcelable

import androidx.navigation.NavArgs

import java.io.Serializable

/**
 * Data-class equality compares the summaryFields array by reference, so two instances with equal
 * field contents are not equal.
 */
data class MortgageBankSuccessFragmentArgs(
    val applicationId: Long,
    val applicationNumber: String,
    val title: String?,
    val description: String?,
    val cta: String?,
    val summaryFields: Array<ApplicationField>,
    val applicationType: ApplicationType
): NavArgs {

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): MortgageBankSuccessFragmentArgs {
            // The bundle uses this class loader to unparcel ApplicationField and ApplicationType
            // values; without it those classes might not resolve.
            bundle.classLoader = MortgageBankSuccessFragmentArgs::class.java.classLoader
            val __applicationId : Long
            if (bundle.containsKey("applicationId")) {
                // getLong returns 0 for an absent key, so the containsKey check above is what
                // separates a missing id from a real 0.
                __applicationId = bundle.getLong("applicationId")
            } else {
                throw IllegalArgumentException("Required argument \"applicationId\" is missing and does not have an android:defaultValue")
            }
            val __applicationNumber : String?
            if (bundle.containsKey("applicationNumber")) {
                __applicationNumber = bundle.getString("applicationNumber")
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
                val fields = bundle.getParcelableArray("summaryFields")
                // Every element is cast to ApplicationField, so an element of another type throws
                // ClassCastException. A null array stays null and triggers the check below. An
                // empty array gives an empty result, not an error; for example, two parcelled
                // fields give an array of size 2.
                val arrayListFields: ArrayList<ApplicationField>? = fields?.map { it as ApplicationField }?.let { java.util.ArrayList(it) }
                __summaryFields = arrayListFields?.toTypedArray()
                if (__summaryFields == null) {
                    throw IllegalArgumentException("Argument \"summaryFields\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"summaryFields\" is missing and does not have an android:defaultValue")
            }
            val __applicationType : ApplicationType?
            if (bundle.containsKey("applicationType")) {
                // Any Kotlin enum passes this test, since enums are Serializable. A type that is
                // neither Parcelable nor Serializable is rejected before the bundle is read.
                if (Parcelable::class.java.isAssignableFrom(ApplicationType::class.java) ||
                    Serializable::class.java.isAssignableFrom(ApplicationType::class.java)) {
                    // If the stored value has another type, this cast throws ClassCastException
                    // instead of returning null.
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
            // Arguments are passed in constructor order, so title, description and cta go in as
            // read, including any null values.
            return MortgageBankSuccessFragmentArgs(__applicationId, __applicationNumber, __title, __description, __cta, __summaryFields, __applicationType)
        }
    }
}
