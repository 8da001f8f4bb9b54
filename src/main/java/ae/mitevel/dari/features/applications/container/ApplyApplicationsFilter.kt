/*
 * Emits the filter data on the view model's apply flow and, once the emit returns, reports the
 * searched ID and filters to analytics.
 */
package ae.mitevel.dari.features.applications.container

import ae.mitevel.dari.core.local.entity.applicationmanager.filter.ApplicationsFiltersData

suspend fun ApplicationsContainerViewModel.applyApplicationsFilter(
    data: ApplicationsFiltersData
) {
    applyApplicationsFilterFlow.emit(data)

    applicationsAnalytic.filterApplication(
        query = data.applicationId,
        filter = data.filters
    )
}
