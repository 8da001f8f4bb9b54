/*
 * Turns LiveData emissions for the applications container into view-model updates, chosen by an
 * integer id given at construction. Id 0 handles loaded lookup filters, 1 draft application
 * counts, 2 searched application IDs and 3 pending task counts; any other id passes the value to a
 * wrapped function. Each branch casts target and value to the types it expects, so a mismatched
 * pairing throws ClassCastException inside onChanged. Branches 1 and 3 keep the last count they
 * saw on the view model and re-apply filters only when a new count is lower.
 */
package ae.mitevel.dari.features.applications.container

import ae.mitevel.dari.commons.views.filter.FiltersEffect
import ae.mitevel.dari.core.local.entity.applicationmanager.ApplicationProgressStatus
import ae.mitevel.dari.core.local.entity.applicationmanager.filter.ApplicationsFiltersData
import ae.mitevel.dari.core.local.entity.applicationmanager.filter.FilterConstants
import ae.mitevel.dari.core.local.entity.filter.appliedFiltersCount
import ae.mitevel.dari.core.local.entity.filter.override
import ae.mitevel.dari.features.applications.container.enums.ApplicationManagerTab
import ae.mitevel.dari.features.applications.container.enums.TabCount

import androidx.lifecycle.Observer

class ApplicationsContainerViewModelObserver(
    private val target: Any,
    private val classId: Int
) : Observer<Any?> {
    override fun onChanged(value: Any?) {
        when (classId) {
            // Lookup filters loaded
            0 -> {
                with(receiver = target as ApplicationsContainerViewModel) {
                    val lookUpFilters: ApplicationsContainerViewModel.LookUpFilters =
                        value as ApplicationsContainerViewModel.LookUpFilters
                    initFilters(filters = lookUpFilters)
                    // initFilters runs a second time only if filters is still empty after the
                    // first call.
                    if (filters.isEmpty())
                        initFilters(filters = lookUpFilters)
                    // With no preselections, both status filters default to ALL and a non-zero
                    // resulting count is pushed before results refresh.
                    if (filterPreSelections.isEmpty()) {
                        filters.override(
                            FilterConstants.Key.APPLICATION_STATUS,
                            FilterConstants.Value.ALL,
                        )
                        filters.override(
                            FilterConstants.Key.TASK_STATUS,
                            FilterConstants.Value.ALL,
                        )
                        if (filters.appliedFiltersCount != 0)
                            pushFiltersEffect(FiltersEffect.FiltersApplied(filters.appliedFiltersCount))
                    }
                    refreshResults()

                    // After the refresh, FiltersLoaded is pushed when no filter is applied,
                    // otherwise FiltersApplied with the count; with no preselections and a
                    // non-zero count, this is the second FiltersApplied push for the same
                    // emission.
                    pushFiltersEffect(if (filters.appliedFiltersCount == 0) FiltersEffect.FiltersLoaded else FiltersEffect.FiltersApplied(filters.appliedFiltersCount))
                }
            }

            // Draft applications count changed
            1 -> {
                with(target as ApplicationsContainerViewModel) {
                    with(value as Int) {
                        // A negative stored count skips the comparison. Only a drop re-applies the
                        // filter with the current filters and searched ID: 5 then 4 re-applies,
                        // while 4 then 6 does not.
                        if (prevDraftApplicationsCount >= 0 && this < prevDraftApplicationsCount) {
                            onApplyApplicationsFilter(
                                ApplicationsFiltersData(
                                    filters = filters,
                                    applicationId = _searchApplicationID.value
                                )
                            )
                        }
                        // Stored after the check so the next emission is compared with this value.
                        prevDraftApplicationsCount = this
                    }
                }
            }

            // Application ID searched
            2 -> {
                with(target as ApplicationsContainerViewModel) {
                    with(value as String?) {
                        // The ID is stored first because the event below reads it back, and the
                        // load always targets the ALL tab whatever tab is shown.
                        _searchApplicationID.value = this
                        _event.value = ApplicationEvent.LoadApplication(
                            selectedTab = ApplicationProgressStatus.ALL,
                            applicationId = _searchApplicationID.value
                        )
                    }
                }
            }

            // Pending tasks count changed
            3 -> {
                with(target as ApplicationsContainerViewModel) {
                    with(value as Int) {
                        // The task tab count is published on every emission, increases included,
                        // before the drop check.
                        _tabCount.value = TabCount(tabID = ApplicationManagerTab.TASK, count = this)
                        if (prevBendingTasksCount >= 0 && this < prevBendingTasksCount) {
                            onApplyTasksFilter(
                                ApplicationsFiltersData(
                                    filters = filters
                                )
                            )
                        }
                        prevBendingTasksCount = this
                    }
                }
            }

            // Forwards to a wrapped callback
            else -> (target as Function1<Any?, Any?>).invoke(value)
        }
    }
}
