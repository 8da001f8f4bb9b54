/*
 * Factory that gives Dagger a CertificateDao, taken from the DariDatabase which databaseProvider
 * yields; the stored module is not consulted.
 */
package ae.mitevel.dari.core.di.modules

import ae.mitevel.dari.core.local.dao.lookup.CertificateDao
import ae.mitevel.dari.core.local.database.DariDatabase

import dagger.internal.DaggerGenerated
import dagger.internal.Factory
import dagger.internal.Preconditions
import dagger.internal.QualifierMetadata
import dagger.internal.ScopeMetadata

import javax.inject.Provider

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
class DatabaseModule_ProvideCertificateDaoFactory(
    val module: DatabaseModule,
    val databaseProvider: Provider<DariDatabase>
) : Factory<CertificateDao> {
    override fun get(): CertificateDao {
        // Each get() asks the provider afresh, so nothing is cached in this factory; any reuse
        // comes from the provider.
        val database = databaseProvider.get()
        val dao = database.certificateDao()
        Preconditions.checkNotNullFromProvides(dao)
        return dao
    }
}
