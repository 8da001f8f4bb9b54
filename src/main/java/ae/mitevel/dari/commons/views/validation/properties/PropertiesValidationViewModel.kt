/*
 * Keeps the validation result and the previous screen's saved state handle for the fragment. The
 * fragment writes to _event directly, and event exposes the same object. validationsLiveData
 * starts out holding the constructor value.
 */
package ae.mitevel.dari.commons.views.validation.properties

import ae.mitevel.dari.commons.ui.livedata.SingleLiveData
import ae.mitevel.dari.core.local.entity.PropertiesValidation
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel

class PropertiesValidationViewModel(
    val validations: PropertiesValidation,
    val prevSavedStateHandle: SavedStateHandle?
) : ViewModel() {
    @JvmField
    val _event = SingleLiveData<PropertiesValidationEvent>()
    val event = _event
    val validationsLiveData = MutableLiveData(validations)
}
