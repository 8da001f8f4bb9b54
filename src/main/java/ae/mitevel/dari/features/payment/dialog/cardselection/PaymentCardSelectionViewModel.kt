/*
 * Holds the selected card id, seeded at construction, and the event stream the dialog observes.
 */
package ae.mitevel.dari.features.payment.dialog.cardselection

import ae.mitevel.dari.commons.ui.livedata.SingleLiveData

import androidx.lifecycle.ViewModel

class PaymentCardSelectionViewModel (
        var selectedCardId : String) : ViewModel() {

    val _event = SingleLiveData<PaymentCardSelectionEvent>()
    /**
     * event is the same object as _event, so code holding the view model can post to it directly.
     */
    val event = _event

}
