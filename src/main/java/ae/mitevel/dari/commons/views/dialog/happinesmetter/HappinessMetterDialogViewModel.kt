/*
 * Runs the happiness meter dialog. A StateFlow holds the comment text and the current screen, and
 * a SingleLiveData carries events to the view. A chosen rate is mapped to a comment string.
 * Dismissing from any screen other than the first goes back to the first screen and shows the
 * comment for the stored rate again, rather than closing the dialog.
 */
package ae.mitevel.dari.commons.views.dialog.happinesmetter

import ae.mitevel.dari.commons.ui.R
import ae.mitevel.dari.commons.ui.livedata.SingleLiveData
import ae.mitevel.dari.commons.ui.resources.ResourcesLoader
import ae.mitevel.dari.core.remote.request.feedback.HappinessMeterStatus

import androidx.lifecycle.ViewModel

import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update

class HappinessMetterDialogViewModel(internal val rl: ResourcesLoader) : ViewModel() {

    internal val _state = MutableStateFlow(HappinessMetterDialogState())
    val state: StateFlow<HappinessMetterDialogState> = _state.asStateFlow()

    internal val _event = SingleLiveData<HappinessMetterDialogEvent>()
    val event: SingleLiveData<HappinessMetterDialogEvent> = _event

    /**
     * A value of -1 means no rate has been chosen, and updateMyRate then clears the comment.
     */
    var selectedRate = -1

    fun clickStatus(status: HappinessMeterStatus?) {
        selectedStatus = status
        _event.value = HappinessMetterDialogEvent.ClickStatus(status)
    }

    fun clickDismiss() {
        if (state.value.screenState == ScreenState.FIRST_FEEDBACK)
            _event.value = HappinessMetterDialogEvent.Dismiss
        else {
            _state.update { it.copy(screenState = ScreenState.FIRST_FEEDBACK) }
            updateMyRate(selectedRate)
        }
    }

    var rateFeedbackComment: String? = null
    var emojeFeedbackComment: String? = null
    var selectedStatus: HappinessMeterStatus? = null

    fun updateMyRate(rate: Int) {
        // When rate is -1, selectedRate is left as it is and only the comment is cleared.
        if (rate == -1)
            showComment(null)
        else {
            selectedRate = rate
            // For example, 6 gives the unfortunate text, 7 or 8 the good text, and 9 or more the
            // best text; values below 7 include negatives other than -1.
            val commentResId = when {
                rate < 7 -> R.string.count_unfortunate
                rate < 9 -> R.string.count_good
                else -> R.string.count_soo_good
            }
            showComment(rl.getStringOrDefault(commentResId, ""))
        }
    }

    fun showComment( comment: String?) {
        _state.update { it.copy(showComment = comment) }
    }
}
