/*
 * Describes three navigation actions in a payment and approval flow, and each action carries the
 * same seven application values to its destination. Each nested data class pairs a fixed action id
 * with a getter that packs its constructor values into a new Bundle under fixed string keys. A
 * receiving screen must read the values back under those same names. The companion's factory
 * functions return two of these classes typed only as NavDirections and fix some of their values.
 */
package ae.mitevel.dari.features.payment

import ae.mitevel.dari.core.local.entity.application.ApplicationApproveStatus
import ae.mitevel.dari.core.local.entity.application.ApplicationType

import android.os.Bundle
import android.os.Parcelable

import androidx.navigation.NavDirections

import java.io.Serializable

/**
 * Holds no state of its own. It only groups the direction classes and the factory functions.
 */
class SuccessApproveFlowDirections {

    /**
     * Equality and hashCode cover only the seven constructor values, because actionId is declared
     * in the body. Two instances with equal values compare equal.
     */
    data class ToSuccessPayment(
        val applicationID: Long,
        val applicationType: ApplicationType,
        val applicationStep: String,
        val isAccept: Boolean = false,
        val applicationApproveStatus: ApplicationApproveStatus = ApplicationApproveStatus.ACCEPT,
        val serviceFee: String? = null,
        val applicationNumber: String? = null
    ) : NavDirections {

        /**
         * Read from the generated R class. This id is the only thing that differs between the
         * three direction classes, which otherwise share their fields and Bundle keys.
         */
        override val actionId: Int = R.id.to_successPayment

        /**
         * This is a getter, not a stored value. Every read builds a new Bundle from the immutable
         * fields, so each access allocates and repeated reads give equal contents.
         */
        override val arguments: Bundle
            get() = Bundle().apply {
                // The keys match the constructor parameter names, so the destination's argument
                // names must be spelled the same way.
                putLong("applicationID", this@ToSuccessPayment.applicationID)
                putBoolean("isAccept", this@ToSuccessPayment.isAccept)
                // isAssignableFrom on the declared class gives the same answer on every call, so
                // only one branch is ever taken for a given type. A Kotlin enum extends
                // java.lang.Enum, which implements Serializable, so an enum that is not Parcelable
                // goes to putSerializable.
                if (Parcelable::class.java.isAssignableFrom(ApplicationType::class.java)) {
                    putParcelable("applicationType", this@ToSuccessPayment.applicationType as Parcelable)
                } else if (Serializable::class.java.isAssignableFrom(ApplicationType::class.java)) {
                    putSerializable("applicationType", this@ToSuccessPayment.applicationType as Serializable)
                } else {
                    // This branch runs only when the type implements neither interface. The
                    // exception is thrown when arguments is read, not when the object is
                    // constructed.
                    throw UnsupportedOperationException(ApplicationType::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
                }
                putString("applicationStep", this@ToSuccessPayment.applicationStep)
                // Unlike applicationType, this check has no else branch. If
                // ApplicationApproveStatus implements neither interface, the key is left out of
                // the Bundle and nothing throws.
                if (Parcelable::class.java.isAssignableFrom(ApplicationApproveStatus::class.java)) {
                    putParcelable("applicationApproveStatus", this@ToSuccessPayment.applicationApproveStatus as Parcelable)
                } else if (Serializable::class.java.isAssignableFrom(ApplicationApproveStatus::class.java)) {
                    putSerializable("applicationApproveStatus", this@ToSuccessPayment.applicationApproveStatus as Serializable)
                }
                // Null fields are stored under their keys as null. A reader therefore gets null
                // both for a fee that was never set and for a missing key.
                putString("serviceFee", this@ToSuccessPayment.serviceFee)
                putString("applicationNumber", this@ToSuccessPayment.applicationNumber)
            }
    }

    /**
     * Has the same fields, defaults and keys as ToSuccessPayment, and only the action id differs.
     * A change to one argument list has to be repeated in all three classes to keep the keys
     * matching the destinations.
     */
    data class ToApproveApplication(
        val applicationID: Long,
        val applicationType: ApplicationType,
        val applicationStep: String,
        val isAccept: Boolean = false,
        val applicationApproveStatus: ApplicationApproveStatus = ApplicationApproveStatus.ACCEPT,
        val serviceFee: String? = null,
        val applicationNumber: String? = null
    ) : NavDirections {

        override val actionId: Int = R.id.to_approveApplication

        override val arguments: Bundle
            get() = Bundle().apply {
                putLong("applicationID", this@ToApproveApplication.applicationID)
                putBoolean("isAccept", this@ToApproveApplication.isAccept)
                if (Parcelable::class.java.isAssignableFrom(ApplicationType::class.java)) {
                    putParcelable("applicationType", this@ToApproveApplication.applicationType as Parcelable)
                } else if (Serializable::class.java.isAssignableFrom(ApplicationType::class.java)) {
                    putSerializable("applicationType", this@ToApproveApplication.applicationType as Serializable)
                } else {
                    throw UnsupportedOperationException(ApplicationType::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
                }
                putString("applicationStep", this@ToApproveApplication.applicationStep)
                if (Parcelable::class.java.isAssignableFrom(ApplicationApproveStatus::class.java)) {
                    putParcelable("applicationApproveStatus", this@ToApproveApplication.applicationApproveStatus as Parcelable)
                } else if (Serializable::class.java.isAssignableFrom(ApplicationApproveStatus::class.java)) {
                    putSerializable("applicationApproveStatus", this@ToApproveApplication.applicationApproveStatus as Serializable)
                }
                putString("serviceFee", this@ToApproveApplication.serviceFee)
                putString("applicationNumber", this@ToApproveApplication.applicationNumber)
            }
    }

    /**
     * Identical to the other two except for its action id. The companion has no factory for it, so
     * it is built through its constructor.
     */
    data class ToApproveContractStatus(
        val applicationID: Long,
        val applicationType: ApplicationType,
        val applicationStep: String,
        val isAccept: Boolean = false,
        val applicationApproveStatus: ApplicationApproveStatus = ApplicationApproveStatus.ACCEPT,
        val serviceFee: String? = null,
        val applicationNumber: String? = null
    ) : NavDirections {

        override val actionId: Int = R.id.to_approveContractStatus

        override val arguments: Bundle
            get() = Bundle().apply {
                putLong("applicationID", this@ToApproveContractStatus.applicationID)
                putBoolean("isAccept", this@ToApproveContractStatus.isAccept)
                if (Parcelable::class.java.isAssignableFrom(ApplicationType::class.java)) {
                    putParcelable("applicationType", this@ToApproveContractStatus.applicationType as Parcelable)
                } else if (Serializable::class.java.isAssignableFrom(ApplicationType::class.java)) {
                    putSerializable("applicationType", this@ToApproveContractStatus.applicationType as Serializable)
                } else {
                    throw UnsupportedOperationException(ApplicationType::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
                }
                putString("applicationStep", this@ToApproveContractStatus.applicationStep)
                if (Parcelable::class.java.isAssignableFrom(ApplicationApproveStatus::class.java)) {
                    putParcelable("applicationApproveStatus", this@ToApproveContractStatus.applicationApproveStatus as Parcelable)
                } else if (Serializable::class.java.isAssignableFrom(ApplicationApproveStatus::class.java)) {
                    putSerializable("applicationApproveStatus", this@ToApproveContractStatus.applicationApproveStatus as Serializable)
                }
                putString("serviceFee", this@ToApproveContractStatus.serviceFee)
                putString("applicationNumber", this@ToApproveContractStatus.applicationNumber)
            }
    }

    companion object {
        /**
         * Always sets isAccept to true, overriding the class default of false, and requires an
         * explicit applicationApproveStatus. For example, toSuccessPayment(42, type, "step",
         * status) produces a Bundle with applicationID 42, isAccept true, and null for serviceFee
         * and applicationNumber.
         */
        fun toSuccessPayment(
            applicationID: Long,
            applicationType: ApplicationType,
            applicationStep: String,
            applicationApproveStatus: ApplicationApproveStatus,
            serviceFee: String? = null,
            applicationNumber: String? = null
        ): NavDirections = ToSuccessPayment(
            applicationID = applicationID,
            applicationType = applicationType,
            applicationStep = applicationStep,
            isAccept = true,
            applicationApproveStatus = applicationApproveStatus,
            serviceFee = serviceFee,
            applicationNumber = applicationNumber
        )

        /**
         * Keeps the class defaults for isAccept and applicationApproveStatus but has no serviceFee
         * parameter. The resulting Bundle therefore always holds null under serviceFee.
         */
        fun toApproveApplication(
            applicationID: Long,
            applicationType: ApplicationType,
            applicationStep: String,
            isAccept: Boolean = false,
            applicationApproveStatus: ApplicationApproveStatus = ApplicationApproveStatus.ACCEPT,
            applicationNumber: String? = null
        ): NavDirections = ToApproveApplication(
            applicationID = applicationID,
            applicationType = applicationType,
            applicationStep = applicationStep,
            isAccept = isAccept,
            applicationApproveStatus = applicationApproveStatus,
            applicationNumber = applicationNumber
        )
    }
}
