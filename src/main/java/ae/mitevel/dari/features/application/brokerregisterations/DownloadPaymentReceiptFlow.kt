package ae.mitevel.dari.features.application.brokerregisterations

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/**
 * Wraps an upstream flow so that each collection runs upstream again and passes it through
 * DownloadPaymentReceiptCollector.
 */
class DownloadPaymentReceiptFlow(private val upstream: Flow<Any?>) : Flow<Any?> {

    override suspend fun collect(collector: FlowCollector<Any?>) {

        upstream.collect(DownloadPaymentReceiptCollector(collector))
    }


}
