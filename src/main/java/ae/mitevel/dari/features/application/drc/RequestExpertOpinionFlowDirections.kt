/*
 * Builds the navigation action that starts the request-expert-opinion flow and carries one
 * application id. The id is packed into the argument bundle under "applicationId". Equality, hash
 * and text form all depend on that id alone.
 */
package ae.mitevel.dari.features.application.drc

import android.os.Bundle

import androidx.navigation.NavDirections

class RequestExpertOpinionFlowDirections private constructor() {
    class StartRequestExpertOpinionFlow(
        val applicationId: Long = -1L
    ) : NavDirections {
        override val actionId: Int = R.id.startRequestExpertOpinionFlow

        override val arguments: Bundle
            get() {
                val result = Bundle()
                // The key must match the name the destination reads; the value is always present,
                // and -1 when the caller supplied none.
                result.putLong("applicationId", this.applicationId)
                return result
            }

        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other?.javaClass != javaClass) return false

            other as StartRequestExpertOpinionFlow

            if (this.applicationId != other.applicationId) return false

            return true
        }

        override fun hashCode(): Int {
            var result = java.lang.Long.hashCode(this.applicationId)
            return result
        }

        override fun toString(): String {
            return "StartRequestExpertOpinionFlow(applicationId=${this.applicationId})"
        }
    }

    companion object {
        /**
         * This is the only public way to get the action, since the outer class's constructor is
         * private.
         */
        fun startRequestExpertOpinionFlow(applicationId: Long=-1L): NavDirections =
                StartRequestExpertOpinionFlow(applicationId)
    }
}
