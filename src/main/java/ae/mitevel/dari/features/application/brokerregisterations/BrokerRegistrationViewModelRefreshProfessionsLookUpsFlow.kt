/*
 * Adapts a flow of profession-type lookup results into a Unit flow tied to the registration view
 * model.
 */
package ae.mitevel.dari.features.application.brokerregisterations

class BrokerRegistrationViewModelRefreshProfessionsLookUpsFlow(
    val sourceFlow: kotlinx.coroutines.flow.Flow<ae.mitevel.dari.core.remote.Result<List<ae.mitevel.dari.core.local.entity.lookup.ProfessionType>>>,
    val viewModel: BrokerRegistrationViewModel
) : kotlinx.coroutines.flow.Flow<kotlin.Unit> {
  override suspend fun collect(collector: kotlinx.coroutines.flow.FlowCollector<Unit>) {
    // Nothing runs until collect is called, and then each source emission goes to a
    // ProfessionLookUpsCollector.
    sourceFlow.collect(ProfessionLookUpsCollector(collector, viewModel))
  }
}
