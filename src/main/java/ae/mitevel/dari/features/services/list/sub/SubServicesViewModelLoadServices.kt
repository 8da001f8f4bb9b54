/*
 * Collects the repository's service list for the preselected property in viewModelScope, waiting
 * 100 ms for quiet and cancelling unfinished handling whenever a newer result arrives.
 */
package ae.mitevel.dari.features.services.list.sub

import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.debounce
import kotlinx.coroutines.launch

internal fun SubServicesViewModel.loadServices() {
    viewModelScope.launch {
        serviceRepo.getServiceList(preSelectedPropertyId)
            .debounce(100)
            .collectLatest { handleServicesResult(it) }
    }
}
