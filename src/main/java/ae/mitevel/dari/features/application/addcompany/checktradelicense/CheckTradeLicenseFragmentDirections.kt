/*
 * Defines the navigation action that starts the add-company flow. It carries an application type
 * plus an optional license source id, license number and application id. The companion function
 * builds it with the same defaults: -1 for each id and null for the number.
 */
package ae.mitevel.dari.features.application.addcompany.checktradelicense

import ae.mitevel.dari.R
import android.os.Bundle

import androidx.navigation.NavDirections

class CheckTradeLicenseFragmentDirections private constructor() {
    data class ActionStartAddCompanyFlow(
        public val applicationType: String,
        public val licenseSourceId: Long = -1,
        public val licenseNumber: String? = null,
        public val applicationId: Long = -1
    ) : NavDirections {
        public override val actionId: Int = R.id.action_start_addCompanyFlow

        /**
         * A new Bundle is built on every read. Its keys are the property names, so the destination
         * must read them back by these exact strings, and renaming a key breaks that read. A null
         * licenseNumber is stored as a null String entry.
         */
        public override val arguments: Bundle
            @SuppressWarnings("CheckResult")
            get() {
                val result = Bundle()
                result.putLong("licenseSourceId", this.licenseSourceId)
                result.putString("licenseNumber", this.licenseNumber)
                result.putLong("applicationId", this.applicationId)
                result.putString("applicationType", this.applicationType)
                return result
            }
    }

    public companion object {
        public fun actionStartAddCompanyFlow(
            applicationType: String,
            licenseSourceId: Long = -1,
            licenseNumber: String? = null,
            applicationId: Long = -1
        ): NavDirections = ActionStartAddCompanyFlow(applicationType, licenseSourceId, licenseNumber, applicationId)
    }
}
