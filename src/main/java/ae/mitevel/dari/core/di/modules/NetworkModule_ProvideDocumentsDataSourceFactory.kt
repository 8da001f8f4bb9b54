/*
 * Produces DocumentsDataSource for Dagger. Unlike the three-argument data sources, it also needs
 * an AppLanguageRepo, so four providers are read and their results passed to the constructor in
 * declaration order.
 */
package ae.mitevel.dari.core.di.modules

import ae.mitevel.dari.core.local.entity.SingleEvent
import ae.mitevel.dari.core.remote.datasource.DocumentsDataSource
import ae.mitevel.dari.core.remote.service.DocumentsService
import ae.mitevel.dari.core.repos.AppLanguageRepo

import com.squareup.moshi.Moshi

import dagger.internal.DaggerGenerated
import dagger.internal.Factory
import dagger.internal.QualifierMetadata
import dagger.internal.ScopeMetadata

import javax.inject.Provider

import kotlinx.coroutines.flow.MutableStateFlow

/**
 * The constructor parameter order here must match the argument order in get. The language repo
 * comes last, after the token-expiration flow.
 */
@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
class NetworkModule_ProvideDocumentsDataSourceFactory(
  @JvmField val `module`: NetworkModule,
  @JvmField val documentsServiceProvider: Provider<DocumentsService>,
  @JvmField val moshiProvider: Provider<Moshi>,
  @JvmField val tokenExpirationFlowProvider: Provider<MutableStateFlow<SingleEvent<Long>>>,
  @JvmField val appLanguageRepoProvider: Provider<AppLanguageRepo>
) : Factory<DocumentsDataSource> {
  /**
   * Each call resolves the service, Moshi, flow and language repo once, in that order, and builds
   * a new DocumentsDataSource.
   */
  override fun get(): DocumentsDataSource = DocumentsDataSource(documentsServiceProvider.get(), moshiProvider.get(), tokenExpirationFlowProvider.get(), appLanguageRepoProvider.get())
}
