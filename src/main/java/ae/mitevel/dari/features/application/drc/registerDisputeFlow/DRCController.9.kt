package ae.mitevel.dari.features.application.drc.registerDisputeFlow

import ae.mitevel.dari.R
import ae.mitevel.dari.commons.ui.livedata.SingleLiveData
import ae.mitevel.dari.commons.ui.resources.ResourcesLoader
import ae.mitevel.dari.core.local.entity.application.AddClaimDemandField
import ae.mitevel.dari.core.local.entity.application.ApplicationField
import ae.mitevel.dari.core.local.entity.application.OwnersMultipleSelectorField
import ae.mitevel.dari.core.local.entity.application.SelectOrAddUnitsManuallyField
import ae.mitevel.dari.core.local.entity.drc.LawFirmDetails
import ae.mitevel.dari.core.local.entity.drc.ManualPropertyData
import ae.mitevel.dari.core.local.entity.property.PropertyEntity
import ae.mitevel.dari.core.remote.response.DRCParty
import ae.mitevel.dari.core.remote.response.drc.DRC
import ae.mitevel.dari.core.repos.drc.DRCRepo
import ae.mitevel.dari.core.utils.flowOF
import ae.mitevel.dari.features.application.base.CreateApplicationEvent
import ae.mitevel.dari.features.application.base.CreateApplicationViewState
import ae.mitevel.dari.features.application.base.controller.ApplicationController
import ae.mitevel.dari.features.application.base.controller.DefaultApplicationController
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import androidx.lifecycle.asLiveData

/**
 * Delegates everything to DefaultApplicationController except removal by id, which it handles per
 * field type. The property list and the two party sets are only read here to resolve the item
 * being removed.
 */
class DRCController(
    private val resourcesLoader: ResourcesLoader,
    private val drcRepo: DRCRepo,
    private val delegate: DefaultApplicationController,
    private val selectedProperties: ArrayList<PropertyEntity>,
    private val manuallyAddedPlaintiffs: LinkedHashSet<DRCParty>,
    private val manuallyAddedDefendants: LinkedHashSet<DRCParty>,
) : ApplicationController by delegate {

    /**
     * Forwards unchanged to the delegate. This behaves the same as the class-level delegation.
     */
    override fun onRemoveFromInputField(
        field: ApplicationField,
        index: Int,
        userInput: Map<String, Any?>,
        event: MutableLiveData<CreateApplicationEvent>
    ) {
        delegate.onRemoveFromInputField(
            field,
            index,
            userInput,
            event
        )
    }

    /**
     * Removes properties, claims, representatives or manually added parties.
     * When [needConfirmation] is set, only a confirmation event is emitted.
     */
    override fun onRemoveFromInputFieldById(
        field: ApplicationField,
        item: Any?,
        stepKey: String?,
        userInput: Map<String, Any?>,
        mediator: MediatorLiveData<CreateApplicationEvent>,
        state: MutableLiveData<CreateApplicationViewState>,
        needConfirmation: Boolean,
        customAction: (() -> Unit)?
    ) {
        when (field) {
            is SelectOrAddUnitsManuallyField -> {
                // With needConfirmation only the dialog event is emitted and the method returns.
                // Nothing is removed until it is called again without it.
                if (needConfirmation) {
                    val title = resourcesLoader.getStringOrDefault(R.string.remove_property)
                    // A manual item is labelled by its propertyId. A Long id is looked up in
                    // selectedProperties for its unitRegNum. An unknown id or any other item type
                    // puts an empty string into the message.
                    val message = resourcesLoader.getString(
                        R.string.are_you_sure_you_want_to_remove_property_android,
                        when (item) {
                            is ManualPropertyData -> item.propertyId
                            is Long -> selectedProperties.firstOrNull { it.id == item }?.unitRegNum ?: ""
                            else -> {
                                ""
                            }
                        }
                    )

                    mediator.value =
                        CreateApplicationEvent.ShowRemoveConfirmation(field, item, title, message)
                    return
                }

                if (field.isAddingManually) {
                    // An item that is not ManualPropertyData is ignored without any event.
                    val data = item as? ManualPropertyData ?: return

                    // asLiveData starts collecting only while observed. The repository call
                    // therefore runs once the mediator adds this source and has an active
                    // observer.
                    val source = flowOF {
                        drcRepo.removePropertyManually(
                            unitNumber = data.propertyId
                        )
                    }.asLiveData()

                    val observer = propertyRemovalHandler(mediator, source, this, data, field)
                    mediator.addSource(source, Observer(observer))
                } else {
                    // Selected (non-manual) properties are removed locally, with no repository
                    // call. The list comes from field.selectedProperties, not the constructor
                    // list. A non-Long item maps to -1, so only properties whose id is -1 are
                    // dropped.
                    val propertyId = (item as? Long) ?: -1

                    val list =
                        field.selectedProperties.filterNot {
                            it.id == propertyId
                        }

                    submitSelectedProperties(list)
                }
            }

            is AddClaimDemandField -> {
                // The item is cast before the confirmation check, so a non-Long item gets neither
                // a confirmation nor a removal.
                val item = item as? Long ?: return
                if (needConfirmation) {
                    val title = resourcesLoader.getStringOrDefault(R.string.remove_demand)
                    val message =
                        resourcesLoader.getStringOrDefault(R.string.are_you_sure_want_to_remove_demand)
                    mediator.value =
                        CreateApplicationEvent.ShowRemoveConfirmation(field, item, title, message)
                    return
                }

                val source = flowOF {
                    drcRepo.removeClaim(
                        claimId = item
                    )
                }.asLiveData()

                // The casts of state to SingleLiveData here and below throw ClassCastException if
                // the caller passes a plain MutableLiveData.
                mediator.addSource(
                    source, Observer(
                        claimRemovalHandler(
                            mediator = mediator,
                            source = source,
                            controller = this,
                            field = field,
                            state = state as SingleLiveData<CreateApplicationViewState>,
                            customAction = customAction,
                            claimId = item
                        )
                    )
                )
            }

            is OwnersMultipleSelectorField -> {
                // Keys other than these three fall through and nothing happens.
                when (field.key) {
                    "FIELD_PLAINTIFFS_SELECTOR", "FIELD_DEFENDANTS_SELECTOR" -> {
                        if (needConfirmation) {
                            // Any stepKey other than PLAINTIFF_INFO, including null, is treated as
                            // the defendant step.
                            val title =
                                if (stepKey == DRC.Step.PLAINTIFF_INFO.key) {
                                    resourcesLoader.getStringOrDefault(
                                        R.string.remove_plaintiff
                                    )
                                } else {
                                    resourcesLoader.getStringOrDefault(
                                        R.string.remove_defendant
                                    )
                                }
                            val message =
                                if (stepKey == DRC.Step.PLAINTIFF_INFO.key) {
                                    resourcesLoader.getStringOrDefault(
                                        R.string.are_you_sure_want_to_remove_plaintiff
                                    )
                                } else {
                                    resourcesLoader.getStringOrDefault(
                                        R.string.are_you_sure_want_to_remove_defendant
                                    )
                                }

                            mediator.value =
                                CreateApplicationEvent.ShowRemoveConfirmation(
                                    field,
                                    item,
                                    title,
                                    message
                                )

                            return
                        }

                        // Only manually added parties can be removed here. The item must equal a
                        // party id in the set for the current step.
                        val party =
                            if (stepKey == DRC.Step.PLAINTIFF_INFO.key) {
                                manuallyAddedPlaintiffs
                            } else {
                                manuallyAddedDefendants
                            }
                                .firstOrNull { it.id == item }

                        // If no party matches, nothing is removed and no event is emitted.
                        party?.let {
                            // Unlike the other branches, the repository returns the source
                            // directly, without flowOF. The !! on partyType throws if the party
                            // has no type.
                            val source =
                                drcRepo.removeManualParty(
                                    applicationId = drcRepo.applicationId,
                                    eid = it.eid,
                                    unifiedNo = it.unifiedNo,
                                    licenseTradeNumber = it.licenseNumber,
                                    email = it.email,
                                    passportNo = it.passportNo,
                                    type = it.partyType!!
                                )

                            mediator.addSource(
                                source, Observer(
                                    manualPartyRemovalHandler(
                                        mediator = mediator,
                                        source = source,
                                        field = field,
                                        step = stepKey,
                                        controller = this,
                                        data = party,
                                        state = state as SingleLiveData<CreateApplicationViewState>
                                    )
                                )
                            )
                        }
                    }

                    "FIELD_ADD_REPRESENTATIVE" -> {
                        if (needConfirmation) {
                            val title = resourcesLoader.getStringOrDefault(R.string.remove_representative)
                            val message = resourcesLoader.getString(R.string.remove_representative_question)
                            mediator.value =
                                CreateApplicationEvent.ShowRemoveConfirmation(field, item, title, message)
                            return
                        }

                        // The confirmation above is shown for any item. After it, an item that is
                        // not LawFirmDetails is ignored.
                        val data = item as? LawFirmDetails ?: return

                        val source = flowOF {
                            drcRepo.removeLawFirm(
                                drcRepo.applicationId,
                                data.ownerUserId,
                                data.ownerCompanyId
                            )
                        }.asLiveData()

                        val observer = lawFirmRemovalHandler(
                            mediator = mediator,
                            source = source,
                            field = field,
                            controller = this,
                            state = state as SingleLiveData<CreateApplicationViewState>,
                            onSuccess = customAction,
                            data = data
                        )

                        mediator.addSource(source, Observer(observer))
                    }
                }
            }
        }
    }

    override fun showFieldDetails(
        field: ApplicationField,
        item: Any?,
        userInput: Map<String, Any?>,
        mediator: MediatorLiveData<CreateApplicationEvent>,
        state: MutableLiveData<CreateApplicationViewState>
    ) {
        delegate.showFieldDetails(
            field,
            item,
            userInput,
            mediator,
            state
        )
    }
}
