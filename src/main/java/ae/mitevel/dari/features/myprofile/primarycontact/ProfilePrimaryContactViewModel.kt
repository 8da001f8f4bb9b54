/*
 * Turns screen events into calls on the user use cases and shows their progress as view states.
 * Each handled event starts a coroutine in viewModelScope that collects a Result flow. Error,
 * Loading and Success are mapped onto _state, and a successful load also fills the contact list.
 * Events enter through _event and are dispatched by the mediator in event. A successful removal
 * posts a ShowMessage event back into that same stream. The first load is queued at construction,
 * and a saved-state observer is attached there and detached in onCleared.
 */
package ae.mitevel.dari.features.myprofile.primarycontact

import ae.mitevel.dari.R
import ae.mitevel.dari.commons.ui.extensions.toSingleMediatorLiveData
import ae.mitevel.dari.commons.ui.livedata.SingleLiveData
import ae.mitevel.dari.commons.ui.resources.ResourcesLoader
import ae.mitevel.dari.commons.views.popup.MicroInteractionType
import ae.mitevel.dari.core.local.entity.user.PrimaryContact
import ae.mitevel.dari.core.remote.Result
import ae.mitevel.dari.core.usecase.user.UserUseCases
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch

class ProfilePrimaryContactViewModel(
    private val userUseCases: UserUseCases,
    private val savedStateHandle: SavedStateHandle?,
    private val resourcesLoader: ResourcesLoader
) : ViewModel() {
    /**
     * All three handlers write here, so the latest emission from whichever flow is running decides
     * what the screen shows.
     */
    private val _state = SingleLiveData<ProfilePrimaryContactViewState>()
    val state: SingleLiveData<ProfilePrimaryContactViewState> = _state

    private val _primaryContactListLiveData = MutableLiveData<List<PrimaryContact>>()
    val primaryContactListLiveData = _primaryContactListLiveData

    /**
     * Input side of the stream that event is built from; this class also posts to it, so its own
     * messages pass through the same dispatch.
     */
    @JvmField val _event = SingleLiveData<ProfilePrimaryContactEvent>()
    val event = _event.toSingleMediatorLiveData { event, me ->
        when (event) {
            ProfilePrimaryContactEvent.LoadPrimaryContacts -> viewModelScope.launch {
                userUseCases.profilePrimaryContactUseCase.userRepo.getProfilePrimaryContact().collectLatest {
                    when (it) {
                        is Result.Error -> _state.value = ProfilePrimaryContactViewState.Error(it)
                        Result.Loading -> _state.value = ProfilePrimaryContactViewState.Loading
                        is Result.Success -> {
                            // The list is stored before Success is set, so an observer reacting to
                            // Success reads the new list.
                            _primaryContactListLiveData.value = it.data
                            _state.value = ProfilePrimaryContactViewState.Success
                        }
                    }
                }
            }

            is ProfilePrimaryContactEvent.RemovePrimaryContact -> viewModelScope.launch {
                userUseCases.removeProfilePrimaryContactUseCase(event.item.id).collectLatest {
                    when (it) {
                        is Result.Error -> _state.value =
                            ProfilePrimaryContactViewState.Error(
                                it
                            )

                        Result.Loading -> _state.value = ProfilePrimaryContactViewState.Loading
                        is Result.Success -> {
                            _state.value = ProfilePrimaryContactViewState.Success
                            // ShowMessage is not matched in the when above, so when it comes back
                            // through the mediator the else branch returns false and it is passed
                            // on. The label is formatted with the removed item's name.
                            _event.value = ProfilePrimaryContactEvent.ShowMessage(
                                resourcesLoader.getStringOrDefault(
                                    R.string.label_contact_removed,
                                    ""
                                ).format(
                                    event.item.name
                                ), MicroInteractionType.SUCCESS
                            )
                        }
                    }
                }
            }

            is ProfilePrimaryContactEvent.SelectPrimaryContact -> viewModelScope.launch {
                userUseCases.selectProfilePrimaryContactUseCase(event.item.id).collectLatest {
                    when (it) {
                        is Result.Error -> _state.value = ProfilePrimaryContactViewState.Error(it)
                        Result.Loading -> _state.value = ProfilePrimaryContactViewState.Loading
                        is Result.Success -> {
                            _state.value = ProfilePrimaryContactViewState.Success
                        }
                    }
                }
            }

            // Other events are passed on unhandled
            else -> return@toSingleMediatorLiveData false
        }
        // Reached only by the three handled branches, marking the event consumed; the launched
        // work goes on running after this returns.
        true
    }

    // An added contact needs no handling here
    private val onContactAddedObserver = Observer<PrimaryContact> {
    }

    init {
        // Queuing LoadPrimaryContacts here sends the first fetch through the same dispatch as
        // later events.
        _event.value = ProfilePrimaryContactEvent.LoadPrimaryContacts
        savedStateHandle?.getLiveData<PrimaryContact>("ADDED_CONTACT_KEY")
            ?.observeForever(onContactAddedObserver)
    }

    /**
     * observeForever is not tied to a lifecycle, so the same observer instance kept in the field
     * has to be removed here when the view model is cleared.
     */
    override fun onCleared() {
        savedStateHandle?.getLiveData<PrimaryContact>("ADDED_CONTACT_KEY")
            ?.removeObserver(onContactAddedObserver)
    }

}
