/*
 * Keeps the list of occupants being entered for a lease and turns UI events posted to _event into
 * list edits, view-state updates and remote occupant lookups. Each handler changes
 * occupantsDataWrapperList in place, pushes an AddOccupantViewState naming the affected row, then
 * calls verify, which replaces that state with CanSubmit or CanNotSubmit. FetchOccupantData first
 * rejects an EID already present, otherwise attaches the repository lookup as a source of the
 * event output and fills the row on success. Submit stores its data in the saved-state handle
 * under OCCUPANT_DATA_KEY and emits Dismiss.
 */
package ae.mitevel.dari.features.application.base.addoccupant

import ae.mitevel.dari.commons.ui.extensions.toSingleMediatorLiveData
import ae.mitevel.dari.commons.ui.livedata.SingleLiveData
import ae.mitevel.dari.commons.ui.resources.ResourcesLoader
import ae.mitevel.dari.core.local.dao.lookup.OccupantRelationshipDao
import ae.mitevel.dari.core.local.entity.lookup.OccupantRelationship
import ae.mitevel.dari.core.remote.Result
import ae.mitevel.dari.core.remote.response.lease.LeaseRegistration
import ae.mitevel.dari.core.repos.sellAndPurchase.PartiesRepo
import ae.mitevel.dari.features.application.R

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel

import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

class AddOccupantViewModel(
    private val savedStateHandle: SavedStateHandle?,
    private val partiesRepo: PartiesRepo,
    val tenantType: LeaseRegistration.TenantType,
    val tenantEid: String?,
    private val tenantName: String?,
    private val tenantNameAr: String?,
    @JvmField val unitRegNumber: String?,
    private val tenantDateOfBirth: Date?,
    val addedOccupantsEID: List<String>,
    private val resourcesLoader: ResourcesLoader,
    occupantRelationshipDao: OccupantRelationshipDao
) : ViewModel() {

    /**
     * Formats the entered birth date as yyyy-MM-dd for the lookup; Locale.US keeps ASCII digits
     * whatever the device locale.
     */
    private val sdf: SimpleDateFormat =  SimpleDateFormat("yyyy-MM-dd", Locale.US)

    /**
     * Starts with one blank row so the form opens with a first occupant; rows are addressed by the
     * currentIndex or position carried in events.
     */
    @JvmField val occupantsDataWrapperList: ArrayList<AddOccupantData> =
        arrayListOf(AddOccupantData(name = null, nameAr = null, eid = "", dateOfBirth = null))

    private val _addOccupantViewState = MutableLiveData<AddOccupantViewState>()
    val addOccupantViewState: MutableLiveData<AddOccupantViewState> = _addOccupantViewState

    private val _fetchOccupantDataState = MutableLiveData<FetchOccupantDataState>()
    val fetchOccupantDataState: MutableLiveData<FetchOccupantDataState> = _fetchOccupantDataState

    @JvmField val _event = SingleLiveData<AddOccupantEvent>()

    val event = _event.toSingleMediatorLiveData { input, output ->

        when(input){

            is AddOccupantEvent.Submit -> {
                savedStateHandle?.set(OCCUPANT_DATA_KEY, input.data)
                output.value = AddOccupantEvent.Dismiss
                return@toSingleMediatorLiveData true
            }

            is AddOccupantEvent.FetchOccupantData -> {

                // Checks both the rows in this form and the EIDs passed in as already added; with
                // rows ["A", ""] a fetch of "A" for index 1 reports a duplicate at index 1.
                var occupantIsAdded =
                    occupantsDataWrapperList.any { it.eid == input.eid } || addedOccupantsEID.any { it == input.eid }

                if (occupantIsAdded){
                    _fetchOccupantDataState.value = FetchOccupantDataState.FetchingOccupantDataDuplicate(resourcesLoader.getString(R.string.occupant_duplicated)?:"",input.currentIndex)
                } else{
                    // The result stream becomes a source of the event output, so this callback
                    // runs for each Loading, Success or Error it emits.
                    output.addSource(partiesRepo.getOccupantDetails(input.eid, sdf.format(input.dateOfBirth))) {

                        if (it is Result.Success) {

                            _fetchOccupantDataState.value = FetchOccupantDataState.FetchingOccupantDataStateSuccess

                            val occupantParty = it.data

                            // The row keeps its relationship and takes names and EID from the
                            // response; a missing birth date falls back to the entered one, and a
                            // missing EID becomes empty, which verify rejects.
                            val data = occupantsDataWrapperList[input.currentIndex]
                            occupantsDataWrapperList[input.currentIndex] = data.copy(
                                name = occupantParty.nameEn,
                                nameAr = occupantParty.nameAr,
                                eid = occupantParty.eid ?: "",
                                dateOfBirth = occupantParty.birthDate ?: input.dateOfBirth
                            )

                            _addOccupantViewState.value =
                                AddOccupantViewState.OccupantDataChanged(input.currentIndex)
                            verify()

                        } else if (it is Result.Error) {
                            _fetchOccupantDataState.value =
                                FetchOccupantDataState.FetchingOccupantDataStateFailed(
                                    it,
                                    input.currentIndex
                                )
                        }else if (it == Result.Loading) {
                            _fetchOccupantDataState.value =
                                FetchOccupantDataState.FetchingOccupantDataState
                        }
                    }
                }

                // Runs straight after the duplicate check or after registering the lookup, before
                // any result arrives, so the row is redrawn and validity rechecked with the
                // current data.
                _addOccupantViewState.value = AddOccupantViewState.OccupantDataChanged(input.currentIndex)
                verify()
                return@toSingleMediatorLiveData true

            }

            AddOccupantEvent.OccupantAdded -> {
                occupantsDataWrapperList.add(AddOccupantData(name = null, nameAr = null, eid = "", dateOfBirth = null))
                // Carries the new list size, not the new row's index: one row plus an add gives
                // OccupantAdded(2) for a row at index 1.
                _addOccupantViewState.value = AddOccupantViewState.OccupantAdded(occupantsDataWrapperList.size)
                verify()
                return@toSingleMediatorLiveData true
            }

            is AddOccupantEvent.OccupantRemoved -> {
                // A position outside the list makes removeAt throw IndexOutOfBoundsException.
                occupantsDataWrapperList.removeAt(input.position)
                _addOccupantViewState.value = AddOccupantViewState.OccupantRemoved(input.position)
                verify()
                return@toSingleMediatorLiveData true
            }

            is AddOccupantEvent.RelationShipSelected -> {
                // A null relationship leaves the row unchanged and sends no row change, only a
                // fresh verify.
                input.relationShip?.let {
                    occupantsDataWrapperList[input.currentIndex] =
                        occupantsDataWrapperList[input.currentIndex].copy(relationship = it)
                    _addOccupantViewState.value = AddOccupantViewState.OccupantDataChanged(input.currentIndex)
                }
                verify()
                return@toSingleMediatorLiveData true
            }

            is AddOccupantEvent.OnTenantIsOccupantSelected -> {
                val addTenantIsTheOccupant = input.tenantIsTheOccupant
                val index = input.index

                if (addTenantIsTheOccupant) {
                    val tenantEid: String = tenantEid ?: ""
                    // Searches the relationship list from the DAO; if that list has not loaded
                    // yet, the relationship stays null and verify keeps the form unsubmittable.
                    var selfRelationShip: OccupantRelationship? =
                        occupantRelationships.value?.find { it.id == SELF_RELATIONSHIP_ID }
                    // Replaces the whole row with the tenant's details; a null tenantEid becomes
                    // an empty string, which fails validation.
                    occupantsDataWrapperList[index] =
                        AddOccupantData(
                            tenantName,
                            tenantNameAr,
                            tenantEid,
                            selfRelationShip,
                            tenantDateOfBirth
                        )

                } else {
                    // Clears identity fields and relationship but keeps the date of birth, and
                    // resets the fetch state.
                    _fetchOccupantDataState.value = FetchOccupantDataState.NotFetched
                    occupantsDataWrapperList[index] = occupantsDataWrapperList[index].copy(
                        name = null, nameAr = null, eid = "", relationship = null
                    )
                }

                _addOccupantViewState.value = AddOccupantViewState.OccupantIsTenantChanged
                verify()
                return@toSingleMediatorLiveData true
            }
            else -> return@toSingleMediatorLiveData false
        }
    }


    val occupantRelationships = occupantRelationshipDao.getAllOccupantRelationshipsLiveData()

    init {

        // Before any event nothing is fetched and submission is disabled.
        fetchOccupantDataState.value = FetchOccupantDataState.NotFetched
        addOccupantViewState.value = AddOccupantViewState.CanNotSubmit

    }

    /**
     * An empty list has no invalid row, so it yields CanSubmit.
     */
    private fun verify() {

        var occupant: AddOccupantData? =
            occupantsDataWrapperList.firstOrNull { isOccupantNotValid(it) }

        if (occupant != null) {

            _addOccupantViewState.value = AddOccupantViewState.CanNotSubmit

        } else {
            _addOccupantViewState.value = AddOccupantViewState.CanSubmit
        }

    }



    /**
     * Name in Arabic and date of birth are not checked; ERROR_OCCUPANT_ID is -1.
     */
    private fun isOccupantNotValid(it: AddOccupantData): Boolean {

        return (it.eid.isBlank() || it.name.isNullOrBlank() || it.relationship == null || it.relationship?.id == ERROR_OCCUPANT_ID)

    }

    companion object {
        /**
         * Key under which Submit stores its data in the SavedStateHandle for the screen that reads
         * it.
         */
        const val OCCUPANT_DATA_KEY = "occupant_data"
        private const val ERROR_OCCUPANT_ID = -1L
        // Relationship id used when the tenant is the occupant
        private const val SELF_RELATIONSHIP_ID = 1027L
    }

}
