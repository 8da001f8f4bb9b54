/*
 * Streams paged applications for the given filters into the collector, forwarding everything the
 * repository's flow emits along with its source.
 */
package ae.mitevel.dari.features.applications.container

import ae.mitevel.dari.core.local.entity.applicationmanager.ApplicationEntity
import ae.mitevel.dari.core.local.entity.applicationmanager.filter.ApplicationsFiltersData
import ae.mitevel.dari.core.repos.applications.ApplicationsRepo
import ae.mitevel.dari.core.repos.paging.utils.PagingDataWithSource

import androidx.lifecycle.viewModelScope

import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.emitAll

suspend fun FlowCollector<PagingDataWithSource<ApplicationEntity>>.emitApplications(
    data: ApplicationsFiltersData,
    applicationsRepo: ApplicationsRepo,
    model: ApplicationsContainerViewModel,
) {
    // emitAll collects the repository flow to its end, so this suspend call returns only once that
    // flow completes.
    emitAll(applicationsRepo.listApplications(data, model.viewModelScope))
}
