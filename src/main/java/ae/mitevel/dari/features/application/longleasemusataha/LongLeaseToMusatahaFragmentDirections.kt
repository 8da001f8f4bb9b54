/*
 * Describes the navigation actions out of the long-lease-to-Musataha flow. A companion factory
 * returns the start action, and ToSuccess carries the submission result to the success screen.
 * ToSuccess packs its fields into a Bundle under fixed string keys that
 * TransferLongLeaseToMusatahaSuccessFragmentArgs.fromBundle reads back. If a key is renamed on one
 * side and not the other, that read fails with an IllegalArgumentException.
 */
package ae.mitevel.dari.features.application.longleasemusataha

import ae.mitevel.dari.core.local.entity.application.ApplicationField
import ae.mitevel.dari.core.local.entity.application.ApplicationType
import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import java.io.Serializable

class LongLeaseToMusatahaFragmentDirections {
    companion object {
        /**
         * Forwards both ids unchanged to LongLeaseMusatahaFlowDirections.StartLongLeaseMusataha
         * and checks nothing here.
         */
        fun startLongLeaseMusataha(applicationId: Long, leaseId: Long): NavDirections =
            LongLeaseMusatahaFlowDirections.StartLongLeaseMusataha(applicationId, leaseId)
    }

    /**
     * isEdit defaults to false, the same default fromBundle uses when the isEdit key is absent.
     */
    class ToSuccess(
        val applicationId: Long,
        val applicationNumber: String,
        val title: String?,
        val description: String?,
        val cta: String?,
        val summaryFields: Array<ApplicationField>,
        val applicationType: ApplicationType,
        val isEdit: Boolean = false,
    ) : NavDirections {
        override val actionId: Int = R.id.to_success

        @Suppress("UNCHECKED_CAST")
        override val arguments: Bundle
            get() {
                // A new Bundle is built on every read of arguments, so nothing is cached between
                // navigations.
                val result = Bundle()
                result.putLong("applicationId", this.applicationId)
                result.putString("applicationNumber", this.applicationNumber)
                result.putString("title", this.title)
                result.putString("description", this.description)
                result.putString("cta", this.cta)
                // This unchecked cast only succeeds at runtime while ApplicationField implements
                // Parcelable; otherwise a ClassCastException is thrown here.
                result.putParcelableArray("summaryFields", this.summaryFields as Array<Parcelable>)
                result.putBoolean("isEdit", this.isEdit)
                // The storage for applicationType is chosen by testing its class at runtime. An
                // enum passes the Serializable test, and a type that is neither makes every read
                // of arguments throw.
                if (Parcelable::class.java.isAssignableFrom(ApplicationType::class.java)) {
                    result.putParcelable("applicationType", this.applicationType as Parcelable)
                } else if (Serializable::class.java.isAssignableFrom(ApplicationType::class.java)) {
                    result.putSerializable("applicationType", this.applicationType as Serializable)
                } else {
                    throw UnsupportedOperationException(ApplicationType::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
                }
                return result
            }

        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is ToSuccess) return false

            if (applicationId != other.applicationId) return false
            if (applicationNumber != other.applicationNumber) return false
            if (title != other.title) return false
            if (description != other.description) return false
            if (cta != other.cta) return false
            // Arrays are compared by content rather than identity, so two actions built from
            // separate but equal arrays are equal.
            if (!summaryFields.contentEquals(other.summaryFields)) return false
            if (applicationType != other.applicationType) return false
            if (isEdit != other.isEdit) return false

            return true
        }

        /**
         * Fields are mixed in the same order as equals with the 31 multiplier. Null strings add 0,
         * isEdit adds 1 or 0, and the array adds its content hash, so equal actions hash alike.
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


        override fun toString(): String {
            return "ToSuccess(applicationId=$applicationId, applicationNumber=$applicationNumber, title=$title, description=$description, cta=$cta, summaryFields=${summaryFields.contentToString()}, applicationType=$applicationType, isEdit=$isEdit)"
        }

    }
}
