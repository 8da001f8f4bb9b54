/*
 * Holds the sub-PMA list given at construction as observable LiveData, plus a SingleLiveData event
 * stream; event returns the same object as _event.
 */
package ae.mitevel.dari.features.application.addpma.validation.subpma

import ae.mitevel.dari.commons.ui.livedata.SingleLiveData
import ae.mitevel.dari.core.local.entity.pma.SubPMA

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

class SubPMAValidationsViewModel(
    subPMAs: List<SubPMA>
) : ViewModel() {

    val subPMAs: MutableLiveData<List<SubPMA>> = MutableLiveData(subPMAs)

    val _event: SingleLiveData<SubPMAsValidationEvent> = SingleLiveData()
    val event: SingleLiveData<SubPMAsValidationEvent>
        get() = _event
}
