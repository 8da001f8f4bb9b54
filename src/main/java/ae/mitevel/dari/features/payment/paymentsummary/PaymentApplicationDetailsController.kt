/*
 * Contract for the application-specific data a payment summary screen shows. It covers the total,
 * application number, screen data, a details loader that returns LiveData, payment status,
 * success-screen fields and checkout button text.
 */
package ae.mitevel.dari.features.payment.paymentsummary

import ae.mitevel.dari.commons.ui.model.User
import ae.mitevel.dari.core.local.entity.application.Selectable
import ae.mitevel.dari.core.local.entity.application.ApplicationField
import ae.mitevel.dari.core.remote.response.PaymentBreakdown
import ae.mitevel.dari.features.payment.status.SuccessScreenFields
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

interface PaymentApplicationDetailsController {

    val totalAmount: Double?

    val applicationNumber: String?

    val screenData: Pair<*, *>?

    fun loadApplicationDetails(
        payWithOptions: ArrayList<Selectable>,
        paymentBreakdown: PaymentBreakdown?,
        user: User?
    ): LiveData<*>?

    val paymentDone: Boolean

    /**
     * The default body does nothing. Implementations that handle field taps override it and may
     * post a PaymentSummaryEvent to the given LiveData.
     */
    fun onApplicationFieldClicked(
        field: ApplicationField,
        event: MutableLiveData<PaymentSummaryEvent>
    ) {
    }

    val successApplicationFields: SuccessScreenFields?

    val checkoutButtonTxt: String?

}
