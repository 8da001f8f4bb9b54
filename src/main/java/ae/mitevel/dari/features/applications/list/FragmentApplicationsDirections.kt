package ae.mitevel.dari.features.applications.list

import ae.mitevel.dari.features.applications.R

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections

/**
 * The companion holds the one route, to the tasks tab.
 */
class FragmentApplicationsDirections {
    companion object {
        fun actionApplicationsFragmentToTasksFragment(): NavDirections =
            ActionOnlyNavDirections(R.id.action_applicationsFragment_to_tasksFragment)
    }
}
