/*
 * Pushes one action into the shared flow, where emit may suspend under buffer backpressure.
 */
package ae.mitevel.dari.features.application.brokerregisterations

import kotlinx.coroutines.flow.MutableSharedFlow

suspend fun emitBrokerRegistrationAction(actionFlow: MutableSharedFlow<BrokerRegistrationAction>, action: BrokerRegistrationAction) = actionFlow.emit(action)
