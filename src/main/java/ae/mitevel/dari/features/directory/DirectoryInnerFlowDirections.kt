/*
 * Builds argument-free NavDirections for the inner graph's projects and professions actions; the
 * private constructor prevents instances.
 */
package ae.mitevel.dari.features.directory

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections

class DirectoryInnerFlowDirections private constructor() {
    companion object {
        fun toProjects(): NavDirections = ActionOnlyNavDirections(R.id.action_projects)

        fun toProfessions(): NavDirections = ActionOnlyNavDirections(R.id.action_professions)
    }
}
