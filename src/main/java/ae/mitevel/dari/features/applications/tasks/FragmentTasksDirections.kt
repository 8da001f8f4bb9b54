/*
 * Wraps the action id leading from the task list to the applications list as argument-free
 * navigation directions.
 */
package ae.mitevel.dari.features.applications.tasks

import ae.mitevel.dari.features.applications.R

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections

class FragmentTasksDirections private constructor() {
    companion object {
        fun toFragmentMyApplications(): NavDirections =
            ActionOnlyNavDirections(R.id.to_fragment_my_applications)
    }
}
