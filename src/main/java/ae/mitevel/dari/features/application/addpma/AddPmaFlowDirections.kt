/*
 * Builds the navigation directions for the add-PMA flow. The companion factories each return one
 * of three data classes. Each class implements NavDirections with a fixed action id and a Bundle
 * built from the same five fields under the same keys. A destination can therefore read any of
 * them the same way; only the action id tells them apart.
 */
package ae.mitevel.dari.features.application.addpma

import ae.mitevel.dari.core.local.entity.pma.SubPMA
import ae.mitevel.dari.core.remote.request.ApplicationTypeKey
import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import java.io.Serializable

class AddPmaFlowDirections private constructor() {
    companion object {
        /**
         * JvmOverloads lets Java callers omit trailing arguments, so calling startPmaFlow() alone
         * sends -1L for both ids and ADD_PMA as the type.
         */
        @JvmStatic
        @JvmOverloads
        fun startPmaFlow(
            applicationId: Long = -1L,
            contractId: Long = -1L,
            applicationType: ApplicationTypeKey = ApplicationTypeKey.ADD_PMA
        ): NavDirections =
            StartPmaFlow(
                applicationId = applicationId,
                contractId = contractId,
                applicationType = applicationType
            )

        /**
         * Only the array is set here, and it may be null; both ids stay -1L and the type stays
         * ADD_PMA.
         */
        @JvmStatic
        fun showSubPmaValidation(subPMAsValidations: Array<SubPMA>?): NavDirections =
            ShowSubPmaValidation(subPMAsValidations = subPMAsValidations)

        /**
         * isShowSuccessOnly is forced to true while contractId keeps its -1L default, so every
         * success-screen direction made here carries that flag.
         */
        @JvmStatic
        fun showPmaSuccessScreen(applicationId: Long, applicationType: ApplicationTypeKey): NavDirections =
            ShowPmaSuccessScreen(applicationId = applicationId, isShowSuccessOnly = true, applicationType = applicationType)
    }

    /**
     * subPMAsValidations and isShowSuccessOnly cannot be set through startPmaFlow, which leaves
     * them null and false; the constructor accepts them directly.
     */
    data class StartPmaFlow(
        val applicationId: Long = -1L,
        val contractId: Long = -1L,
        val applicationType: ApplicationTypeKey = ApplicationTypeKey.ADD_PMA,
        val subPMAsValidations: Array<SubPMA>? = null,
        val isShowSuccessOnly: Boolean = false
    ) : NavDirections {
        override val arguments: Bundle
            /**
             * The getter builds a new Bundle on every read rather than caching one.
             */
            @Suppress("UNCHECKED_CAST") get() {
                val result = Bundle()
                result.putLong("applicationId", this.applicationId)
                result.putLong("contractId", this.contractId)
                // The check runs against the ApplicationTypeKey class at runtime, and Parcelable
                // wins if both interfaces apply. If it implements neither, no applicationType
                // entry is written at all.
                if (Parcelable::class.java.isAssignableFrom(ApplicationTypeKey::class.java)) {
                    result.putParcelable("applicationType", this.applicationType as Parcelable)
                } else if (Serializable::class.java.isAssignableFrom(ApplicationTypeKey::class.java)) {
                    result.putSerializable("applicationType", this.applicationType as Serializable)
                }
                // The unchecked cast lets the SubPMA array go straight into putParcelableArray; a
                // null array is stored as a null entry under the key.
                result.putParcelableArray("subPMAsValidations", this.subPMAsValidations as Array<Parcelable>?)
                result.putBoolean("isShowSuccessOnly", this.isShowSuccessOnly)
                return result
            }

        /**
         * The action id is the only value that separates this class from its two siblings.
         */
        override val actionId: Int = R.id.startPmaFlow
    }

    data class ShowPmaSuccessScreen(
        val applicationId: Long = -1L,
        val contractId: Long = -1L,
        val applicationType: ApplicationTypeKey = ApplicationTypeKey.ADD_PMA,
        val subPMAsValidations: Array<SubPMA>? = null,
        val isShowSuccessOnly: Boolean = false
    ) : NavDirections {
        override val arguments: Bundle
            /**
             * Same key layout as StartPmaFlow, so the success destination reads the same argument
             * names.
             */
            @Suppress("UNCHECKED_CAST") get() {
                val result = Bundle()
                result.putLong("applicationId", this.applicationId)
                result.putLong("contractId", this.contractId)
                if (Parcelable::class.java.isAssignableFrom(ApplicationTypeKey::class.java)) {
                    result.putParcelable("applicationType", this.applicationType as Parcelable)
                } else if (Serializable::class.java.isAssignableFrom(ApplicationTypeKey::class.java)) {
                    result.putSerializable("applicationType", this.applicationType as Serializable)
                }
                result.putParcelableArray("subPMAsValidations", this.subPMAsValidations as Array<Parcelable>?)
                result.putBoolean("isShowSuccessOnly", this.isShowSuccessOnly)
                return result
            }

        /**
         * The success action receives isShowSuccessOnly set to true when it comes from
         * showPmaSuccessScreen.
         */
        override val actionId: Int = R.id.show_pma_success_screen
    }

    data class ShowSubPmaValidation(
        val applicationId: Long = -1L,
        val contractId: Long = -1L,
        val applicationType: ApplicationTypeKey = ApplicationTypeKey.ADD_PMA,
        val subPMAsValidations: Array<SubPMA>? = null,
        val isShowSuccessOnly: Boolean = false
    ) : NavDirections {
        override val arguments: Bundle
            /**
             * Same key layout again. The validation destination mainly uses subPMAsValidations,
             * but it still receives the default ids and type.
             */
            @Suppress("UNCHECKED_CAST") get() {
                val result = Bundle()
                result.putLong("applicationId", this.applicationId)
                result.putLong("contractId", this.contractId)
                if (Parcelable::class.java.isAssignableFrom(ApplicationTypeKey::class.java)) {
                    result.putParcelable("applicationType", this.applicationType as Parcelable)
                } else if (Serializable::class.java.isAssignableFrom(ApplicationTypeKey::class.java)) {
                    result.putSerializable("applicationType", this.applicationType as Serializable)
                }
                result.putParcelableArray("subPMAsValidations", this.subPMAsValidations as Array<Parcelable>?)
                result.putBoolean("isShowSuccessOnly", this.isShowSuccessOnly)
                return result
            }

        /**
         * The sub-PMA validation destination is reached through this action id.
         */
        override val actionId: Int = R.id.show_subPma_validation
    }
}
