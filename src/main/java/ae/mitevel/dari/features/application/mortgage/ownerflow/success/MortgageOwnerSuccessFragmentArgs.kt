/*
 * Holds the typed arguments for the mortgage owner success screen and rebuilds them from an
 * Android Bundle. fromBundle checks keys in a fixed order: applicationId, applicationNumber,
 * title, description, cta, summaryFields, applicationType. It throws on the first key that fails,
 * so the error names only the earliest problem. Every key must be present, even those whose value
 * may be null. Only applicationNumber, summaryFields and applicationType must also hold non-null
 * values.
 */
package ae.mitevel.dari.features.application.mortgage.ownerflow.success

import ae.mitevel.dari.core.local.entity.application.ApplicationField
import ae.mitevel.dari.core.local.entity.application.ApplicationType

import android.os.Bundle
import android.os.Parcelable

import androidx.navigation.NavArgs

import java.io.Serializable

/**
 * summaryFields is an Array, so data-class equality compares it by identity. Two instances whose
 * arrays have equal contents but are distinct objects are not equal.
 */
data class MortgageOwnerSuccessFragmentArgs(
    val applicationId: Long,
    val applicationNumber: String,
    val title: String?,
    val description: String?,
    val cta: String?,
    val summaryFields: Array<ApplicationField>,
    val applicationType: ApplicationType,
) : NavArgs {

    /**
     * Silences static-analysis warnings about the deeply nested branching in fromBundle.
     */
    @Suppress("CyclomaticComplexMethod", "LongMethod")
    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): MortgageOwnerSuccessFragmentArgs {
            // Set before any read so that Parcelable values, such as the ApplicationField array,
            // are unmarshalled with this app's classes.
            bundle.classLoader = MortgageOwnerSuccessFragmentArgs::class.java.classLoader
            if (!bundle.containsKey("applicationId")) {
                throw IllegalArgumentException("Required argument \"applicationId\" is missing and does not have an android:defaultValue")
            } else {
                // getLong would return 0 for an absent key, so the containsKey check above is what
                // turns a missing id into an error rather than id 0.
                val applicationId = bundle.getLong("applicationId")
                when {
                    !bundle.containsKey("applicationNumber") -> {
                        throw IllegalArgumentException("Required argument \"applicationNumber\" is missing and does not have an android:defaultValue")
                    }
                    else -> {
                        // getString returns null both for an absent key and for a key stored with
                        // null. Presence is therefore checked first, and nullness is checked next.
                        val applicationNumber = bundle.getString("applicationNumber")
                        when {
                            applicationNumber == null -> {
                                throw IllegalArgumentException("Argument \"applicationNumber\" is marked as non-null but was passed a null value.")
                            }
                            else -> {
                                if (!bundle.containsKey("title")) {
                                    throw IllegalArgumentException("Required argument \"title\" is missing and does not have an android:defaultValue")
                                } else {
                                    // title, description and cta may be null, but their keys must
                                    // still exist. For example, a bundle mapping title to null
                                    // passes, while one without the title key throws.
                                    val title = bundle.getString("title")
                                    if (!bundle.containsKey("description")) {
                                        throw IllegalArgumentException("Required argument \"description\" is missing and does not have an android:defaultValue")
                                    } else {
                                        val description = bundle.getString("description")
                                        if (!bundle.containsKey("cta")) {
                                            throw IllegalArgumentException("Required argument \"cta\" is missing and does not have an android:defaultValue")
                                        } else {
                                            val cta = bundle.getString("cta")
                                            if (!bundle.containsKey("summaryFields")) {
                                                throw IllegalArgumentException("Required argument \"summaryFields\" is missing and does not have an android:defaultValue")
                                            } else {
                                                // Each element is cast to ApplicationField, so an
                                                // element of another Parcelable type fails with
                                                // ClassCastException, not IllegalArgumentException.
                                                // A present array with zero elements yields an empty
                                                // array and is accepted.
                                                @Suppress("UNCHECKED_CAST") val summaryFields =
                                                    bundle.getParcelableArray("summaryFields")?.map { it as ApplicationField }
                                                        ?.toTypedArray()
                                                when {
                                                    // Null when the key holds null, or holds a value
                                                    // that is not a Parcelable array.
                                                    summaryFields == null -> {
                                                        throw IllegalArgumentException("Argument \"summaryFields\" is marked as non-null but was passed a null value.")
                                                    }
                                                    else -> {
                                                        if (!bundle.containsKey("applicationType")) {
                                                            throw IllegalArgumentException("Required argument \"applicationType\" is missing and does not have an android:defaultValue")
                                                        } else {
                                                            // This check looks at the ApplicationType class
                                                            // itself, not at bundle content. It passes when the
                                                            // type is Parcelable or Serializable, and Kotlin
                                                            // enums are Serializable through java.lang.Enum.
                                                            if (!Parcelable::class.java.isAssignableFrom(ApplicationType::class.java) && !Serializable::class.java.isAssignableFrom(
                                                                    ApplicationType::class.java
                                                                )
                                                            ) {
                                                                throw UnsupportedOperationException(ApplicationType::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
                                                            } else {
                                                                // The cast to a nullable type still throws
                                                                // ClassCastException when the key holds a non-null
                                                                // value of another type. Only a stored null reaches
                                                                // the check below.
                                                                val applicationType =
                                                                    bundle.get("applicationType") as ApplicationType?
                                                                when {
                                                                    applicationType == null -> {
                                                                        throw IllegalArgumentException("Argument \"applicationType\" is marked as non-null but was passed a null value.")
                                                                    }
                                                                    else -> {
                                                                        // Reached only after all seven keys pass their
                                                                        // checks. The values go to the constructor in
                                                                        // declaration order.
                                                                        return MortgageOwnerSuccessFragmentArgs(
                                                                            applicationId,
                                                                            applicationNumber,
                                                                            title,
                                                                            description,
                                                                            cta,
                                                                            summaryFields,
                                                                            applicationType
                                                                        )
                                                                    }
                                                                }
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
    }
}
