/*
 * Application field listing fees, an optional total and a currency, placed by group key and order.
 */
package ae.mitevel.dari.core.local.entity.application

import kotlinx.parcelize.Parcelize

@Parcelize
data class PaymentSummeryField(
    val fees: List<PaymentFee>,
    val totalPayment: Double? = null,
    val currency: String,
    override val groupKey: String,
    override val order: Int
) : ApplicationField("", "", groupKey, order) {

    /**
     * Ignores all arguments and returns an equal copy, since the parent gets a blank title and
     * subtitle.
     */
    override fun copyField(title: String, subtitle: String?, value: String?, description: String?): ApplicationField {
        return this.copy(
            groupKey = this.groupKey,
            order = this.order
        )
    }
}
