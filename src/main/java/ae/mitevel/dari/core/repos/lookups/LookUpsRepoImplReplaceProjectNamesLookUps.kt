/*
 * Clears cached project names, then inserts the given list in their place.
 */
package ae.mitevel.dari.core.repos.lookups

import ae.mitevel.dari.core.local.entity.lookup.ProjectName

internal suspend fun LookUpsRepoImpl.replaceProjectNamesLookUps(lookUps: List<ProjectName>) {
    projectNamesDao.deleteAllProjectNames()

    projectNamesDao.insertProjectNames(lookUps)
}
