/*
 * Supplies EmployeeDataSource to the object graph by taking an EmployeeServices instance, Moshi
 * and the token-expiration state flow from their providers and passing them to the data source
 * constructor.
 */
package ae.mitevel.dari.core.di.modules

import ae.mitevel.dari.core.local.entity.SingleEvent
import ae.mitevel.dari.core.remote.datasource.EmployeeDataSource
import ae.mitevel.dari.core.remote.service.EmployeeServices

import com.squareup.moshi.Moshi

import dagger.internal.DaggerGenerated
import dagger.internal.Factory
import dagger.internal.QualifierMetadata
import dagger.internal.ScopeMetadata

import javax.inject.Provider

import kotlinx.coroutines.flow.MutableStateFlow

/**
 * Both metadata annotations are empty, so no scope or qualifier applies and the factory keeps no
 * instance.
 */
@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
class NetworkModule_ProvideEmployeeDataSourceFactory(
  @JvmField val `module`: NetworkModule,
  @JvmField val employeeServicesProvider: Provider<EmployeeServices>,
  @JvmField val moshiProvider: Provider<Moshi>,
  @JvmField val tokenExpirationFlowProvider: Provider<MutableStateFlow<SingleEvent<Long>>>
) : Factory<EmployeeDataSource> {
  /**
   * Arguments are evaluated left to right, service then Moshi then flow, and every call constructs
   * a new EmployeeDataSource.
   */
  override fun get(): EmployeeDataSource = EmployeeDataSource(employeeServicesProvider.get(), moshiProvider.get(), tokenExpirationFlowProvider.get())
}
