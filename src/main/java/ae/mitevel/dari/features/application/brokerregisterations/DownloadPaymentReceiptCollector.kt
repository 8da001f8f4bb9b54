/*
 * Filters untyped values so that only DownloadPaymentReceipt actions reach the wrapped collector;
 * everything else, null included, is dropped.
 */
package ae.mitevel.dari.features.application.brokerregisterations

import kotlinx.coroutines.flow.FlowCollector

// Passes on only DownloadPaymentReceipt actions.
class DownloadPaymentReceiptCollector(
    private val downStreamCollector: FlowCollector<Any?>,
) : FlowCollector<Any?> {


    override suspend fun emit(value: Any?) {
        if (value is BrokerRegistrationAction.DownloadPaymentReceipt) {
            downStreamCollector.emit(value)
        }
    }
}
