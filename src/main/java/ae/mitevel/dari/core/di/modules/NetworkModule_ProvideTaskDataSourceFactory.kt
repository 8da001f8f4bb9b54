/*
 * Hands out TaskDataSource instances built from a TaskService, a Moshi instance and the
 * token-expiration MutableStateFlow, all taken from providers on each request.
 */
package ae.mitevel.dari.core.di.modules

import ae.mitevel.dari.core.local.entity.SingleEvent
import ae.mitevel.dari.core.remote.datasource.TaskDataSource
import ae.mitevel.dari.core.remote.service.TaskService

import com.squareup.moshi.Moshi

import dagger.internal.DaggerGenerated
import dagger.internal.Factory
import dagger.internal.QualifierMetadata
import dagger.internal.ScopeMetadata

import javax.inject.Provider

import kotlinx.coroutines.flow.MutableStateFlow

/**
 * Holds the three providers that get draws from; nothing is resolved until get runs.
 */
@DaggerGenerated
@ScopeMetadata
@QualifierMetadata
public class NetworkModule_ProvideTaskDataSourceFactory(
  public val module: NetworkModule,
  public val taskServiceProvider: Provider<TaskService>,
  public val moshiProvider: Provider<Moshi>,
  public val tokenExpirationFlowProvider: Provider<MutableStateFlow<SingleEvent<Long>>>,
) : Factory<TaskDataSource> {
  /**
   * Each call asks every provider again and constructs a separate TaskDataSource.
   */
  public override fun `get`(): TaskDataSource =
      TaskDataSource(taskServiceProvider.get(), moshiProvider.get(),
      tokenExpirationFlowProvider.get())
}
