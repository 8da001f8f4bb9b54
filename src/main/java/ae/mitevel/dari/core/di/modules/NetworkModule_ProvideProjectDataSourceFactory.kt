/*
 * Supplies a ProjectDataSource, imported directly from the remote package rather than its
 * datasource subpackage. It is built from a ProjectService, a Moshi instance and the
 * token-expiration state flow, all taken from providers.
 */
package ae.mitevel.dari.core.di.modules

import ae.mitevel.dari.core.local.entity.SingleEvent
import ae.mitevel.dari.core.remote.ProjectDataSource
import ae.mitevel.dari.core.remote.service.ProjectService

import com.squareup.moshi.Moshi

import dagger.internal.DaggerGenerated
import dagger.internal.Factory
import dagger.internal.QualifierMetadata
import dagger.internal.ScopeMetadata

import javax.inject.Provider

import kotlinx.coroutines.flow.MutableStateFlow

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
public class NetworkModule_ProvideProjectDataSourceFactory(
  public val module: NetworkModule,
  public val projectServiceProvider: Provider<ProjectService>,
  public val moshiProvider: Provider<Moshi>,
  public val tokenExpirationFlowProvider: Provider<MutableStateFlow<SingleEvent<Long>>>
) : Factory<ProjectDataSource> {
  /**
   * A failure in any provider's get stops this method before construction. Otherwise the three
   * values are passed unchanged to the ProjectDataSource constructor and the new instance is
   * returned.
   */
  public override fun `get`(): ProjectDataSource {
    val service: ProjectService = projectServiceProvider.get()
    val moshi: Moshi = moshiProvider.get()
    val flow: MutableStateFlow<SingleEvent<Long>> = tokenExpirationFlowProvider.get()
    return ProjectDataSource(service, moshi, flow)
  }
}
