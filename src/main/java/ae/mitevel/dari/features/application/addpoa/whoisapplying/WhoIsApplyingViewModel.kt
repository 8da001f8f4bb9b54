/*
 * Holds the who-is-applying choice. options offers three initiator types. onOptionSelected records
 * the picked type and pushes CanSubmit or CanNotSubmit to state. startAddPOAFlow logs analytics
 * and emits a start event, but only once a type is held. dismiss emits its event directly.
 */
package ae.mitevel.dari.features.application.addpoa.whoisapplying

import ae.mitevel.dari.R
import ae.mitevel.dari.commons.analytic.manager.workflow.poa.POAAnalytics
import ae.mitevel.dari.commons.ui.livedata.SingleLiveData
import ae.mitevel.dari.commons.ui.resources.ResourcesLoader
import ae.mitevel.dari.core.local.entity.application.AddPOA
import ae.mitevel.dari.core.local.entity.filter.FilterOptionItem
import ae.mitevel.dari.core.local.entity.filter.SingleSelectionFilterItem
import ae.mitevel.dari.core.local.entity.poa.POAInitiatorType

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

class WhoIsApplyingViewModel(
    loader: ResourcesLoader,
    private val poaAnalytics: POAAnalytics
) : ViewModel() {

    /**
     * Each option's id is the POAInitiatorType itself, so an id handed back to onOptionSelected
     * can be used directly; each label uses an empty string as its default.
     */
    val options = MutableLiveData<SingleSelectionFilterItem>().apply {
        this.value = SingleSelectionFilterItem(
            id = Any(),
            name = "",
            options = listOf(
                FilterOptionItem(
                    id = POAInitiatorType.OWNER,
                    name = loader.getStringOrDefault(R.string.im_an_owner, "")
                ),
                FilterOptionItem(
                    id = POAInitiatorType.REPRESENTATIVE,
                    name = loader.getStringOrDefault(R.string.im_a_representative, "")
                ),
                FilterOptionItem(
                    id = POAInitiatorType.THIRD_PARTY,
                    name = loader.getStringOrDefault(R.string.im_a_third_party, "")
                )
            )
        )
    }

    private val _state = SingleLiveData<WhoIsApplyingViewState>()
    val state: LiveData<WhoIsApplyingViewState> = _state

    private val _event = SingleLiveData<WhoIsApplyingViewEvent>()
    val event: LiveData<WhoIsApplyingViewEvent> = _event
    private var selectedPOAType: POAInitiatorType? = null

    fun dismiss() {
        _event.value = WhoIsApplyingViewEvent.Dismiss
    }

    fun onOptionSelected(id: Any) {
        // Any id that is not a POAInitiatorType clears the selection, which validate then reports
        // as CanNotSubmit.
        selectedPOAType = if (id is POAInitiatorType) id else null
        validate()
    }

    fun startAddPOAFlow() {
        // With no selection held, this does nothing: there is no analytics call and no event.
        selectedPOAType?.let {
            poaAnalytics.whoIsApplying(AddPOA, it)
            _event.value = WhoIsApplyingViewEvent.StartPOAAddingService(it)
        }
    }

    fun validate() {
        _state.value = if (selectedPOAType != null)
            WhoIsApplyingViewState.CanSubmit
        else
            WhoIsApplyingViewState.CanNotSubmit
    }
}
