/*
 * Contract for tracking the directory's professions and projects screens, their detail pages and
 * the filters applied there; DirectoryAnalyticsImp implements it.
 */
package ae.mitevel.dari.commons.analytic.manager.directory

import ae.mitevel.dari.core.local.entity.project.ProjectDetails
import ae.mitevel.dari.core.remote.response.ProfessionDetailsResponse

interface DirectoryAnalytics {
    fun professionDetails(professionDetailsResponse: ProfessionDetailsResponse)
    fun projectDetails(projectDetails: ProjectDetails)
    fun filterProjects(list: ArrayList<Any?>)
    fun filterProfessions(filters: List<Any?>)
    fun openProfessions()
    fun openProjects()
}
