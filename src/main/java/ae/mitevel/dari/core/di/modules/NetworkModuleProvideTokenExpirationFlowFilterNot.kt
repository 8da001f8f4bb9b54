/*
 * Wraps an upstream flow of SingleEvent<Long>, so collecting the wrapper routes every upstream
 * value through a filtering collector that passes on all values except those whose data is -1.
 */
package ae.mitevel.dari.core.di.modules

import ae.mitevel.dari.core.local.entity.SingleEvent

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

public class NetworkModuleProvideTokenExpirationFlowFilterNot(
  public val upstream: Flow<SingleEvent<Long>>,
) : Flow<SingleEvent<Long>> {
  public override suspend fun collect(collector: FlowCollector<SingleEvent<Long>>) {
    // The flow is cold: nothing runs until collect is called, and each collection starts upstream
    // again with a fresh wrapping collector.
    upstream.collect(NetworkModuleProvideTokenExpirationFlowFilterNotCollector(collector))
  }
}
