package ae.mitevel.dari.features.application.drc.registerDisputeFlow

import ae.mitevel.dari.R
import ae.mitevel.dari.commons.ui.resources.ResourcesLoader
import ae.mitevel.dari.core.local.entity.application.ApplicationField
import ae.mitevel.dari.core.local.entity.application.ApplicationFieldGroup
import ae.mitevel.dari.core.local.entity.application.SelectOrAddUnitsManuallyField
import ae.mitevel.dari.core.local.entity.property.PropertyEntity
import ae.mitevel.dari.core.remote.Result
import ae.mitevel.dari.core.repos.drc.DRCRepo
import ae.mitevel.dari.core.utils.DetachableObserver
import ae.mitevel.dari.core.utils.flowOF
import ae.mitevel.dari.features.application.base.CreateApplicationEvent
import ae.mitevel.dari.features.application.base.CreateApplicationViewState
import ae.mitevel.dari.features.application.base.controller.ApplicationController
import androidx.lifecycle.LiveData
import androidx.lifecycle.asLiveData
import kotlinx.coroutines.delay

class DRCController(
    private val resourcesLoader: ResourcesLoader,
    private val drcRepo: DRCRepo,
) : ApplicationController {

    private companion object {
        const val FIELD_SELECT_ADD_PROPERTY = "FIELD_SELECT_ADD_PROPERTY"
        const val PANEL_SELECT_PROPERTY = "PANEL_SELECT_PROPERTY"
    }

    private val selectedProperties = arrayListOf<PropertyEntity>()

    override var stepFields: ArrayList<ApplicationField>? = null
    override var stepGroups: List<ApplicationFieldGroup>? = null
    override var validationMap: MutableMap<String, Boolean>? = null

    private var submitDisputePropertiesObserver: DetachableObserver<Result<Any>>? = null

    private fun getSelectedPropertiesIds(): ArrayList<Long> =
        selectedProperties.map { it.id }.toCollection(arrayListOf())

    private fun submitSelectedProperties(properties: List<PropertyEntity>) {
        val liveData = flowOF {
            // The request is sent 250 ms after the LiveData gains an active observer, since
            // asLiveData only starts the flow then.
            delay(250)
            drcRepo.submitDisputeProperties(properties.map { it.id })
        }
            .asLiveData()

        val observer = DetachableObserver(liveData) {
            when (it) {
                is Result.Error -> {
                    // Any error keeps the current selection, validity and panel title.
                    sendApplicationState?.invoke(
                        CreateApplicationViewState.FetchingFieldDataFailed(
                            it
                        )
                    )
                }

                Result.Loading -> {
                    sendApplicationState?.invoke(CreateApplicationViewState.FetchingFieldData)
                }

                is Result.Success -> {
                    // Replace the selected properties with the submitted ones:
                    selectedProperties.clear()
                    // The selection changes only on success, so a failed submit keeps the previous
                    // properties.
                    selectedProperties.addAll(properties)

                    // An empty submission marks the field invalid; any non-empty list marks it
                    // valid.
                    validationMap?.put(FIELD_SELECT_ADD_PROPERTY, properties.isNotEmpty())

                    // Update the selected properties to the field.
                    val selectedOwners =
                        (stepFields?.find { field -> field.key == FIELD_SELECT_ADD_PROPERTY && field is SelectOrAddUnitsManuallyField } as? SelectOrAddUnitsManuallyField)
                    // Nothing is updated when no field has this key or the field is not a
                    // SelectOrAddUnitsManuallyField.
                    selectedOwners?.selectedProperties = properties

                    // Update the panel title with the selected count:
                    stepGroups?.find { group -> group.key == PANEL_SELECT_PROPERTY }?.title =
                        (resourcesLoader.getStringOrDefault(R.string.select_properties) + " (${properties.size})")

                    // Both keys are refreshed so the field list and the panel title redraw
                    // together; with 3 properties the title ends in " (3)".
                    sendApplicationState?.invoke(CreateApplicationViewState.FetchingFieldDataSuccess)
                    sendApplicationEvent?.invoke(
                        CreateApplicationEvent.RefreshFields(
                            listOf(
                                FIELD_SELECT_ADD_PROPERTY,
                                PANEL_SELECT_PROPERTY,
                            ), true
                        )
                    )
                }
            }
        }
        // observeForever has no lifecycle owner, so the observer stays attached until it is
        // removed; the field keeps a reference to it.
        liveData.observeForever(observer)
        submitDisputePropertiesObserver = observer
    }

    override fun checkoutApplication(usersInput: Map<String, Any?>): LiveData<Result<Any>> =
        flowOF { drcRepo.checkoutRegisterApplication() }.asLiveData()

}
