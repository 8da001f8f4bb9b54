/*
 * Builds the navigation action that starts the DRC flow and carries one application id. The id
 * goes into the argument bundle under the key "applicationId". Two actions are equal only when
 * their ids match.
 */
package ae.mitevel.dari.features.application.drc

import android.os.Bundle

import androidx.navigation.NavDirections

class DrcFlowDirections private constructor() {
    class StartDrcFlow(
        val applicationId: Long = -1L
    ) : NavDirections {
        override val actionId: Int = R.id.startDrcFlow

        override val arguments: Bundle
            get() {
                val result = Bundle()
                // The id is always written, so a caller that gives no id sends -1 rather than
                // leaving the key out.
                result.putLong("applicationId", this.applicationId)
                return result
            }

        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other?.javaClass != javaClass) return false

            other as StartDrcFlow

            if (this.applicationId != other.applicationId) return false

            return true
        }

        override fun hashCode(): Int {
            var result = java.lang.Long.hashCode(this.applicationId)
            return result
        }

        override fun toString(): String {
            return "StartDrcFlow(applicationId=${this.applicationId})"
        }
    }

    companion object {
        /**
         * Callers use this factory because the outer class cannot be created; the -1 default is
         * passed through unchanged.
         */
        fun startDrcFlow(applicationId: Long=-1L): NavDirections = StartDrcFlow(applicationId)
    }
}
