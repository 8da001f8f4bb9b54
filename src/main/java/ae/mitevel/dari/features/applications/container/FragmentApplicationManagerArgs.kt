/*
 * Holds the navigation arguments for the application manager screen and rebuilds them from a
 * Bundle. Each key is read only when present, and a missing key falls back to the same default the
 * constructor declares, so an empty Bundle yields all defaults.
 */
package ae.mitevel.dari.features.applications.container

import ae.mitevel.dari.core.local.entity.filter.FilterPreSelection
import ae.mitevel.dari.features.applications.container.enums.ApplicationManagerTab

import android.os.Bundle
import android.os.Parcelable

import androidx.navigation.NavArgs

import java.io.Serializable

data class FragmentApplicationManagerArgs(
    val selectedTab: ApplicationManagerTab = ApplicationManagerTab.APPLICATION,
    val applicationType: String? = null,
    val applicationId: Long = -1L,
    val propertyId: Long = -1L,
    val applicationStep:String? = null,
    val preSelectedFilters: Array<FilterPreSelection>? = null,
    val isNotificationTasks: Boolean = false
) : NavArgs {

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): FragmentApplicationManagerArgs {


            // Setting the class loader first lets the bundle unparcel the app's own Parcelable and
            // Serializable types read below.
            bundle.classLoader = FragmentApplicationManagerArgs::class.java.classLoader

            val __selectedTab: ApplicationManagerTab
            if (bundle.containsKey("selectedTab")) {
                // The check is on the class, not the value; if the tab type is neither Parcelable
                // nor Serializable, any present key throws.
                if (Parcelable::class.java.isAssignableFrom(ApplicationManagerTab::class.java) ||
                    Serializable::class.java.isAssignableFrom(ApplicationManagerTab::class.java)
                ) {
                    // A key that is present but holds null throws instead of falling back to the
                    // default tab.
                    __selectedTab = bundle.get("selectedTab") as ApplicationManagerTab?
                        ?: throw IllegalArgumentException("Argument \"selectedTab\" is marked as non-null but was passed a null value.")
                } else {
                    throw UnsupportedOperationException(
                        ApplicationManagerTab::class.java.name +
                                " must implement Parcelable or Serializable or must be an Enum."
                    )
                }
            } else {
                __selectedTab = ApplicationManagerTab.APPLICATION
            }

            val __applicationType: String?
            __applicationType = if (bundle.containsKey("applicationType")) {
                bundle.getString("applicationType")
            } else {
                null
            }

            val __applicationId: Long
            // -1L stands for an absent id, matching the constructor default; propertyId follows
            // the same rule.
            __applicationId = if (bundle.containsKey("applicationId")) {
                bundle.getLong("applicationId")
            } else {
                -1L
            }

            val __propertyId: Long
            __propertyId = if (bundle.containsKey("propertyId")) {
                bundle.getLong("propertyId")
            } else {
                -1L
            }

            val __applicationStep: String?
            __applicationStep = if (bundle.containsKey("applicationStep")) {
                bundle.getString("applicationStep")
            } else {
                null
            }

            // The array is read before the key check; each element is cast to FilterPreSelection,
            // so another type throws ClassCastException, and a key mapped to null gives null.
            val __preSelectedFilterList = bundle.getParcelableArray("preSelectedFilters")
            val __preSelectedFilters: Array<FilterPreSelection>? = if (bundle.containsKey("preSelectedFilters")) {
                __preSelectedFilterList?.map { it as FilterPreSelection }?.toTypedArray()
            } else null

            val __isNotificationTasks: Boolean
            // An absent flag defaults to false, as in the constructor.
            __isNotificationTasks = if (bundle.containsKey("isNotificationTasks")) {
                bundle.getBoolean("isNotificationTasks")
            } else false

            // Values are passed by position, so their order must match the constructor's parameter
            // order.
            return FragmentApplicationManagerArgs(
                __selectedTab,
                __applicationType,
                __applicationId,
                __propertyId,
                __applicationStep,
                __preSelectedFilters,
                __isNotificationTasks,
            )
        }
    }
}
