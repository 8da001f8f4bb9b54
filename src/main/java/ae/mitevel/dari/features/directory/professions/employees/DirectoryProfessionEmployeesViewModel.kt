/*
 * Keeps the full profession list and posts it once at creation, so the first observer sees it
 * unfiltered. The fragment writes filtered lists and events straight into the public mutable
 * fields.
 */
package ae.mitevel.dari.features.directory.professions.employees

import ae.mitevel.dari.commons.ui.livedata.SingleLiveData
import ae.mitevel.dari.core.local.entity.profession.Profession

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

class DirectoryProfessionEmployeesViewModel(val profession: List<Profession>) :
    ViewModel() {

    var filterName: String? = null
    @JvmField val _event = SingleLiveData<DirectoryProfessionEmployeeEvent>()
    val event = _event

    val _professions = MutableLiveData<List<Profession>>()
    val professions = _professions

    init {
        professions.postValue(profession)
    }
}
