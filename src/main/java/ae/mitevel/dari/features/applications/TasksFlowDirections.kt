/*
 * Describes the global navigation action to the applications screen and packs its options into the
 * Bundle that the destination reads. toApplications is the entry point and only forwards its
 * parameters to ToApplications. Its arguments getter then writes each field under its own key. By
 * default the APPLICATION tab is selected, applicationId and propertyId are -1, and the remaining
 * values are null or false.
 */
package ae.mitevel.dari.features.applications

import ae.mitevel.dari.core.local.entity.filter.FilterPreSelection
import ae.mitevel.dari.features.applications.container.enums.ApplicationManagerTab

import android.os.Bundle
import android.os.Parcelable

import androidx.navigation.NavDirections

import java.io.Serializable

class TasksFlowDirections private constructor() {
    data class ToApplications(
        val selectedTab: ApplicationManagerTab = ApplicationManagerTab.APPLICATION,
        val applicationType: String? = null,
        val applicationId: Long = -1L,
        val propertyId: Long = -1L,
        val applicationStep: String? = null,
        val preSelectedFilters: Array<FilterPreSelection>? = null,
        val isNotificationTasks: Boolean = false,
    ) : NavDirections {
        override val actionId: Int = R.id.action_global_applications

        /**
         * A new Bundle is built on each access. Null strings and a null filter array are still
         * written under their keys.
         */
        override val arguments: Bundle
            get() {
                val result = Bundle()
                // The tab is stored as Parcelable when its class implements Parcelable, otherwise
                // as Serializable. If it is neither, no selectedTab key is written.
                if (Parcelable::class.java.isAssignableFrom(ApplicationManagerTab::class.java)) {
                    result.putParcelable("selectedTab", this.selectedTab as Parcelable)
                } else if (Serializable::class.java.isAssignableFrom(ApplicationManagerTab::class.java)) {
                    result.putSerializable("selectedTab", this.selectedTab as Serializable)
                }
                result.putString("applicationType", this.applicationType)
                // With the defaults, -1 is stored here like any real id, so the receiver gets -1
                // when the caller gave no id.
                result.putLong("applicationId", this.applicationId)
                result.putLong("propertyId", this.propertyId)
                result.putString("applicationStep", this.applicationStep)
                result.putParcelableArray("preSelectedFilters", this.preSelectedFilters)
                result.putBoolean("isNotificationTasks", this.isNotificationTasks)
                return result
            }
    }

    companion object {
        /**
         * The Long defaults are written as -1 and widen to -1L, matching the defaults of
         * ToApplications.
         */
        fun toApplications(
            selectedTab: ApplicationManagerTab = ApplicationManagerTab.APPLICATION,
            applicationType: String? = null,
            applicationId: Long = -1,
            propertyId: Long = -1,
            applicationStep: String? = null,
            preSelectedFilters: Array<FilterPreSelection>? = null,
            isNotificationTasks: Boolean = false
        ): NavDirections =
            ToApplications(selectedTab,applicationType, applicationId, propertyId, applicationStep, preSelectedFilters, isNotificationTasks)
    }
}
