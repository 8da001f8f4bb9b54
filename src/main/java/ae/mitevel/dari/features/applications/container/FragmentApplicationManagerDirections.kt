/*
 * Builds the navigation directions that lead out of the application manager screen. The
 * companion's toApplications passes its seven arguments, in order, to
 * TasksFlowDirections.toApplications. FromApplicationListToDetails holds a type, a step and an id,
 * and turns them into a Bundle under fixed keys each time its arguments are read. Its equals and
 * hashCode use those same three values, so two directions with equal values count as the same.
 */
package ae.mitevel.dari.features.applications.container

import ae.mitevel.dari.core.local.entity.application.ApplicationType
import ae.mitevel.dari.core.local.entity.filter.FilterPreSelection
import ae.mitevel.dari.features.applications.R
import ae.mitevel.dari.features.applications.TasksFlowDirections
import ae.mitevel.dari.features.applications.container.enums.ApplicationManagerTab
import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import java.io.Serializable

class FragmentApplicationManagerDirections private constructor() {
    /**
     * Omitted ids default to -1 and omitted type, step and filters to null, so a caller can give
     * only the tab.
     */
    companion object {
        // Global action defined in the parent tasks flow graph
        fun toApplications(
            selectedTab: ApplicationManagerTab = ApplicationManagerTab.APPLICATION,
            applicationType: String? = null,
            applicationId: Long = -1L,
            propertyId: Long = -1L,
            applicationStep: String? = null,
            preSelectedFilters: Array<FilterPreSelection>? = null,
            isNotificationTasks: Boolean = false

        ): NavDirections =
            TasksFlowDirections.toApplications(
                selectedTab,
                applicationType,
                applicationId,
                propertyId,
                applicationStep,
                preSelectedFilters,
                isNotificationTasks
            )
    }

    /**
     * Carries the three values the details destination needs for the list-to-details action.
     */
    class FromApplicationListToDetails(
        val applicationType: ApplicationType,
        val applicationStep: String,
        val applicationId: Long
    ) : NavDirections {
        override val actionId: Int = R.id.from_applicationListFragment_to_application_details
        override val arguments: Bundle
            get() {
                // A fresh Bundle is built on every read, so edits to a returned bundle are not
                // kept.
                val result = Bundle()
                // The check runs on the class, not the instance, so every call takes the same
                // branch. Parcelable wins when both interfaces apply. A Java enum is Serializable
                // and lands in the second branch unless it also implements Parcelable.
                if (Parcelable::class.java.isAssignableFrom(ApplicationType::class.java)) {
                    result.putParcelable("applicationType", this.applicationType as Parcelable)
                } else if (Serializable::class.java.isAssignableFrom(ApplicationType::class.java)) {
                    result.putSerializable("applicationType", this.applicationType as Serializable)
                } else {
                    // This is thrown when arguments is read, not when the object is built, so an
                    // unsupported type fails only at navigation time.
                    throw UnsupportedOperationException(
                        ApplicationType::class.java.name +
                                " must implement Parcelable or Serializable or must be an Enum."
                    )
                }
                // The keys applicationType, applicationStep and applicationId must match the
                // argument names the destination reads.
                result.putString("applicationStep", this.applicationStep)
                result.putLong("applicationId", this.applicationId)
                return result
            }

        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is FromApplicationListToDetails) return false

            if (applicationType != other.applicationType) return false
            if (applicationStep != other.applicationStep) return false
            if (applicationId != other.applicationId) return false

            return true
        }

        /**
         * The hash is folded over the same fields that equals compares, using 31 as the
         * multiplier, so equal objects always get equal hashes.
         */
        override fun hashCode(): Int {
            var result = applicationType.hashCode()
            result = 31 * result + applicationStep.hashCode()
            result = 31 * result + applicationId.hashCode()
            return result
        }

        override fun toString(): String {
            return "FromApplicationListToDetails(applicationType=$applicationType, applicationStep=$applicationStep, applicationId=$applicationId)"
        }
    }
}
