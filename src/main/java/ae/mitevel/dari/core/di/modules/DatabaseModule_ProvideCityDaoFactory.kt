/*
 * Hands Dagger a CityDao: get() resolves DariDatabase through databaseProvider, then calls
 * cityDao() on it; module is held but unused.
 */
package ae.mitevel.dari.core.di.modules

import ae.mitevel.dari.core.local.dao.lookup.CityDao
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
class DatabaseModule_ProvideCityDaoFactory(
    val module: DatabaseModule,
    val databaseProvider: Provider<DariDatabase>
) : Factory<CityDao> {
    override fun get(): CityDao {
        val database = databaseProvider.get()
        val dao = database.cityDao()
        // Fails with NullPointerException when cityDao() yields null, so a null never leaves this
        // factory.
        Preconditions.checkNotNullFromProvides(dao)
        return dao
    }
}
