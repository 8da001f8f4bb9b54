/*
 * Carries a required failure code and optional ownership details, read from the JSON key details.
 * It can be passed through a Parcel and defines value equality by hand, since it is not a data
 * class.
 */
package ae.mitevel.dari.core.remote.response

import android.os.Parcelable

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

import kotlinx.parcelize.Parcelize

@Parcelize
@JsonClass(generateAdapter = true)
class PropertiesValidationError(
    val failureCode: String,
    @Json(name = "details")
    val ownershipValidationError: OwnershipValidationError?
) : Parcelable {

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        // Equality compares both properties, so two errors with the same code but different
        // details are not equal.
        if (other !is PropertiesValidationError) return false

        if (failureCode != other.failureCode) return false
        if (ownershipValidationError != other.ownershipValidationError) return false

        return true
    }

    override fun hashCode(): Int {
        var result = failureCode.hashCode()
        // Kotlin's hashCode on a nullable value returns 0 for null, so two errors with the same
        // code and no details hash equally.
        result = 31 * result + ownershipValidationError.hashCode()
        return result
    }

    override fun toString(): String {
        return "PropertiesValidationError(failureCode=$failureCode, ownershipValidationError=$ownershipValidationError)"
    }
}
