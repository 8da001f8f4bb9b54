/*
 * Holds the appendix screen's data: the index, the prefilled content, the edit flag and the
 * displayed number. A Submit event is turned into an AppendixResult stored in savedStateHandle
 * under "appendix_data", and the mediator then emits Dismiss for the fragment.
 */
package ae.mitevel.dari.features.application.base.addapendix

import ae.mitevel.dari.commons.ui.extensions.toSingleMediatorLiveData
import ae.mitevel.dari.commons.ui.livedata.SingleLiveData
import ae.mitevel.dari.core.local.entity.application.AppendixData
import ae.mitevel.dari.core.utils.takeIfContentNotNull
import ae.mitevel.dari.features.application.base.CreateApplicationConstants

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel

class AddAppendixViewModel(
    val savedStateHandle : SavedStateHandle?,
    val appendixIndex : Int,
    contentAr: String?,
    contentEn : String?,
    ) : ViewModel() {

    @JvmField val _event = SingleLiveData<AddAppendixEvent>()
    val event = _event.toSingleMediatorLiveData { event, mediator ->
        when (event) {
            is AddAppendixEvent.Submit -> {
                // If savedStateHandle is null, no result is stored, but Dismiss is still emitted.
                savedStateHandle?.set("appendix_data", CreateApplicationConstants.AppendixResult(index = appendixIndex, appendixData = AppendixData(event.appendixAr, event.appendixEn)))
                mediator.value = AddAppendixEvent.Dismiss
                true
            }
            else -> {
                false
            }
        }
    }

    val _state = SingleLiveData<AddAppendixViewState>()
    /**
     * state is the same object as _state, so the fragment's writes to _state reach its observer on
     * state.
     */
    val state = _state

    // Stored line breaks are encoded as "\u00a7"
    @JvmField val contentAr : String? = contentAr?.takeIfContentNotNull()?.replace("\u00a7", "\n")
    @JvmField val contentEn : String? = contentEn?.takeIfContentNotNull()?.replace("\u00a7", "\n")
    /**
     * The flag is true when either language has non-blank content. Plain `or` evaluates both
     * sides.
     */
    val isEdit = this.contentAr.isNullOrBlank().not() or this.contentEn.isNullOrBlank().not()

    /**
     * The displayed number is one-based: an index of 2 shows as 3.
     */
    val appendixNumber = MutableLiveData<Int>(appendixIndex + 1)


}
