/*
 * Dagger Factory yielding CountryDao, obtained by asking the DariDatabase from databaseProvider
 * for countryDao(); the module field is never read here.
 */
package ae.mitevel.dari.core.di.modules

import ae.mitevel.dari.core.local.dao.lookup.CountryDao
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
class DatabaseModule_ProvideCountryDaoFactory(
    val module: DatabaseModule,
    val databaseProvider: Provider<DariDatabase>
) : Factory<CountryDao> {
    override fun get(): CountryDao {
        val database = databaseProvider.get()
        val dao = database.countryDao()
        // Null from countryDao() ends in NullPointerException here instead of being returned.
        Preconditions.checkNotNullFromProvides(dao)
        return dao
    }
}
