/*
 * Builds the switch-user profile list from the user's companies plus the user as an individual
 * profile, and runs the switch request. Task counts from the optional response are attached by id
 * to the profiles that are not selected. Events written to _event pass through event, where a
 * SwitchUser event calls the login repo and turns its results into state.
 */
package ae.mitevel.dari.features.myprofile.switchuserdialog

import ae.mitevel.dari.commons.ui.extensions.toSingleMediatorLiveData
import ae.mitevel.dari.commons.ui.livedata.SingleLiveData
import ae.mitevel.dari.commons.ui.livedata.SingleMediatorLiveData
import ae.mitevel.dari.commons.ui.model.Company
import ae.mitevel.dari.commons.ui.model.User
import ae.mitevel.dari.commons.ui.resources.ResourcesLoader
import ae.mitevel.dari.core.remote.Result
import ae.mitevel.dari.core.remote.response.TasksCountResponse
import ae.mitevel.dari.core.repos.LoginRepo
import ae.mitevel.dari.features.myprofile.R

import androidx.lifecycle.ViewModel

class SwitchUserViewModel(
    private val user: User,
    private val loginRepo: LoginRepo,
    resourcesLoader: ResourcesLoader,
    taskCountResponse: TasksCountResponse?
) :
    ViewModel() {

    /**
     * Maps profile id strings to task counts; user counts go in after company counts, so a shared
     * key keeps the user count: companies {"5"=3} and users {"5"=7} give 7.
     */
    private val allTaskCount = linkedMapOf<String, Long>().apply {
        taskCountResponse?.companiesTasksCount?.let { putAll(it) }
        taskCountResponse?.usersTasksCount?.let { putAll(it) }
    }

    // The individual user is offered as a profile alongside the companies
    val userAsCompany = Company(
        null,
        0,
        user.name,
        user.imgUrl,
        user.companies?.none { it.selected } ?: true,
        resourcesLoader.getStringOrDefault(R.string.individual, "")
    )

    val allProfiles by lazy {
        user.companies.orEmpty() + listOf(userAsCompany)
    }

    /**
     * Always finds a profile, since userAsCompany is selected whenever no company is; if several
     * companies are selected, the first wins.
     */
    val selectedProfile by lazy { allProfiles.first { it.selected } }
    val userEidNumber = user.emirateID

    /**
     * Sets tasksCount in place on the Company objects from user.companies, for each id present in
     * allTaskCount.
     */
    val allProfilesExceptSelected by lazy {
        allProfiles.filterNot { it.selected }.onEach {
            if (allTaskCount.containsKey(it.id?.toString())) {
                it.tasksCount = allTaskCount[it.id?.toString()]
            }
        }
    }
    private val _state = SingleLiveData<SwitchProfileViewState>()
    val state: SingleLiveData<SwitchProfileViewState> = _state
    val _event = SingleLiveData<SwitchUserEvent>()

    val event: SingleMediatorLiveData<SwitchUserEvent> = _event.toSingleMediatorLiveData { event, controller ->
        when (event) {
            is SwitchUserEvent.SwitchUser -> {
                val request = loginRepo.switchUser(event.companyID)
                controller.addSource(request) { result ->
                    val isLoading = result is Result.Loading
                    // Drops the source after the first Success or Error, so each request yields at
                    // most one final state.
                    if (!isLoading) controller.removeSource(request)

                    when (result) {
                        is Result.Success -> _state.value = SwitchProfileViewState.Success
                        is Result.Loading -> _state.value = SwitchProfileViewState.Loading
                        is Result.Error -> _state.value = SwitchProfileViewState.Error(result)
                    }
                }
                true
            }

            else -> false
        }
    }
}
