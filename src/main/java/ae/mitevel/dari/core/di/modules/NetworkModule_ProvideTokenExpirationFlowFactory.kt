/*
 * Exposes the token-expiration state flow to its readers as a plain Flow, built by wrapping the
 * MutableStateFlow from the provider.
 */
package ae.mitevel.dari.core.di.modules

import ae.mitevel.dari.core.local.entity.SingleEvent

import dagger.internal.DaggerGenerated
import dagger.internal.Factory
import dagger.internal.QualifierMetadata
import dagger.internal.ScopeMetadata

import javax.inject.Provider

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow

/**
 * Declared as a factory for Flow rather than MutableStateFlow, so readers get no way to set the
 * value, unlike the data-source factories, which receive the mutable flow itself.
 */
@DaggerGenerated
@ScopeMetadata
@QualifierMetadata
public class NetworkModule_ProvideTokenExpirationFlowFactory(
  public val module: NetworkModule,
  public val tokenExpirationFlowProvider: Provider<MutableStateFlow<SingleEvent<Long>>>,
) : Factory<Flow<SingleEvent<Long>>> {
  // The state flow is wrapped in a filtering (filterNot) flow.
  public override fun `get`(): Flow<SingleEvent<Long>> =
      NetworkModuleProvideTokenExpirationFlowFilterNot(tokenExpirationFlowProvider.get())
}
