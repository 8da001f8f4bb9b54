/*
 * Provides the navigation actions that leave the rent payment screen: one into the rent payment
 * flow and one from the application steps to a success screen. Callers get NavDirections from the
 * companion functions. The success action carries the finished application's id, number, optional
 * texts, summary fields and type, and turns them into a Bundle each time arguments is read.
 * Equality and hashing cover every carried field, and the summary array is compared by its
 * contents.
 */
package ae.mitevel.dari.features.application.rentPayment

import ae.mitevel.dari.core.local.entity.application.ApplicationField
import ae.mitevel.dari.core.local.entity.application.ApplicationType

import android.os.Bundle
import android.os.Parcelable

import androidx.navigation.NavDirections

import java.io.Serializable

class RentPaymentFragmentDirections {
    companion object {
        /**
         * Delegates to the flow directions class, so this action has the same action id and Bundle
         * keys as the one defined there.
         */
        fun openRentPaymentFlow(propertyId: Long, applicationId: Long): NavDirections =
            RentPaymentServiceFlowDirections.OpenRentPaymentFlow(propertyId, applicationId)

        fun actionFromStepsToSuccess(
            applicationId: Long,
            applicationNumber: String,
            title: String?,
            description: String?,
            cta: String?,
            summaryFields: Array<ApplicationField>,
            applicationType: ApplicationType
        ): NavDirections = ActionFromStepsToSuccess(
            applicationId, applicationNumber, title, description, cta, summaryFields, applicationType
        )
    }

    class ActionFromStepsToSuccess(
        val applicationId: Long,
        val applicationNumber: String,
        val title: String?,
        val description: String?,
        val cta: String?,
        val summaryFields: Array<ApplicationField>,
        val applicationType: ApplicationType
    ) : NavDirections {
        override val arguments: Bundle
            get() {
                // A fresh Bundle is built on every read; a null title, description or cta is
                // stored as null under its key rather than left out.
                val result = Bundle()
                result.putLong("applicationId", this.applicationId)
                result.putString("applicationNumber", this.applicationNumber)
                result.putString("title", this.title)
                result.putString("description", this.description)
                result.putString("cta", this.cta)
                result.putParcelableArray("summaryFields", this.summaryFields)
                // The type is stored through whichever interface it implements, with Parcelable
                // checked first. If it implements neither, reading arguments throws
                // UnsupportedOperationException, so navigating with this action fails at that
                // point.
                if (Parcelable::class.java.isAssignableFrom(ApplicationType::class.java)) {
                    result.putParcelable("applicationType", this.applicationType as Parcelable)
                } else if (Serializable::class.java.isAssignableFrom(ApplicationType::class.java)) {
                    result.putSerializable("applicationType", this.applicationType as Serializable)
                } else {
                    throw UnsupportedOperationException(ApplicationType::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum.")
                }
                return result
            }

        override val actionId: Int = R.id.actionFromStepsToSuccess

        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is ActionFromStepsToSuccess) return false
            if (applicationId != other.applicationId) return false
            if (applicationNumber != other.applicationNumber) return false
            if (title != other.title) return false
            if (description != other.description) return false
            if (cta != other.cta) return false
            // Arrays compare by reference by default, so contentEquals is needed for two actions
            // with equal summary fields to be equal.
            if (!summaryFields.contentEquals(other.summaryFields)) return false
            if (applicationType != other.applicationType) return false
            return true
        }

        /**
         * Mirrors equals: nulls add 0 and the array uses contentHashCode, so equal actions hash
         * alike. Each step multiplies the running value by 31 before adding the next field.
         */
        override fun hashCode(): Int {
            var result = applicationId.hashCode()
            result = 31 * result + applicationNumber.hashCode()
            result = 31 * result + (title?.hashCode() ?:0)
            result = 31 * result + (description?.hashCode() ?:0)
            result = 31 * result + (cta?.hashCode() ?:0)
            result = 31 * result + summaryFields.contentHashCode()
            result = 31 * result + applicationType.hashCode()
            return result
        }

        override fun toString(): String {
            return "ActionFromStepsToSuccess(applicationId=$applicationId, applicationNumber=${applicationNumber}, title=$title, description=$description, cta=$cta, summaryFields=${summaryFields.contentToString()}, applicationType=$applicationType)"
        }
    }
}
