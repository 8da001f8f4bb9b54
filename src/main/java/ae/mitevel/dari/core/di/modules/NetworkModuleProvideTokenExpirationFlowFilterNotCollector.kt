/*
 * Acts as the per-collection sink for NetworkModuleProvideTokenExpirationFlowFilterNot and
 * forwards accepted values downstream in the same coroutine and in arrival order.
 */
package ae.mitevel.dari.core.di.modules

import ae.mitevel.dari.core.local.entity.SingleEvent

import kotlinx.coroutines.flow.FlowCollector

public class NetworkModuleProvideTokenExpirationFlowFilterNotCollector(
  public val downstream: FlowCollector<SingleEvent<Long>>,
) : FlowCollector<SingleEvent<Long>> {
  // Drops events that carry -1
  public override suspend fun emit(`value`: SingleEvent<Long>) {
    // For example, an event with data 0 or 3600 reaches downstream, while one with -1L returns
    // without emitting anything.
    if (!(value.data == -1L)) {
      downstream.emit(value)
    }
  }
}
